package com.lanmemex.com.services;

/** The current month's date range. */
public final class MonthRange {
    private MonthRange() {
    }

    /**
     * The first and the last day of the current month, each at local midnight: the range the task
     * calendar loads first (later months load as they scroll into view).
     */
    public static kotlin.Pair<java.util.Date, java.util.Date> getDateRange() {
        java.time.YearMonth month = java.time.YearMonth.now();
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.util.Date first = java.util.Date.from(month.atDay(1).atStartOfDay(zone).toInstant());
        java.util.Date last = java.util.Date.from(month.atEndOfMonth().atStartOfDay(zone).toInstant());
        return new kotlin.Pair<>(first, last);
    }
}
