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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lanmemex.com.util.PrefService;

import com.google.android.material.navigation.NavigationView;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.LoginActivity;
import com.lanmemex.com.activities.SearchMetarActivity;
import com.lanmemex.com.activities.SmartAlertActivity;
import com.lanmemex.com.activities.TerminalViewActivity;
import com.lanmemex.com.activities.ViewAllAlertsActivity;
import com.lanmemex.com.dialogactivities.FilterFlightsDialog;
import com.lanmemex.com.dialogactivities.TerminalDialog;
import com.lanmemex.com.fragments.DepartedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

// The Application is made in setUp, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private ApplicationCycle app;
    private ActivityController<ChatGroupActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    @After
    public void tearDown() {
        // Its lists and alert poll stop with it, as when the user leaves it.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The dashboard a supervisor lands on after signing in, its first list shown. */
    private ChatGroupActivity dashboard() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        controller = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        ChatGroupActivity activity = controller.get();
        StubServer.waitFor(() -> shows(activity, "6E 204"));
        return activity;
    }

    /** Whether the activity has started the given screen (it also asks for settings and permissions). */
    static boolean started(ChatGroupActivity activity, Class<?> screen) {
        return SignIn.startedIntent(activity, screen) != null;
    }

    static boolean shows(ChatGroupActivity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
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
        StubServer.waitFor(() -> shows(activity, "ONGOING (1)") && shows(activity, "INCOMING (19)")
                && shows(activity, "DEPARTED (2)") && shows(activity, "NOP (1)"));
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
        assertTrue(menu.findItem(R.id.nav_map).isVisible());
        assertTrue(menu.findItem(R.id.nav_heartbeat).isVisible());
        assertFalse(menu.findItem(R.id.nav_profileSettings).isVisible());
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_metarSearch));
        assertTrue(started(activity, SearchMetarActivity.class));
    }

    @Test
    public void searchAsksTheServerAndClosingItRestoresTheList() throws Exception {
        ChatGroupActivity activity = dashboard();
        ChatGroupActivity.Companion.getSearchView().setQuery("AI 9", true);
        StubServer.waitFor(() -> shows(activity, "No Ongoing Flights"));
        ChatGroupActivity.Companion.getSearchView().setQuery("6E 2", true);
        StubServer.waitFor(() -> shows(activity, "6E 204"));
        ChatGroupActivity.Companion.getSearchView().setQuery("AI 9", true);
        StubServer.waitFor(() -> shows(activity, "No Ongoing Flights"));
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
        assertEquals("N/A", PrefService.getInstance(app).getStringValue("AuthCode"));
        assertFalse(app.isLoginComplete());
    }

    /** A tap as the alert button's touch listener sees one: down and up at the same place. */
    private static void tap(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void alertButtonCountsTheSmartAlertsAndItsPopupOpensThem() throws Exception {
        ChatGroupActivity activity = dashboard();
        View button = activity.findViewById(R.id.fabContainer);
        StubServer.waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) activity.findViewById(R.id.alertCount)).getText().toString());
        tap(button);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ShadowLooper.idleMainLooper();
        RecyclerView alerts = popup.getContentView().findViewById(R.id.alertsRv);
        assertTrue(shows(alerts.getChildAt(0), "6E 204 on block 10 min after ETA"));
        alerts.getChildAt(0).performClick();
        assertTrue(started(activity, SmartAlertActivity.class));
        assertFalse(popup.isShowing());

        tap(button);
        popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.showAll).performClick();
        assertTrue(started(activity, ViewAllAlertsActivity.class));
        assertFalse(popup.isShowing());
    }

    /** The terminal dialog, opened from the toolbar menu. */
    private static TerminalDialog openTerminalDialog(ChatGroupActivity activity) {
        activity.onOptionsItemSelected(activity.getMenu().findItem(R.id.overflowMenu_terminal));
        ShadowLooper.idleMainLooper();
        return (TerminalDialog) activity.getSupportFragmentManager().findFragmentByTag("terminal");
    }

    @Test
    public void terminalFilterNarrowsTheListsAndAllRestoresThem() throws Exception {
        ChatGroupActivity activity = dashboard();
        TerminalDialog dialog = openTerminalDialog(activity);
        Spinner terminals = dialog.getDialog().findViewById(R.id.spinner_terminal);
        assertEquals(3, terminals.getCount());
        terminals.setSelection(2);
        dialog.getDialog().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> shows(activity, "No Ongoing Flights"));

        TerminalDialog again = openTerminalDialog(activity);
        Spinner shown = again.getDialog().findViewById(R.id.spinner_terminal);
        assertEquals("Terminal 2", shown.getSelectedItem());
        shown.setSelection(0);
        again.getDialog().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> shows(activity, "6E 204"));
    }

    @Test
    public void departedDateMustBePastAndLoadsThatDay() throws Exception {
        ChatGroupActivity activity = dashboard();
        ViewPager pager = activity.findViewById(R.id.viewpager_parallex);
        pager.setCurrentItem(2);
        StubServer.waitFor(() -> shows(activity, "UK 811"));
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        day.add(Calendar.DAY_OF_MONTH, 1);
        activity.onDateSet(new DatePicker(activity), day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertEquals("Please select Previous Date", ShadowToast.getTextOfLatestToast());
        day.add(Calendar.DAY_OF_MONTH, -2);
        activity.onDateSet(new DatePicker(activity), day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        StubServer.waitFor(() -> !shows(activity, "UK 811") && shows(activity, "DEPARTED (0)"));
    }

    /** The flight of the first row a list shows. */
    private static boolean firstRowShows(RecyclerView list, String flight) {
        return list.getChildCount() > 0 && shows(list.getChildAt(0), flight);
    }

    @Test
    public void sortDialogNeedsFieldAndOrderThenOrdersTheList() throws Exception {
        ChatGroupActivity activity = dashboard();
        ((ViewPager) activity.findViewById(R.id.viewpager_parallex)).setCurrentItem(2);
        DepartedFragment departed = activity.adapter.departedFragment;
        StubServer.waitFor(() -> firstRowShows(departed.recyclerView, "UK 811"));
        departed.fab_sorting.performClick();
        ShadowLooper.idleMainLooper();
        FilterFlightsDialog sort = (FilterFlightsDialog) departed.getParentFragmentManager().findFragmentByTag("Sort Picker");
        sort.radioGroup_sort.clearCheck();
        sort.button_proceed.performClick();
        assertEquals("Please Select Valid Order/Value Option", ShadowToast.getTextOfLatestToast());
        sort.radioSortId[2].performClick();
        sort.radioOrderId[0].performClick();
        sort.button_proceed.performClick();
        StubServer.waitFor(() -> firstRowShows(departed.recyclerView, "QP 1401"));
    }

    @Test
    public void tappingAFlightOpensItsTerminalView() throws Exception {
        ChatGroupActivity activity = dashboard();
        RecyclerView list = activity.adapter.ongoingFragment.recyclerView;
        list.getChildAt(0).performClick();
        assertTrue(started(activity, TerminalViewActivity.class));
    }

    @Test
    public void scrollingToTheEndOfAListLoadsItsNextPage() throws Exception {
        ChatGroupActivity activity = dashboard();
        ((ViewPager) activity.findViewById(R.id.viewpager_parallex)).setCurrentItem(1);
        RecyclerView list = activity.adapter.upcomingFragment.recyclerView;
        StubServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 18);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(18, list.getAdapter().getItemCount());
        list.scrollToPosition(17);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 19);
    }
}
