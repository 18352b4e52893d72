package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.StartStopTokens;

import com.google.android.material.navigation.NavigationView;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.LoginActivity;
import com.lanmemex.com.activities.SearchMetarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private ApplicationCycle app;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    /** The dashboard a supervisor lands on after signing in, its first list shown. */
    private ChatGroupActivity dashboard() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        ChatGroupActivity activity = Robolectric.buildActivity(ChatGroupActivity.class, next).setup().get();
        StubServer.waitFor(() -> shows(activity, "6E 204"));
        return activity;
    }

    /** Whether the activity has started the given screen (it also asks for settings and permissions). */
    static boolean started(ChatGroupActivity activity, Class<?> screen) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    static boolean shows(ChatGroupActivity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tabsListTheirFlightsUnderTheUsersName() throws Exception {
        ChatGroupActivity activity = dashboard();
        StubServer.waitFor(() -> shows(activity, "ONGOING (1)") && shows(activity, "INCOMING (1)")
                && shows(activity, "DEPARTED (1)") && shows(activity, "NOP (1)"));
        NavigationView drawer = activity.findViewById(R.id.nav_view_newer);
        assertEquals("Asha Rao", ((TextView) drawer.getHeaderView(0).findViewById(R.id.profileName)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager_parallex);
        pager.setCurrentItem(2);
        StubServer.waitFor(() -> shows(activity, "UK 811"));
        pager.setCurrentItem(3);
        StubServer.waitFor(() -> shows(activity, "SG 119"));
    }

    @Test
    public void drawerOffersTheUsersViewsAndOpensThem() throws Exception {
        ChatGroupActivity activity = dashboard();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view_newer)).getMenu();
        assertTrue(menu.findItem(R.id.nav_taskView).isVisible());
        assertTrue(menu.findItem(R.id.nav_metarSearch).isVisible());
        assertTrue(menu.findItem(R.id.shift_roaster).isVisible());
        assertTrue(menu.findItem(R.id.nav_user_manual_action).isVisible());
        assertFalse(menu.findItem(R.id.nav_map).isVisible());
        assertFalse(menu.findItem(R.id.nav_heartbeat).isVisible());
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_metarSearch));
        assertTrue(started(activity, SearchMetarActivity.class));
    }

    @Test
    public void searchAsksTheServerAndClosingItRestoresTheList() throws Exception {
        ChatGroupActivity activity = dashboard();
        ChatGroupActivity.Companion.getSearchView().setQuery("AI 9", true);
        StubServer.waitFor(() -> !shows(activity, "6E 204") && shows(activity, "ONGOING (0)"));
        ChatGroupActivity.Companion.getSearchView().setQuery("6E 2", true);
        StubServer.waitFor(() -> shows(activity, "6E 204"));
        ChatGroupActivity.Companion.getSearchView().setQuery("AI 9", true);
        StubServer.waitFor(() -> !shows(activity, "6E 204"));
        ChatGroupActivity.Companion.getSearchView().findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        StubServer.waitFor(() -> shows(activity, "6E 204"));
    }

    @Test
    public void signOutReturnsToLoginAndForgetsTheSession() throws Exception {
        ChatGroupActivity activity = dashboard();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view_newer)).getMenu();
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_menu_signOut));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(started(activity, LoginActivity.class));
        assertTrue(activity.isFinishing());
        assertEquals("N/A", StartStopTokens.getInstance(app).getStringValue("AuthCode"));
        assertFalse(app.isLoginComplete());
    }
}
