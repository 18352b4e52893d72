package coil3.util;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** View lookups of the app's bindings and screens, and the timeline's backend times. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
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
