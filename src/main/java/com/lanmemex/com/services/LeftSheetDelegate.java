package com.lanmemex.com.services;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/** Header helpers for the app's Volley requests. */
public final class LeftSheetDelegate {
    private LeftSheetDelegate() {
    }

    public static String parseCharset(String defaultCharset, Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers, defaultCharset);
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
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
