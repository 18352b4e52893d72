/*
 * Stores the span from one unit before to one unit after its creation for a Calendar field such as
 * Calendar.DAY_OF_MONTH; equality and hashing compare unit only, ignoring from and to.
 */
package com.talmelia.tempo

import java.util.Calendar
import java.util.Date

class TimeInterval(val unit: Int) {

    private val from: Date = with(Calendar.getInstance()) {
        time = Date()
        add(unit, -1)
        time
    }

    private val to: Date = with(Calendar.getInstance()) {
        time = Date()
        add(unit, 1)
        time
    }

    override fun equals(other: Any?): Boolean =
            other is TimeInterval && other.unit == unit

    override fun hashCode(): Int = unit.hashCode() * 1.hashCode()
}
