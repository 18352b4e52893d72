package com.lanmemex.com.helperClasses

import android.widget.TimePicker
import com.lanmemex.com.utils.AppUtils
import java.util.Date
import kotlin.time.Duration

/** The picker's current hour and minute as "HH:mm", e.g. 7 and 5 give "07:05". */
fun HH_MM(timePicker: TimePicker): String = String.format("%02d:%02d", timePicker.hour, timePicker.minute)

/** True when [end] is at least [minGap] minutes after [start] (both "HH:mm"). */
fun checkTime(start: String, end: String, minGap: Int): Boolean = AppUtils.checkTime(start, end, minGap)

/** This date moved forward by [duration], e.g. one day for the picker's right arrow. */
operator fun Date.plus(duration: Duration): Date = Date(time + duration.inWholeMilliseconds)

/** This date moved back by [duration], e.g. one day for the picker's left arrow. */
operator fun Date.minus(duration: Duration): Date = Date(time - duration.inWholeMilliseconds)
