package com.lanmemex.com;

import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.PharmaCargoActivity;
import com.lanmemex.com.fragments.pharma.ConfirmDetails;
import com.lanmemex.com.fragments.pharma.Registration;
import com.lanmemex.com.modelLayer.pharma.BeaconsData;
import com.lanmemex.com.services.BleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

// The Application is made in setUp, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class PharmaTest {
    private ApplicationCycle app;
    private final Screens screens = new Screens();
    private ServiceController<BleService> service;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        // The device: Bluetooth LE on, location on and allowed.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLocationEnabled(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        screens.close();
    }

    /** The pharma user's landing screen after signing in, its first page shown. */
    private PharmaCargoActivity pharmaCargo() throws Exception {
        Intent next = routed(signIn("pharma", "cold789"));
        assertEquals(PharmaCargoActivity.class.getName(), next.getComponent().getClassName());
        return screens.open(PharmaCargoActivity.class, next);
    }

    private static Fragment shown(PharmaCargoActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.pharma_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Types the text key by key, as the keyboard does, through the field's input filter. */
    private static void type(Fragment page, int input, String text) {
        EditText field = ((TextInputLayout) page.requireView().findViewById(input)).getEditText();
        for (char key : text.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    private static String get(Application app, String path) throws Exception {
        try (InputStream in = new URL(app.getString(R.string.backend_url) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Fills the registration form for the AWB (4 pieces, 2 to 8 degrees) and submits it. */
    private static void register(Fragment registration, String awb) {
        type(registration, R.id.textInput_airwayBillNumber, awb);
        type(registration, R.id.textInput_numberOfPieces, "4");
        type(registration, R.id.text_minTemp, "2");
        type(registration, R.id.text_maxTemp, "8");
        registration.requireView().findViewById(R.id.button_submit).performClick();
    }

    /** A sighting of the given beacon, as the Bluetooth LE scanner reports it. */
    private static ScanResult sighting(String address, int rssi) {
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), 1, 1, 0, 255, -59, rssi, 0, null,
                System.nanoTime());
    }

    @Test
    public void awbIsRegisteredWithAFoundBeaconLinked() throws Exception {
        PharmaCargoActivity activity = pharmaCargo();
        Fragment registration = shown(activity);
        assertTrue(registration instanceof Registration);
        register(registration, "12312345675");
        Fragment confirm = shown(activity);
        assertTrue(confirm instanceof ConfirmDetails);
        assertEquals("123-12345675", ((TextInputLayout) confirm.requireView().findViewById(R.id.textInput_airwayBillNumber))
                .getEditText().getText().toString());

        StubServer.waitFor(() -> BeaconsData.getInstance().getAddressFromName("Cold Tag 11") != null);
        // The beacon in reach and one across the hall, which the scanner reports once a scan starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(sighting("AC:23:3F:B0:00:11", -57));
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(sighting("AC:23:3F:B0:00:12", -80));
        confirm.requireView().findViewById(R.id.button_linkBLE).performClick();
        AutoCompleteTextView beacon = confirm.requireView().findViewById(R.id.autoComplete_bleName);
        StubServer.waitFor(() -> beacon.getAdapter().getCount() == 1);
        assertEquals("Cold Tag 11", beacon.getAdapter().getItem(0));
        beacon.getOnItemClickListener().onItemClick(null, null, 0, 0);
        confirm.requireView().findViewById(R.id.button_submit).performClick();
        StubServer.waitFor(() -> shown(activity) instanceof Registration);
        assertTrue(StubServer.posted(app).contains("\"awb_number\":\"123-12345675\""));
        assertTrue(get(app, "pharma-cargo/beacons-status").contains(
                "\"beacon_address\":\"AC:23:3F:B0:00:11\",\"beacon_name\":\"Cold Tag 11\",\"status_name\":\"Linked\""));
    }

    @Test
    public void awbFailingItsCheckDigitIsRefused() throws Exception {
        PharmaCargoActivity activity = pharmaCargo();
        Fragment registration = shown(activity);
        register(registration, "12312345670");
        assertEquals("AWB number is not valid",
                ((TextInputLayout) registration.requireView().findViewById(R.id.textInput_airwayBillNumber)).getError().toString());
        assertTrue(shown(activity) instanceof Registration);
    }

    @Test
    public void linkingBeaconsWithBluetoothOffAsksToTurnItOn() throws Exception {
        // Bluetooth is off, and so is scanning while it is off.
        ShadowBluetoothAdapter bluetooth = shadowOf(((BluetoothManager) app.getSystemService(Application.BLUETOOTH_SERVICE)).getAdapter());
        bluetooth.setEnabled(false);
        bluetooth.setBleScanAlwaysAvailable(false);
        PharmaCargoActivity activity = pharmaCargo();
        Fragment registration = shown(activity);
        register(registration, "12312345675");
        Fragment confirm = shown(activity);
        assertTrue(confirm instanceof ConfirmDetails);
        confirm.requireView().findViewById(R.id.button_linkBLE).performClick();
        assertEquals("Please turn on Bluetooth", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof ConfirmDetails);
    }

    @Test
    public void bleServicePostsTheBeaconsSeenWithThePhonesPosition() throws Exception {
        // The location tracker user's dashboard starts the service.
        Intent next = routed(signIn("supervisor", "ramp123"));
        ChatGroupActivity dashboard = screens.open(ChatGroupActivity.class, next);
        // The dashboard starts the socket relay too.
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !BleService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        service = Robolectric.buildService(BleService.class, started).create().startCommand(0, 1);

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(13.19885);
        here.setLongitude(77.70605);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(here);
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // the fix reaches the service's listener through the main looper, before the sighting is taken
        StubServer.waitFor(() -> !scanner.getScanCallbacks().isEmpty() && service.get().getCurrentLocationFromListener() != null);
        scanner.getScanCallbacks().iterator().next().onScanResult(1, sighting("AC:23:3F:A1:00:01", -70));
        // The scan window closes after 10 s and its sightings are posted.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Other tests' dashboards post sightings too: wait for this one's position.
        StubServer.waitFor(() -> StubServer.posted(app).contains("\"Lat\":13.19885,\"Lon\":77.70605"));
        String posted = StubServer.posted(app);
        assertTrue(posted.contains("\"macaddress\":\"AC:23:3F:A1:00:01\""));
        assertTrue(posted.contains("\"Lat\":13.19885,\"Lon\":77.70605"));
        assertTrue(scanner.getScanCallbacks().isEmpty());
    }
}
