package com.lanmemex.com.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads value with the given SimpleDateFormat pattern; text that does not fit throws ParseException. */
fun toDate(value: String, format: String): Date = SimpleDateFormat(format, Locale.US).parse(value)!!

@JvmName("toDateOf")
fun String.toDate(format: String): Date = toDate(this, format)

/** Writes date with the given SimpleDateFormat pattern, for example "HH:mm" gives "14:35". */
fun toString(format: String, date: Date): String = SimpleDateFormat(format, Locale.US).format(date)

fun Date.toString(format: String): String = toString(format, this)
