package com.lanmemex.com.util

import java.time.YearMonth

/** The calendar's first month: the Java helper's fixed distance back from this month. */
fun YearMonth.shiftMonthsBackward(): YearMonth =
    `CalendarUtilsKt$$ExternalSyntheticApiModelOutline0`.shiftMonthsBackward(this)

/** The calendar's last month: the Java helper's fixed distance ahead of this month. */
fun YearMonth.shiftMonthsForward(): YearMonth =
    `CalendarUtilsKt$$ExternalSyntheticApiModelOutline0`.shiftMonthsForward(this)
