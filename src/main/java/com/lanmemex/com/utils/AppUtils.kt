package com.lanmemex.com.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Clock-time arithmetic on "HH:mm" texts for the time picker, and its error message. Hours are
 * not wrapped at midnight: "13:30" + "12:00" gives "25:30", which the picker rejects as past
 * 24:00.
 */
object AppUtils {

    /** Minutes since 00:00 of an "H:mm"/"HH:mm" text, or null when it is not one. */
    private fun minutesOf(time: String): Int? {
        val parts = time.trim().split(":")
        if (parts.size < 2) return null
        val h = parts[0].toIntOrNull() ?: return null
        val m = parts[1].toIntOrNull() ?: return null
        return h * 60 + m
    }

    /** "HH:mm" of a minute count; a negative count gets a leading "-". */
    private fun format(minutes: Int): String {
        val sign = if (minutes < 0) "-" else ""
        val abs = Math.abs(minutes)
        return sign + String.format("%02d:%02d", abs / 60, abs % 60)
    }

    /** Sum of two times, e.g. "10:45" + "01:30" = "12:15"; "" when either is not a time. */
    @JvmStatic
    fun addTimes(first: String, second: String): String {
        val a = minutesOf(first) ?: return ""
        val b = minutesOf(second) ?: return ""
        return format(a + b)
    }

    /** [end] minus [start], e.g. ("10:00", "12:30") = "02:30"; an end before the start gives "-…". */
    @JvmStatic
    fun subtractTimes(start: String, end: String): String {
        val a = minutesOf(start) ?: return ""
        val b = minutesOf(end) ?: return ""
        return format(b - a)
    }

    /**
     * The latest time an out-time may take for the day that [inTime] belongs to: the picker works
     * within one day, so this is "24:00"; "" when [inTime] is not a time.
     */
    @JvmStatic
    fun foeEndTime(inTime: String): String = if (minutesOf(inTime) == null) "" else "24:00"

    /** True when [end] is at least [minGap] minutes after [start]; false when either is not a time. */
    @JvmStatic
    fun checkTime(start: String, end: String, minGap: Int): Boolean {
        val a = minutesOf(start) ?: return false
        val b = minutesOf(end) ?: return false
        return b - a >= minGap
    }

    /** A short snackbar on [view]. */
    @JvmStatic
    fun showSnackBar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
