package coil3.util;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

/** View lookups of the app's bindings and screens. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }
}
