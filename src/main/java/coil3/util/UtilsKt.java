package coil3.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time labels cut from server timestamps as sent (2024-05-01T09:05:00, with or without
 * fraction and offset, or a bare time such as 09:05:00). The wall-clock fields are kept as written.
 */
public final class UtilsKt {
    private static final Pattern TIMESTAMP = Pattern.compile(
            "^(?:(\\d{4}-\\d{1,2}-\\d{1,2})[T ]?)?(?:(\\d{1,2}):(\\d{2})(?::\\d{2})?(?:\\.\\d+)?)?(?:Z|[+-]\\d{2}:?\\d{2})?$");

    private UtilsKt() {
    }

    /** The time of day as HH:mm, for example "09:05"; null when the text holds no time. */
    public static String parseOnlyTime(String value) {
        Matcher m = match(value);
        if (m == null || m.group(2) == null) {
            return null;
        }
        String hour = m.group(2).length() == 1 ? "0" + m.group(2) : m.group(2);
        return hour + ":" + m.group(3);
    }

    /** The day as dd MMM, yyyy, for example "01 May, 2024"; null when the text holds no date. */
    public static String parseOnlyDate(String value) {
        Matcher m = match(value);
        if (m == null || m.group(1) == null) {
            return null;
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.US);
        in.setLenient(false);
        try {
            Date day = in.parse(m.group(1));
            return new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(day);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Matcher match(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        Matcher m = TIMESTAMP.matcher(value.trim());
        return m.matches() ? m : null;
    }
}
