package com.lanmemex.com;

import static com.lanmemex.com.SignIn.requireStarted;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The screens a test has set up, closed after it, the last opened first (their polls stop with them). */
final class Screens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Sets up the screen of this intent. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Sets up the screen of this class that the activity started, with the intent it sent. */
    <T extends Activity> T open(Activity from, Class<T> screen) {
        return open(screen, requireStarted(from, screen));
    }

    /** Re-creates the screen as Android does on a rotation (its state saved and handed on), and gives the new one. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not opened here: " + screen);
    }

    void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
    }
}
