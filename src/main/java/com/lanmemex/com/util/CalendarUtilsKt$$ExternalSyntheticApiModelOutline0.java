/*
 * Static helpers that each make one platform or java.time call with fixed arguments: notification
 * channels, a font, a date formatter and month arithmetic. None of them keeps state or depends on
 * call order. Both channel factories use the same channel id and importance 4 (IMPORTANCE_HIGH),
 * so only the visible name differs.
 */
package com.lanmemex.com.util;

import android.app.NotificationChannel;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.lanmemex.com.R;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

public abstract class CalendarUtilsKt$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel createChatChannel() {
        return new NotificationChannel("LiveUpdates", "Chat Notifications", 4);
    }

    public static YearMonth shiftMonthsForward(YearMonth yearMonth) {
        // Moves 200 months (16 years 8 months) forward; shiftMonthsBackward moves the same span
        // back.
        return yearMonth.plusMonths(200L);
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("LiveUpdates", "Default channel", 4);
    }

    public static void noOp() {
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static Typeface loadPoppinsSemibold(Resources resources) {
        return resources.getFont(R.font.poppins_semibold);
    }

    public static YearMonth shiftMonthsBackward(YearMonth yearMonth) {
        return yearMonth.minusMonths(200L);
    }

    public static DateTimeFormatter createDateTimeFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    }

    public static void setLockscreenVisibilityPublic(NotificationChannel notificationChannel) {
        // 1 is Notification.VISIBILITY_PUBLIC, so the full notification shows on the lock screen.
        notificationChannel.setLockscreenVisibility(1);
    }
}
