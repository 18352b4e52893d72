package com.lanmemex.com.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.lanmemex.com.ApplicationCycle;
import com.lanmemex.com.R;
import com.lanmemex.com.modelLayer.TemporaryData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Date and address helpers of the app. */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Base address of the backend that serves the given entity code, ending in "/". It comes from
     * the backend_url setting.
     */
    public static String getURL(String entityCode) {
        return ApplicationCycle.instance.getString(R.string.backend_url);
    }

    /** Zone the screens use when the profile gave none. */
    private static final String DEFAULT_ZONE = "Asia/Kolkata";

    /** Server timestamps, with or without seconds, fraction and offset: 2024-05-01T10:20:00. */
    private static final Pattern SERVER_DATE = Pattern.compile(
            "^(\\d{4}-\\d{1,2}-\\d{1,2})[T ](\\d{1,2}:\\d{2})(:\\d{2})?(\\.\\d+)?(Z|[+-]\\d{2}:?\\d{2})?$");

    /** Minutes before departure from which the counter is shown; earlier gives NO_COUNTER. */
    private static final int COUNTER_MINUTES = 30;

    /** Returned by getTimeDifference when there is no counter to show. */
    private static final long NO_COUNTER = -31;

    /** The airport's zone from the signed-in profile ("time_zone"), or Asia/Kolkata. */
    private static TimeZone airportZone() {
        String zone = TemporaryData.getInstance().getStringValue("time_zone");
        if (zone == null || zone.isEmpty() || "null".equals(zone) || "N/A".equals(zone)) {
            zone = DEFAULT_ZONE;
        }
        return TimeZone.getTimeZone(zone);
    }

    /**
     * Reads a server timestamp. Times without an offset are airport wall-clock times; a Z or an
     * offset is honoured. Null for null or unreadable text.
     */
    private static Date parseServerDate(String value) {
        if (value == null) {
            return null;
        }
        Matcher m = SERVER_DATE.matcher(value.trim());
        if (!m.matches()) {
            return null;
        }
        String seconds = m.group(3) != null ? m.group(3) : ":00";
        String text = m.group(1) + " " + m.group(2) + seconds;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d H:mm:ss", Locale.US);
        format.setLenient(false);
        String offset = m.group(5);
        if (offset == null) {
            format.setTimeZone(airportZone());
        } else {
            format.setTimeZone(TimeZone.getTimeZone("Z".equals(offset) ? "UTC" : "GMT" + offset));
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(airportZone());
        return format.format(date);
    }

    /**
     * The time of day of a server timestamp in the airport's zone, as HH:mm: "2024-05-01T09:05:00"
     * gives "09:05". Null for null or unreadable text.
     */
    public static String dateToTime(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? null : format(parsed, "HH:mm");
    }

    /** Same as dateToTime: the hours and minutes of a server timestamp, or null. */
    public static String dateToMinutes(String date) {
        return dateToTime(date);
    }

    /** Now in the airport's zone as a server timestamp, yyyy-MM-dd'T'HH:mm:ss. */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Makes the airport's zone the process default, as the dashboard lists do, and returns now. The
     * entity argument does not change the result; the zone comes from the signed-in profile.
     */
    public static Date dateForTimeZone(String entityDetails) {
        TimeZone zone = airportZone();
        TimeZone.setDefault(zone);
        return Calendar.getInstance(zone).getTime();
    }

    /**
     * Whole minutes from departureTime to now: negative before departure, positive once it is
     * late. Returns -31, which hides the counter, when the time is missing or unreadable or lies
     * more than 30 minutes ahead. The first argument (entity or airline) does not change the result.
     */
    public static long getTimeDifference(String entity, String departureTime) {
        Date departure = parseServerDate(departureTime);
        if (departure == null) {
            return NO_COUNTER;
        }
        long minutes = Math.floorDiv(System.currentTimeMillis() - departure.getTime(), 60_000L);
        return minutes < -COUNTER_MINUTES ? NO_COUNTER : minutes;
    }

    /**
     * Shows a dashboard list's count on its tab: position 0 ONGOING, 1 INCOMING, 2 DEPARTED, 3 NOP.
     * For example "ONGOING" and 12 give "ONGOING (12)"; a null count shows the label alone. Does
     * nothing when the activity has no tab at that position.
     */
    public static void setTabCount(Activity activity, String label, Object count, int position) {
        if (activity == null) {
            return;
        }
        TabLayout tabLayout = findTabLayout(activity.getWindow().getDecorView());
        if (tabLayout == null || position < 0 || position >= tabLayout.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setText(count == null ? label : label + " (" + count + ")");
        }
    }

    private static TabLayout findTabLayout(View view) {
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TabLayout found = findTabLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
