@file:JvmMultifileClass
@file:JvmName("FileSystemsKt")

package coil3.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads value with the given SimpleDateFormat pattern; null for null or text that does not fit. */
fun getDateFromFormat(format: String, value: String?): Date? {
    if (value == null) return null
    return try {
        SimpleDateFormat(format, Locale.US).parse(value)
    } catch (e: ParseException) {
        null
    }
}

/** The date one hour earlier ("sub") or later ("add"): the margin around a flight's times. */
fun changeHoursFromDate(operation: String, date: Date?): Date? =
    date?.let { Date(it.time + (if (operation == "sub") -1 else 1) * 3_600_000L) }
