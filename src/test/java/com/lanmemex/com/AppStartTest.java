package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.test.core.app.ApplicationProvider;

import com.lanmemex.com.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

// The Application is made in the test, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheEntityCodeScreen() throws Exception {
        // As a fresh install starts: nothing stored, the stand-in running.
        SignIn.freshApp();
        assertTrue(ApplicationProvider.getApplicationContext() instanceof ApplicationCycle);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper();
        LoginActivity activity = controller.get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        View proceed = activity.findViewById(R.id.button_proceed);
        assertEquals(View.VISIBLE, proceed.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_code).getVisibility());
        assertEquals("Proceed", ((TextView) proceed).getText().toString());
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        printScreen(activity.getWindow().getDecorView());
    }

    /** Prints the texts and hints of the views that show, in layout order. */
    static void printScreen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            System.out.println("  [" + ((TextInputLayout) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printScreen(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
