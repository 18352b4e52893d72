package com.lanmemex.com;

import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.CustomCameraActivity;
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity;
import com.lanmemex.com.airaisa.fragments.AirAsiaCameraPop;
import com.lanmemex.com.airaisa.fragments.AirAsiaDatePicker;
import com.lanmemex.com.airaisa.fragments.AirAsiaSignaturePopup;
import com.lanmemex.com.airaisa.fragments.AirAsiaSuccessDialog;
import com.lanmemex.com.airaisa.fragments.CustomAelrtDialog;
import com.lanmemex.com.airaisa.fragments.EquipmentBreakdown;
import com.lanmemex.com.airaisa.fragments.NotificationDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** The turnaround checklist of dashboard version 3, opened from a flight card. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {
    private ApplicationCycle app;
    private int seen;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        // Only what this test posts counts: other tests post to the same paths.
        seen = new JSONArray(StubServer.posted(app)).length();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** Signs in with dashboard version 3 and taps the ongoing flight's card. */
    private AirAsiaTurnAroundActivity checklist() throws Exception {
        return checklist(false);
    }

    /**
     * Signs in with dashboard version 3 and taps the first card of the ongoing list, or of the
     * departed list (whose flights no other test changes in the stub).
     */
    private AirAsiaTurnAroundActivity checklist(boolean departed) throws Exception {
        return open(cardIntent(departed));
    }

    /** The intent with which that card opens the checklist. */
    private Intent cardIntent(boolean departed) throws Exception {
        ChatGroupActivity activity = screens.open(ChatGroupActivity.class, routed(signIn("supervisor3", "ramp123")));
        StubServer.waitFor(() -> DashboardTest.shows(activity, "6E 204"));
        RecyclerView cards = activity.adapter.ongoingFragment.recyclerView;
        if (departed) {
            ((ViewPager) activity.findViewById(R.id.viewpager_parallex)).setCurrentItem(2);
            cards = activity.adapter.departedFragment.recyclerView;
            RecyclerView list = cards;
            StubServer.waitFor(() -> list.getChildCount() > 0 && DashboardTest.shows(list.getChildAt(0), "UK 811"));
        }
        cards.getChildAt(0).performClick();
        Intent opened = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(AirAsiaTurnAroundActivity.class.getName())) {
                opened = i;
            }
        }
        assertNotNull("the card opens the checklist", opened);
        return opened;
    }

    private AirAsiaTurnAroundActivity open(Intent intent) throws Exception {
        AirAsiaTurnAroundActivity activity = screens.open(AirAsiaTurnAroundActivity.class, intent);
        // The section headers and the sub-menu take taps once the checklist's reply is read.
        StubServer.waitFor(() -> activity.findViewById(R.id.subMenu).hasOnClickListeners());
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(AirAsiaTurnAroundActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(AirAsiaTurnAroundActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return (T) f;
            }
        }
        return null;
    }

    /** Sets the picker that the tapped field opened to hh:mm and confirms it. */
    private static void pickTime(AirAsiaTurnAroundActivity activity, int hour, int minute) throws Exception {
        try {
            StubServer.waitFor(() -> shown(activity, AirAsiaDatePicker.class) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no picker; toast " + ShadowToast.getTextOfLatestToast()
                    + ", fragments " + activity.getSupportFragmentManager().getFragments());
        }
        View picker = shown(activity, AirAsiaDatePicker.class).requireView();
        TimePicker time = picker.findViewById(R.id.timePicker);
        time.setHour(hour);
        time.setMinute(minute);
        picker.findViewById(R.id.confirm).performClick();
    }

    /** The last body the app posted to the checklist that matches. */
    private JSONObject posted(Predicate<JSONObject> which) throws Exception {
        JSONArray all = new JSONArray(StubServer.posted(app));
        for (int i = all.length() - 1; i >= seen; i--) {
            JSONObject post = all.getJSONObject(i);
            JSONObject body = post.optJSONObject("body");
            if (post.getString("path").endsWith("/taap") && body != null && which.test(body)) {
                return body;
            }
        }
        return null;
    }

    private JSONObject awaitPosted(Predicate<JSONObject> which) throws Exception {
        StubServer.waitFor(() -> {
            try {
                return posted(which) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return posted(which);
    }

    private static RecyclerView list(AirAsiaTurnAroundActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void aFlightCardOpensTheChecklistFilledFromTheStub() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        assertEquals("6E 204", text(activity, R.id.text_flightName));
        assertTrue(text(activity, R.id.cicOpen).matches("\\d\\d:\\d\\d"));
        assertEquals("", text(activity, R.id.ldmToArrival));
        assertEquals("Two wheelchairs requested", text(activity, R.id.remarksEt));

        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        StubServer.waitFor(() -> DashboardTest.shows(activity.findViewById(R.id.rvCrew), "R. Menon")
                && DashboardTest.shows(activity.findViewById(R.id.rvEquipment), "GPU 07"));
    }

    @Test
    public void aChecklistOpenedOfflineOutlastsItsThreeMinuteRefresh() throws Exception {
        Intent intent = cardIntent(false);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AirAsiaTurnAroundActivity activity = screens.open(AirAsiaTurnAroundActivity.class, intent);
        // The refresh finds no connection either and hides a loader that was never shown.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertEquals("6E 204", text(activity, R.id.text_flightName));
    }

    @Test
    public void aTimeSetOnAFieldIsStoredAndShown() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        activity.findViewById(R.id.cargoArrivalBay).performClick();
        pickTime(activity, 10, 25);

        JSONObject body = awaitPosted(b -> "CGA".equals(b.optString("binding_key")));
        assertEquals(5001, body.getInt("flight_pk"));
        assertTrue(body.getString("activity_time").endsWith("T10:25:00"));
        assertEquals("10:25", text(activity, R.id.cargoArrivalBay));
        // The saved time offers photos of the activity next.
        StubServer.waitFor(() -> shown(activity, AirAsiaCameraPop.class) != null);
    }

    @Test
    public void yesterdayTappedTwiceStillSavesYesterdaysDate() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        activity.findViewById(R.id.cargoArrivalBay).performClick();
        StubServer.waitFor(() -> shown(activity, AirAsiaDatePicker.class) != null);
        View yesterday = shown(activity, AirAsiaDatePicker.class).requireView().findViewById(R.id.yesterdayButton);
        yesterday.performClick();
        yesterday.performClick();
        pickTime(activity, 10, 25);

        JSONObject body = awaitPosted(b -> "CGA".equals(b.optString("binding_key")));
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        assertEquals(date + "T10:25:00", body.getString("activity_time"));
    }

    @Test
    public void aFieldWithoutWritePermissionRefusesTheEdit() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        activity.findViewById(R.id.relativeActivity).performClick();
        activity.findViewById(R.id.tickerRelease).performClick();
        assertEquals("You don't have permission", ShadowToast.getTextOfLatestToast());
        assertNull(shown(activity, AirAsiaDatePicker.class));
    }

    /**
     * Opens a section, taps its add-crew control, waits for the list to hold rows rows, names the last
     * one K. Iyer and sets its time to hh:mm. Gives that row.
     */
    private static View addCrew(AirAsiaTurnAroundActivity activity, int section, int add, int listId, int rows,
                                int hour, int minute) throws Exception {
        activity.findViewById(section).performClick();
        activity.findViewById(add).performClick();
        RecyclerView crew = list(activity, listId);
        StubServer.waitFor(() -> crew.getChildCount() == rows);
        View row = crew.getChildAt(rows - 1);
        ((EditText) row.findViewById(R.id.crewName)).setText("K. Iyer");
        row.findViewById(R.id.crewSignIn).performClick();
        pickTime(activity, hour, minute);
        return row;
    }

    @Test
    public void aCrewNameIsAddedWithItsSignInTime() throws Exception {
        View row = addCrew(checklist(), R.id.realtiveBeforeArrival, R.id.llAddCrew, R.id.rvCrew, 2, 6, 40);

        JSONObject body = awaitPosted(b -> "CREN".equals(b.optString("code")));
        assertEquals("K. Iyer", body.getString("signed_name"));
        assertTrue(body.getString("start").endsWith("T06:40:00"));
        assertEquals("06:40", text(row, R.id.crewSignIn));
    }

    @Test
    public void theFirstDepartureCrewNameIsAddedToTheEmptyList() throws Exception {
        addCrew(checklist(), R.id.relativeDep, R.id.addDepCrew, R.id.departurervCrew, 1, 22, 5);

        JSONObject body = awaitPosted(b -> "CREN".equals(b.optString("code")));
        assertEquals("K. Iyer", body.getString("signed_name"));
        assertTrue(body.getString("end").endsWith("T22:05:00"));
    }

    @Test
    public void anEquipmentItemIsAddedWithItsArrivalTime() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        activity.findViewById(R.id.llAddEquip).performClick();
        RecyclerView equipment = list(activity, R.id.rvEquipment);
        StubServer.waitFor(() -> equipment.getChildCount() == 2);
        equipment.getChildAt(1).findViewById(R.id.equipmentType).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        equipment.getChildAt(1).findViewById(R.id.equipmentArrival).performClick();
        pickTime(activity, 7, 5);

        JSONObject body = awaitPosted(b -> "EUPI_BLT".equals(b.optString("code")));
        assertEquals("Belt Loader 02", body.getString("dev_name"));
        assertEquals("BTR02", body.getString("dev_id"));
        assertTrue(body.getString("start").endsWith("T07:05:00"));
        StubServer.waitFor(() -> DashboardTest.shows(equipment, "Belt Loader 02")
                && DashboardTest.shows(equipment, "07:05"));
    }

    /** The photo choice that the FOD check offers once its time is stamped (09:50). */
    private static View photoChoice(AirAsiaTurnAroundActivity activity) throws Exception {
        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        activity.findViewById(R.id.fodCheck).performClick();
        pickTime(activity, 9, 50);
        StubServer.waitFor(() -> shown(activity, AirAsiaCameraPop.class) != null);
        return shown(activity, AirAsiaCameraPop.class).requireView();
    }

    @Test
    public void thePhotoChoiceOpensTheCameraForTheField() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        photoChoice(activity).findViewById(R.id.photo).performClick();

        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("taap", camera.getStringExtra("request_from"));
        assertEquals("WOFOD", camera.getStringExtra("code"));
        assertEquals("BEFORE_ARRIVAL", camera.getStringExtra("operationType"));
        assertEquals(5001, camera.getIntExtra("mergedId", 0));
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsStoredAndShownInItsSection() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        photoChoice(activity).findViewById(R.id.fromGallery).performClick();

        File photo = new File(app.getCacheDir(), "fod-check.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        StubServer.waitFor(() -> StubServer.posted(app).contains("fod-check.jpg"));
        RecyclerView images = list(activity, R.id.imagesRecyclerView);
        StubServer.waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1);
    }

    /** Draws a stroke on the open signature popup and saves it. */
    private static void sign(AirAsiaTurnAroundActivity activity) throws Exception {
        StubServer.waitFor(() -> shown(activity, AirAsiaSignaturePopup.class) != null);
        View popup = shown(activity, AirAsiaSignaturePopup.class).requireView();
        View pad = popup.findViewById(R.id.signaturePad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 50, 0));
        popup.findViewById(R.id.saveSignature).performClick();
    }

    @Test
    public void aSignatureIsStoredAndListedUnderItsSection() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        activity.findViewById(R.id.signatureButton).performClick();
        sign(activity);

        JSONObject body = awaitPosted(b -> "sign".equals(b.optString("type")));
        assertEquals("BEFORE_ARRIVAL", body.getString("category"));
        assertFalse(body.getString("sign").isEmpty());
        RecyclerView signs = list(activity, R.id.rvSigns);
        StubServer.waitFor(() -> signs.getVisibility() == View.VISIBLE && signs.getChildCount() == 1);
        assertEquals(app.getString(R.string.re_sign), text(activity, R.id.signatureButton));
    }

    @Test
    public void theChecklistsPopupsComeBackWithTheScreenAfterARotation() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist();
        activity.findViewById(R.id.subMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.breakdown));
        // Chocks off is not an activity of this flight: the server's message is shown.
        activity.findViewById(R.id.relativeActivity).performClick();
        activity.findViewById(R.id.chocksOff).performClick();
        pickTime(activity, 9, 15);
        StubServer.waitFor(() -> shown(activity, CustomAelrtDialog.class) != null);
        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        activity.findViewById(R.id.signatureButton).performClick();
        ShadowLooper.idleMainLooper();

        AirAsiaTurnAroundActivity turned = screens.recreate(activity);
        StubServer.waitFor(() -> turned.findViewById(R.id.subMenu).hasOnClickListeners());
        View breakdown = shown(turned, EquipmentBreakdown.class).requireView();
        assertEquals("GPU 07", ((AutoCompleteTextView) breakdown.findViewById(R.id.typeSpinner)).getAdapter().getItem(0));
        View alert = shown(turned, CustomAelrtDialog.class).requireView();
        assertTrue(((TextView) alert.findViewById(R.id.dialogTitle)).getText().toString().contains("CHF"));
        sign(turned);
        assertEquals("BEFORE_ARRIVAL", awaitPosted(b -> "sign".equals(b.optString("type"))).getString("category"));
    }

    @Test
    public void aRemarkIsSentWithItsIconAndKept() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist(true);
        activity.findViewById(R.id.relativeDep).performClick();
        ((EditText) activity.findViewById(R.id.remarksEt)).setText("Three wheelchairs requested");
        View send = activity.findViewById(R.id.remarksSend);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();

        JSONObject body = awaitPosted(b -> "remarks".equals(b.optString("type")));
        assertEquals("Three wheelchairs requested", body.getString("message"));
        assertEquals("POST_DEPARTURE", body.getString("category"));
        StubServer.waitFor(() -> send.getVisibility() == View.GONE);
        assertEquals("Three wheelchairs requested", text(activity, R.id.remarksEt));
    }

    @Test
    public void submittingASectionLocksIt() throws Exception {
        AirAsiaTurnAroundActivity activity = checklist(true);
        activity.findViewById(R.id.realtiveBeforeArrival).performClick();
        shadowOf(activity).clickMenuItem(R.id.submit_btn);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JSONObject body = awaitPosted(b -> "submit".equals(b.optString("type")));
        assertEquals("BEFORE_ARRIVAL", body.getString("category"));
        assertEquals(5003, body.getInt("flight_pk"));
        StubServer.waitFor(() -> shown(activity, AirAsiaSuccessDialog.class) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.beforeArrivalStatusIcon).getVisibility());
        // A submitted section takes no more times.
        activity.findViewById(R.id.cargoArrivalBay).performClick();
        assertNull(shown(activity, AirAsiaDatePicker.class));
    }

    @Test
    public void theLiveUpdatesNotificationOpensTheChecklistOfItsFlight() throws Exception {
        routed(signIn("supervisor3", "ramp123"));
        Intent intent = new Intent(app, AirAsiaTurnAroundActivity.class);
        intent.putExtra("isFromNotification", true);
        intent.putExtra("flightData", "{\"nameValuePairs\":{\"flight_pk\":\"5001\",\"flight_no\":\"6E 204\","
                + "\"notification_title\":\"Live Updates\",\"msg\":\"Chocks on at bay 14\",\"operator_id\":\"106\","
                + "\"current_status\":\"On block\",\"next_status_list\":\"Deboarding, Cleaning\","
                + "\"alert_category\":\"turnaround\",\"is_editable\":\"false\"}}");
        AirAsiaTurnAroundActivity activity = open(intent);
        StubServer.waitFor(() -> shown(activity, NotificationDialog.class) != null);
        View dialog = shown(activity, NotificationDialog.class).requireView();
        assertEquals("Chocks on at bay 14", text(dialog, R.id.msg));
        assertEquals("6E 204", text(dialog, R.id.flightNumber));
    }
}
