package coil3.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The timeline's backend times. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A backend time in the form ITU reads, "yyyy-MM-dd'T'HH:mm:ss"; null when it can't be read. */
    public static String formatDateString(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {
            return format.format(format.parse(value));
        } catch (ParseException e) {
            return null;
        }
    }
}
