package com.lanmemex.com;

import static com.lanmemex.com.DashboardTest.shows;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanmemex.com.activities.BayReportActivity;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.CicActivity;
import com.lanmemex.com.activities.Constants;
import com.lanmemex.com.activities.DeviceStatusActivity;
import com.lanmemex.com.activities.EquipMonitorActivity;
import com.lanmemex.com.activities.FlightOperatorActivity;
import com.lanmemex.com.activities.HeartbeatActivity;
import com.lanmemex.com.activities.MapViewActivity;
import com.lanmemex.com.activities.TrackingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

// The Application is made in setUp, after the last test's statics are let go.
// A tall screen, so that every row of the lists is laid out.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class EquipmentTest {
    private ApplicationCycle app;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        // Spinners report a pick as Android does, with the picked row's view, once laid out.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The device is online.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // Their polls stop with them, as when the user leaves.
        screens.close();
    }

    /** The supervisor's dashboard after signing in, its first list shown. */
    private ChatGroupActivity dashboard() throws Exception {
        return dashboard("supervisor");
    }

    private ChatGroupActivity dashboard(String user) throws Exception {
        ChatGroupActivity activity = screens.open(ChatGroupActivity.class, routed(signIn(user, "ramp123")));
        StubServer.waitFor(() -> shows(activity, "6E 204"));
        return activity;
    }

    /** The screen the dashboard's drawer item opens. */
    private <T extends Activity> T fromDrawer(int item, Class<T> screen) throws Exception {
        ChatGroupActivity activity = dashboard();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view_newer)).getMenu();
        assertTrue(menu.findItem(item).isVisible());
        activity.onNavigationItemSelected(menu.findItem(item));
        return screens.open(activity, screen);
    }

    /** Waits as StubServer.waitFor does; on a timeout, says what the screen showed. */
    private static void await(Activity activity, java.util.function.BooleanSupplier condition) throws InterruptedException {
        try {
            StubServer.waitFor(condition);
        } catch (AssertionError timedOut) {
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            throw new AssertionError("timed out; the screen shows:" + texts);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean shows(Activity activity, String text) {
        return DashboardTest.shows(activity.getWindow().getDecorView(), text);
    }

    /** Submits a query in the screen's action-bar search. */
    private static void search(Activity activity, int item, String query) {
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        ((SearchView) menu.findItem(item).getActionView()).setQuery(query, true);
    }

    /** Picks the day so many days from today in the date picker that the button opens. */
    private static void pickDay(Activity activity, int button, int days) {
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = daysFromToday(days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    @Test
    public void bayReportListsThePickedPastDaysChanges() throws Exception {
        BayReportActivity activity = fromDrawer(R.id.nav_bay_report, BayReportActivity.class);
        pickDay(activity, R.id.image_calender_picker, -1);
        await(activity, () -> shows(activity, "6E 204") && shows(activity, "AI 501"));
        assertFalse(shows(activity, "UK 811"));
    }

    @Test
    public void bayReportRefusesAFutureDate() throws Exception {
        BayReportActivity activity = fromDrawer(R.id.nav_bay_report, BayReportActivity.class);
        Calendar tomorrow = daysFromToday(1);
        activity.onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals("Please select Previous Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInCounterActivityIsStoredAndShown() throws Exception {
        CicActivity activity = fromDrawer(R.id.checkinCounter, CicActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_cicActivities);
        await(activity, () -> shows(activity, "Check-in Counter 11") && list.getChildCount() == 2);
        TextView toggle = list.getChildAt(0).findViewById(R.id.button_switchToggle);
        assertEquals("Start", toggle.getText().toString());
        toggle.performClick();
        ShadowLooper.idleMainLooper();
        // The start date and time come from their pickers, today and now.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.image_btn_start_date).getRootView();
        dialog.findViewById(R.id.image_btn_start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        dialog.findViewById(R.id.image_btn_start_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        dialog.findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Successfully Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.posted(app).contains("devid=CIC-11&start_time="));
        StubServer.waitFor(() -> "End".equals(((TextView) list.getChildAt(0).findViewById(R.id.button_switchToggle)).getText().toString()));
    }

    @Test
    public void flightOperatorListsAllocationsByDepartmentAndDate() throws Exception {
        FlightOperatorActivity activity = fromDrawer(R.id.nav_flight_operator, FlightOperatorActivity.class);
        await(activity, () -> shows(activity, "Kiran Das") && shows(activity, "Neha Pillai"));
        // a full name: its space must reach the server encoded
        search(activity, R.id.search_bar_menu, "Neha Pillai");
        await(activity, () -> shows(activity, "Neha Pillai") && !shows(activity, "Kiran Das"));
        search(activity, R.id.search_bar_menu, "");
        // the cleared search's reply comes first, so that it can't undo the department's
        await(activity, () -> shows(activity, "Kiran Das") && shows(activity, "Neha Pillai"));
        Spinner departments = activity.findViewById(R.id.spinnerDepartmentSelector);
        assertEquals("RAMP", departments.getItemAtPosition(1));
        departments.setSelection(1);
        await(activity, () -> shows(activity, "Kiran Das") && !shows(activity, "Neha Pillai"));
        pickDay(activity, R.id.image_calender_picker, -1);
        await(activity, () -> shows(activity, "Arun Menon") && !shows(activity, "Kiran Das"));
    }

    @Test
    public void flightOperatorShowsTheEquipmentJobsWholeMinutes() throws Exception {
        FlightOperatorActivity activity = fromDrawer(R.id.nav_flight_operator, FlightOperatorActivity.class);
        await(activity, () -> shows(activity, "Kiran Das"));
        // GPU 01 served Kiran Das's flight from 09:05 to 10:20.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View kiran = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DashboardTest.shows(list.getChildAt(i), "Kiran Das")) {
                kiran = list.getChildAt(i);
            }
        }
        assertNotNull(kiran);
        assertTrue(DashboardTest.shows(kiran, "75"));
    }

    @Test
    public void heartbeatListsDevicesFiltersThemAndOpensOnesStatus() throws Exception {
        HeartbeatActivity activity = fromDrawer(R.id.nav_heartbeat, HeartbeatActivity.class);
        await(activity, () -> shows(activity, "GPU1") && shows(activity, "GPU2") && shows(activity, "BTR7"));
        assertEquals("3", ((TextView) activity.findViewById(R.id.totalCount)).getText().toString());
        search(activity, R.id.search_bar, "GPU");
        await(activity, () -> shows(activity, "GPU2") && !shows(activity, "BTR7"));
        // The status filter's "Scheduled for maintenance", picked in the bottom sheet, with the search kept.
        ListView statuses = new ListView(activity);
        statuses.setAdapter(activity.getStatusadapter());
        activity.getStatusSpinner().getOnItemClickListener().onItemClick(statuses, null, 2, 2);
        await(activity, () -> shows(activity, "GPU2") && !shows(activity, "GPU1"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.totalCount)).getText().toString());

        RecyclerView devices = activity.findViewById(R.id.recyclerViewDevice);
        devices.getChildAt(0).performClick();
        DeviceStatusActivity status = screens.open(activity, DeviceStatusActivity.class);
        assertEquals("GPU-02", status.getIntent().getStringExtra("devid"));
        await(status, () -> shows(status, "GPS"));
    }

    @Test
    public void heartbeatResetInTheFilterSheetAlsoResetsWhatApplySends() throws Exception {
        HeartbeatActivity activity = fromDrawer(R.id.nav_heartbeat, HeartbeatActivity.class);
        await(activity, () -> shows(activity, "GPU1") && shows(activity, "BTR7"));
        ListView statuses = new ListView(activity);
        statuses.setAdapter(activity.getStatusadapter());
        activity.getStatusSpinner().getOnItemClickListener().onItemClick(statuses, null, 2, 2);
        await(activity, () -> shows(activity, "GPU2") && !shows(activity, "GPU1"));
        View loading = activity.findViewById(R.id.progress_equip);
        activity.getSheetDialog().findViewById(R.id.resetButton).performClick();
        await(activity, () -> loading.getVisibility() == View.GONE);
        assertEquals("3", text(activity, R.id.totalCount));
        // Apply right after the reset sends the reset filters, not the status picked before it.
        activity.getSheetDialog().findViewById(R.id.apply).performClick();
        await(activity, () -> loading.getVisibility() == View.GONE);
        assertEquals("3", text(activity, R.id.totalCount));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void equipmentMonitorListsTheChosenTypesEquipmentAndShowsItOnTheMap() throws Exception {
        EquipMonitorActivity activity = fromDrawer(R.id.nav_equipMontior, EquipMonitorActivity.class);
        Spinner types = activity.findViewById(R.id.spinner_equipSelector);
        StubServer.waitFor(() -> types.getCount() == 3);
        assertEquals("Ground Power Unit", types.getItemAtPosition(1));
        types.setSelection(1);
        await(activity, () -> shows(activity, "GPU 01") && shows(activity, "GPU 02") && shows(activity, "serving"));
        assertFalse(shows(activity, "Tractor 07"));
        activity.findViewById(R.id.fab_mapView).performClick();
        ShadowLooper.idleMainLooper();
        StubServer.waitFor(() -> activity.findViewById(R.id.map_equip) != null && shows(activity, "GPU 01"));
    }

    @Test
    public void nearbyEquipmentMapListsTheEquipmentAroundTheOngoingFlightsBay() throws Exception {
        MapViewActivity activity = fromDrawer(R.id.nav_map, MapViewActivity.class);
        assertEquals("14", text(activity, R.id.bayName));
        await(activity, () -> shows(activity, "GPU 01") && shows(activity, "Tractor 07"));
        assertEquals("3", text(activity, R.id.textTotalEquip));
        assertEquals("1", text(activity, R.id.textAvailableEquip));
        // The next refresh replaces the list rather than adding to it.
        ShadowLooper.idleMainLooper(Constants.REFRESH_INTERVAL, TimeUnit.SECONDS);
        StubServer.waitFor(() -> StubServer.posted(app).split("nearset_equipments", -1).length == 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("3", text(activity, R.id.textTotalEquip));
    }

    @Test
    public void flightCardsTrackingShowsTheResourcesAroundItsBay() throws Exception {
        // Dashboard version 1, whose cards open the resource tracking.
        ChatGroupActivity dashboard = dashboard("supervisor1");
        RecyclerView ongoing = dashboard.findViewById(R.id.recyclerView);
        ongoing.getChildAt(0).findViewById(R.id.imageTrackingStatus).performClick();
        TrackingActivity activity = screens.open(dashboard, TrackingActivity.class);
        assertEquals("14", activity.getIntent().getStringExtra("bay"));
        assertEquals(5001, activity.getIntent().getIntExtra("flightPk", -1));
        await(activity, () -> shows(activity, "Kiran Das") && shows(activity, "Neha Pillai"));
        assertEquals("3", text(activity, R.id.text_allocated));
        assertEquals("2", text(activity, R.id.text_available));
        assertEquals("4", text(activity, R.id.text_demand));
        // The second tab shows the equipment figures.
        ((TabLayout) activity.findViewById(R.id.tabLayout_resourceType)).getTabAt(1).select();
        assertEquals("Equip Info", text(activity, R.id.text_title_employee));
        assertEquals("3", text(activity, R.id.text_demand));
    }

    @Test
    public void trackingTabChosenBeforeTheFiguresArriveShowsItsFiguresOnceTheyDo() throws Exception {
        ChatGroupActivity dashboard = dashboard("supervisor1");
        RecyclerView ongoing = dashboard.findViewById(R.id.recyclerView);
        ongoing.getChildAt(0).findViewById(R.id.imageTrackingStatus).performClick();
        // Offline, so the screen's first fetch is skipped.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        TrackingActivity activity = screens.open(dashboard, TrackingActivity.class);
        ((TabLayout) activity.findViewById(R.id.tabLayout_resourceType)).getTabAt(1).select();
        // Back online, the next poll brings the figures.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        await(activity, () -> shows(activity, "Kiran Das"));
        assertEquals("Equip Info", text(activity, R.id.text_title_employee));
        assertEquals("3", text(activity, R.id.text_demand));
    }
}
