package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.DashboardTest.shows;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lanmemex.com.util.PrefService;

import com.google.android.material.navigation.NavigationView;
import com.lanmemex.com.activities.AboutActivity;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.MessageActivity;
import com.lanmemex.com.activities.ProfileActivity;
import com.lanmemex.com.activities.SearchMetarActivity;
import com.lanmemex.com.activities.WifiListActivity;
import com.lanmemex.com.serviceLayer.PostWifiService;
import com.lanmemex.com.services.ForeSocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    private ApplicationCycle app;
    private final Screens screens = new Screens();
    private ServiceController<? extends Service> service;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        screens.close();
        PrefService.getInstance(app).clearSharedPref();
    }

    private ChatGroupActivity openDashboard() throws Exception {
        return screens.open(ChatGroupActivity.class, routed(signIn("supervisor", "ramp123")));
    }

    /** The screen the drawer item opens, started from the intent the dashboard sent. */
    private <T extends Activity> T openFromDrawer(int item, Class<T> screenClass) throws Exception {
        ChatGroupActivity activity = openDashboard();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view_newer)).getMenu();
        assertTrue(menu.findItem(item).isVisible());
        activity.onNavigationItemSelected(menu.findItem(item));
        return screens.open(activity, screenClass);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheSignedInUser() throws Exception {
        ChatGroupActivity activity = openDashboard();
        NavigationView drawer = activity.findViewById(R.id.nav_view_newer);
        drawer.getHeaderView(0).findViewById(R.id.employee_image).performClick();
        ProfileActivity profile = screens.open(activity, ProfileActivity.class);
        assertEquals("Asha Rao", text(profile, R.id.text_name));
        assertEquals("Duty Manager", text(profile, R.id.text_role));
        assertEquals("Demo Ground Handling", text(profile, R.id.text_entity));
        assertEquals("Kempegowda International Airport", text(profile, R.id.text_airport));
        assertEquals("asha.rao@demo.example", text(profile, R.id.text_email));
        assertEquals("+91 90000 00101", text(profile, R.id.text_mobile));
        assertEquals("Active", text(profile, R.id.account));
    }

    @Test
    public void aboutShowsTheBuild() throws Exception {
        AboutActivity about = openFromDrawer(R.id.nav_info, AboutActivity.class);
        assertEquals("3.5.9", text(about, R.id.textBuildVersion));
        assertEquals("101", text(about, R.id.textVersionCode));
        assertEquals("Development", text(about, R.id.textEnviroment));
    }

    @Test
    public void aMetarSearchForAKnownStationShowsItsWeather() throws Exception {
        SearchMetarActivity metar = openFromDrawer(R.id.nav_metarSearch, SearchMetarActivity.class);
        ((EditText) metar.findViewById(R.id.metarSearchTV)).setText("blr");
        metar.findViewById(R.id.searchSubmit).performClick();
        StubServer.waitFor(() -> text(metar, R.id.metarValue).startsWith("Temperature: 24"));
        assertEquals("BLR", text(metar, R.id.metarHeadingValue));
        assertTrue(text(metar, R.id.metarValue).contains("ICAO: VOBL"));
        assertTrue(text(metar, R.id.metarValue).contains("Wind Speed: 8 knots"));
    }

    @Test
    public void aStationCodeUnderThreeLettersSendsNothing() throws Exception {
        SearchMetarActivity metar = openFromDrawer(R.id.nav_metarSearch, SearchMetarActivity.class);
        ((EditText) metar.findViewById(R.id.metarSearchTV)).setText("bl");
        metar.findViewById(R.id.searchSubmit).performClick();
        assertEquals(View.GONE, metar.findViewById(R.id.progressBar).getVisibility());
        assertFalse(metar.findViewById(R.id.metarValue).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theWifiListShowsNearbyNetworksAndReportsThem() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Apron-Ops", "00:11:22:33:44:55", "[WPA2]", -40, 2412),
                ShadowScanResult.newInstance("Gate-12", "00:11:22:33:44:66", "[WPA2]", -60, 5180)));
        WifiListActivity list = openFromDrawer(R.id.wifi, WifiListActivity.class);
        // The screen starts the posting service once the location settings check has answered.
        Intent[] postService = new Intent[1];
        StubServer.waitFor(() -> (postService[0] = BackgroundTest.startedService(app, PostWifiService.class)) != null);
        service = Robolectric.buildService(PostWifiService.class, postService[0]).create().startCommand(0, 1);
        // The system announces the finished scan.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        RecyclerView rows = list.findViewById(R.id.rvWifiListing);
        StubServer.waitFor(() -> rows.getAdapter().getItemCount() == 2 && shows(rows, "Apron-Ops"));
        StubServer.waitFor(() -> StubServer.posted(app).contains("\"near_by_router\":\"Gate-12\""));
    }

    @Test
    public void theWifiListLeftStopsListeningForScans() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        openFromDrawer(R.id.wifi, WifiListActivity.class);
        StubServer.waitFor(() -> BackgroundTest.startedService(app, PostWifiService.class) != null);
        screens.close();
        for (org.robolectric.shadows.ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(registered.getBroadcastReceiver().getClass().getName().startsWith(WifiListActivity.class.getName()));
        }
    }

    @Test
    public void aBroadcastMessageSentAppearsInTheList() throws Exception {
        MessageActivity messages = openFromDrawer(R.id.nav_message, MessageActivity.class);
        Intent socket = BackgroundTest.startedService(app, ForeSocketService.class);
        service = BackgroundTest.runSocketService(socket);
        ((EditText) messages.findViewById(R.id.text_newComment)).setText("Bay 14 closed for cleaning");
        messages.findViewById(R.id.text_send).performClick();
        StubServer.waitFor(() -> shows(messages.findViewById(R.id.recyclerView), "Bay 14 closed for cleaning"));
        assertEquals("", text(messages, R.id.text_newComment));
    }
}
