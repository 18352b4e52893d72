package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lanmemex.com.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheEntityCodeScreen() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof ApplicationCycle);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper();
        LoginActivity activity = controller.get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
        View proceed = activity.findViewById(R.id.button_proceed);
        assertEquals(View.VISIBLE, proceed.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_code).getVisibility());
        assertEquals("Proceed", ((TextView) proceed).getText().toString());
    }
}
