package com.lanmemex.com.util

import java.util.Calendar
import java.util.Date

/** A calendar step by which a date is moved (a day keeps the time of day, across clock changes). */
enum class DateTimeUnit(val calendarField: Int) {
    DAY(Calendar.DAY_OF_MONTH)
}

/** The date one unit later, e.g. the same time tomorrow for DAY. */
operator fun Date.plus(unit: DateTimeUnit): Date = shift(this, unit, 1)

/** The date one unit earlier, e.g. the same time yesterday for DAY. */
operator fun Date.minus(unit: DateTimeUnit): Date = shift(this, unit, -1)

private fun shift(date: Date, unit: DateTimeUnit, amount: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(unit.calendarField, amount)
    return calendar.time
}
