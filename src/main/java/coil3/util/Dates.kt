package coil3.util

import com.lanmemex.com.helperClasses.ApplicationColors

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads date with the given SimpleDateFormat pattern. Null for a null date; text that does not fit
 * the pattern throws ParseException, which the callers catch.
 */
fun getDateTimeFromString(date: String?, format: String): Date? =
    date?.let { SimpleDateFormat(format, Locale.US).parse(it) }

@JvmName("getDateTimeFromStringOf")
fun String?.getDateTimeFromString(format: String): Date? = getDateTimeFromString(this, format)

/** Writes date with the given SimpleDateFormat pattern; a null date throws, which callers catch. */
fun getStringFromDate(format: String, date: Date?): String =
    SimpleDateFormat(format, Locale.US).format(date!!)

/** The time of day of a server timestamp as HH:mm, or null. */
fun parseOnlyTime(value: String?): String? = UtilsKt.parseOnlyTime(value)

@JvmName("parseOnlyTimeOf")
fun String?.parseOnlyTime(): String? = UtilsKt.parseOnlyTime(this)

/** The day of a server timestamp as dd MMM, yyyy, or null. */
fun parseOnlyDate(value: String?): String? = UtilsKt.parseOnlyDate(value)

@JvmName("parseOnlyDateOf")
fun String?.parseOnlyDate(): String? = UtilsKt.parseOnlyDate(this)

private fun String?.toServerDate(): Date? {
    if (this == null) return null
    return getDateFromFormat("yyyy-MM-dd'T'HH:mm:ss", this)
        ?: getDateFromFormat("yyyy-MM-dd HH:mm:ss", this)
}

/** A server timestamp as the check-in dialog shows it, dd/MM/yyyy HH:mm; null when unreadable. */
fun String?.parseDate(): String? = toServerDate()?.let { getStringFromDate("dd/MM/yyyy HH:mm", it) }

/** A server timestamp as the check-in dialog sends it back, yyyy-MM-dd HH:mm:ss; null when unreadable. */
fun String?.parseDateFormat(): String? =
    toServerDate()?.let { getStringFromDate("yyyy-MM-dd HH:mm:ss", it) }

/**
 * Steps the task calendar one day: "Sub" back, anything else forward. date is the label form
 * (dd MMMM yyyy, for example "05 March 2024"). Returns {"date": the new label, "reverseDate": the
 * same day as yyyy-M-dd, the form the task requests send}.
 */
fun getCalenderTime(date: String, direction: String): JSONObject {
    val label = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
    val calendar = Calendar.getInstance()
    calendar.time = label.parse(date)!!
    calendar.add(Calendar.DAY_OF_MONTH, if (direction == "Sub") -1 else 1)
    return JSONObject()
        .put("date", label.format(calendar.time))
        .put("reverseDate", SimpleDateFormat("yyyy-M-dd", Locale.ENGLISH).format(calendar.time))
}

/**
 * Colour of an actual time against its schedule (both yyyy-M-dd HH:mm:ss): red when later than
 * scheduled, green when on time or early, black when either is missing or unreadable.
 */
fun getTimeColor(scheduled: String?, actual: String?): Int {
    val scheduledDate = getDateFromFormat("yyyy-M-dd HH:mm:ss", scheduled)
    val actualDate = getDateFromFormat("yyyy-M-dd HH:mm:ss", actual)
    if (scheduledDate == null || actualDate == null) return ApplicationColors.BLACK_COLOR
    return if (actualDate.after(scheduledDate)) ApplicationColors.ALERT_RED_COLOR
    else ApplicationColors.ONTIME_REMARK_COLOR
}
