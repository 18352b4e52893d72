package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.CustomCameraActivity;
import com.lanmemex.com.adapters.ImageViewClass;
import com.lanmemex.com.airaisa.activities.NewDubai;
import com.lanmemex.com.airaisa.fragments.FlightCardViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Dashboard version 4: the flight cards of NewDubai, their activities, sign and submit. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class FlightCardsTest {
    private ApplicationCycle app;
    private ActivityController<ChatGroupActivity> dashboard;
    private ActivityController<NewDubai> cards;

    private int seen;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        // Each test starts from the seeded activities.
        java.net.HttpURLConnection reset = (java.net.HttpURLConnection)
                new java.net.URL(app.getString(R.string.backend_url) + "_flightcards/reset").openConnection();
        reset.setRequestMethod("POST");
        assertEquals(200, reset.getResponseCode());
        seen = StubServer.posted(app).length() - 1;
    }

    @After
    public void tearDown() {
        if (cards != null && !cards.get().isDestroyed()) cards.pause().stop().destroy();
        if (dashboard != null && !dashboard.get().isDestroyed()) dashboard.pause().stop().destroy();
    }

    /** Signs in supervisor4 (dashboard version 4), taps the ongoing flight and opens what it starts. */
    private NewDubai openCards() throws Exception {
        dashboard = Robolectric.buildActivity(ChatGroupActivity.class, routed(signIn("supervisor4", "ramp123"))).setup();
        ChatGroupActivity home = dashboard.get();
        StubServer.waitFor(() -> DashboardTest.shows(home, "6E 204"));
        home.adapter.ongoingFragment.recyclerView.getChildAt(0).performClick();
        Intent next = null;
        int started = 0;
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(NewDubai.class.getName())) {
                next = i;
                started++;
            }
        }
        assertEquals(1, started);
        cards = Robolectric.buildActivity(NewDubai.class, next).setup();
        NewDubai activity = cards.get();
        StubServer.waitFor(() -> row(activity, "Chocks On") != null);
        return activity;
    }

    /** The row of the activity list that shows this activity. */
    private static View row(NewDubai activity, String function) {
        return find(activity.getWindow().getDecorView(), function);
    }

    private static View find(View view, String function) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The innermost list item: a section's item holds its activities' rows.
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), function);
                if (hit != null) return hit;
            }
            if (group.getParent() instanceof RecyclerView && group.getId() != R.id.realtiveBeforeArrival) {
                TextView name = group.findViewById(R.id.activityName);
                if (name != null && name.getText().toString().trim().equals(function)) return group;
            }
        }
        return null;
    }

    /** The activity a row shows. */
    private static com.lanmemex.com.airaisa.entity.ActivitiesListEntity entity(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        return ((com.lanmemex.com.airaisa.adapter.NewActivitiesAdapter) list.getAdapter()).getList().get(list.getChildAdapterPosition(row));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the stand-in has been posted this text. */
    private void waitPosted(String text) throws InterruptedException {
        // Only what this test posts counts: other tests post to the same paths.
        StubServer.waitFor(() -> StubServer.posted(app).substring(seen).contains(text));
    }

    private static DialogFragment dialog(NewDubai activity, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A tap on a row's menu, then the item. */
    private static void menu(NewDubai activity, String function, int item) {
        row(activity, function).findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static Fragment card(NewDubai activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void ptsOpensTheFlightCardWithTheStubsActivitiesAndAGanttTab() throws Exception {
        NewDubai activity = openCards();
        // The dashboard card counts its done activities of all four: Fuelling, to depart, is not done.
        assertTrue(DashboardTest.shows(dashboard.get(), "1/4"));
        StubServer.waitFor(() -> row(activity, "GPU Connect") != null && row(activity, "Fuelling") != null);
        View card = card(activity).getView();
        com.google.android.material.tabs.TabLayout tabs = card.findViewById(R.id.tabLayout);
        assertEquals("Gantt", tabs.getTabAt(1).getText().toString());
        ((androidx.viewpager.widget.ViewPager) card.findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        android.webkit.WebView gantt = card.findViewById(R.id.webViewGantt);
        assertTrue(shadowOf(gantt).getLastLoadedUrl().endsWith("flights-report?logIds=5001&only_activities=true"));
        // The smart-alert button polls the alerts and counts them.
        StubServer.waitFor(() -> activity.findViewById(R.id.fabContainer).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) activity.findViewById(R.id.fabContainer).findViewById(R.id.alertCount)).getText().toString());
    }

    @Test
    public void cardButtonsOpenTheFlightsTrcFormAndAlerts() throws Exception {
        NewDubai activity = openCards();
        View flight = ((RecyclerView) activity.findViewById(R.id.viewPager2)).getChildAt(0);
        flight.findViewById(R.id.ivTrcReport).performClick();
        Intent trc = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lanmemex.com.activities.TRCReportActivity.class.getName(), trc.getComponent().getClassName());
        assertEquals(5001, trc.getIntExtra("mergedId", 0));
        assertNotNull(trc.getStringExtra("delayobject"));
        flight.findViewById(R.id.image_notify).performClick();
        Intent alerts = shadowOf(activity).getNextStartedActivity();
        assertEquals(5001, alerts.getIntExtra("flightPk", 0));
        assertEquals("flight", alerts.getStringExtra("type"));
    }

    @Test
    public void criticalSwitchShowsOnlyCriticalActivitiesAndAllBringsThemBack() throws Exception {
        NewDubai activity = openCards();
        View card = card(activity).getView();
        card.findViewById(R.id.criticalSwitch).performClick();
        StubServer.waitFor(() -> row(activity, "GPU Connect") == null && row(activity, "Bridge Docking") != null);
        card.findViewById(R.id.allSwitch).performClick();
        StubServer.waitFor(() -> row(activity, "GPU Connect") != null);
    }

    @Test
    public void startingWithEquipmentThenStoppingStoresBothTimes() throws Exception {
        NewDubai activity = openCards();
        row(activity, "GPU Connect").findViewById(R.id.connect).performClick();
        DialogFragment popup = dialog(activity, "equipment");
        android.widget.AutoCompleteTextView device = popup.getView().findViewById(R.id.selectEquipment);
        StubServer.waitFor(() -> device.getAdapter() != null);
        device.setText("GPU 07");
        popup.getView().findViewById(R.id.saveEquipment).performClick();
        waitPosted("\"dev_name\":\"GPU 07\"");
        StubServer.waitFor(() -> text(row(activity, "GPU Connect"), R.id.equipmentName).equals("GPU 07"));
        View gpu = row(activity, "GPU Connect");
        assertEquals("Disconnect", text(gpu, R.id.disconnect));
        gpu.findViewById(R.id.disconnect).performClick();
        StubServer.waitFor(() -> row(activity, "GPU Connect").findViewById(R.id.actualTimeEnd).getVisibility() == View.VISIBLE);
        assertTrue(StubServer.posted(app).contains("\"dev_id\":\"GPU-07\""));
    }

    /** Edits a row's start time (tab 0) to the given hour and minute of today or tomorrow. */
    private static void editStart(NewDubai activity, String function, boolean tomorrow, int hour, int minute) {
        menu(activity, function, R.id.editTime);
        View picker = dialog(activity, "edit").getView();
        if (tomorrow) picker.findViewById(R.id.tomorrowButton).performClick();
        android.widget.TimePicker time = picker.findViewById(R.id.startTimePicker);
        time.setHour(hour);
        time.setMinute(minute);
        picker.findViewById(R.id.selectStartTime).performClick();
    }

    /** Reloads the card from the stand-in, as after adding a task. */
    private static void reload(NewDubai activity) throws InterruptedException {
        Fragment before = activities(card(activity));
        ((FlightCardViewFragment) card(activity)).onFragmentRefresh();
        StubServer.waitFor(() -> activities(card(activity)) != before && row(activity, "Chocks On") != null);
    }

    @Test
    public void editingThenClearingATimeIsStoredAndShown() throws Exception {
        NewDubai activity = openCards();
        // Midnight: a later time today may still be ahead of the airport's clock, which the picker refuses.
        editStart(activity, "Chocks On", false, 0, 0);
        StubServer.waitFor(() -> text(row(activity, "Chocks On"), R.id.startTime).equals("00:00"));
        reload(activity);
        StubServer.waitFor(() -> row(activity, "Chocks On") != null && text(row(activity, "Chocks On"), R.id.startTime).equals("00:00"));
        menu(activity, "Chocks On", R.id.clearTime);
        StubServer.waitFor(() -> row(activity, "Chocks On").findViewById(R.id.connect).getVisibility() == View.VISIBLE);
        reload(activity);
        StubServer.waitFor(() -> row(activity, "Chocks On") != null
                && row(activity, "Chocks On").findViewById(R.id.connect).getVisibility() == View.VISIBLE);
    }

    @Test
    public void switchingTheTimeSheetsTabsThenClosingKeepsTheStoredTimes() throws Exception {
        NewDubai activity = openCards();
        // GPU Connect as the card lists it once started and stopped.
        com.lanmemex.com.airaisa.entity.ActivitiesListEntity gpu = entity(row(activity, "GPU Connect"));
        gpu.setFlogdate("2026-12-17T06:00:00");
        gpu.setTlogdate("2026-12-17T06:30:00");
        menu(activity, "GPU Connect", R.id.editTime);
        View sheet = dialog(activity, "edit").getView();
        com.google.android.material.tabs.TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        tabs.selectTab(tabs.getTabAt(0));
        sheet.findViewById(R.id.closeImageButton).performClick();
        assertEquals("2026-12-17T06:00:00", gpu.getFlogdate());
        assertEquals("2026-12-17T06:30:00", gpu.getTlogdate());
    }

    @Test
    public void aStartAfterTheStopGetsTheServersValidationMessageAndTheRowIsReset() throws Exception {
        NewDubai activity = openCards();
        row(activity, "Bridge Docking").findViewById(R.id.connect).performClick();
        waitPosted("\"code\":\"PBB\"");
        // a stop tapped before the start's reply (which gives the row its id) would be undone by it
        StubServer.waitFor(() -> entity(row(activity, "Bridge Docking")).getEquip_id() != 0);
        row(activity, "Bridge Docking").findViewById(R.id.disconnect).performClick();
        StubServer.waitFor(() -> row(activity, "Bridge Docking").findViewById(R.id.actualTimeEnd).getVisibility() == View.VISIBLE);
        editStart(activity, "Bridge Docking", true, 0, 1);
        StubServer.waitFor(() -> dialog(activity, "message") != null);
        assertEquals("Start", text(row(activity, "Bridge Docking"), R.id.disconnect));
    }

    @Test
    public void addingThenDeletingAnActivity() throws Exception {
        NewDubai activity = openCards();
        View card = card(activity).getView();
        RecyclerView tabs = card.findViewById(R.id.tabList);
        tabs.getChildAt(0).findViewById(R.id.addActivity).performClick();
        DialogFragment add = dialog(activity, "add activity");
        StubServer.waitFor(() -> ((android.widget.AutoCompleteTextView) add.getView().findViewById(R.id.selectActivity)).getAdapter() != null);
        ((TextView) add.getView().findViewById(R.id.selectActivity)).setText("Wheelchair Assistance");
        ((android.widget.Spinner) add.getView().findViewById(R.id.selectEquipment)).setSelection(2);
        ShadowLooper.idleMainLooper();
        add.getView().findViewById(R.id.saveActivityButton).performClick();
        StubServer.waitFor(() -> row(activity, "Wheelchair Assistance") != null);
        menu(activity, "Wheelchair Assistance", R.id.deleteTask);
        StubServer.waitFor(() -> row(activity, "Wheelchair Assistance") == null && row(activity, "Chocks On") != null);
    }

    @Test
    public void aRemarkIsStoredAndListed() throws Exception {
        NewDubai activity = openCards();
        row(activity, "Chocks On").findViewById(R.id.remarksTap).performClick();
        DialogFragment remarks = dialog(activity, "remarks");
        ((EditText) remarks.getView().findViewById(R.id.remarksEditText)).setText("Chocks placed late");
        remarks.getView().findViewById(R.id.save).performClick();
        RecyclerView list = remarks.getView().findViewById(R.id.recyclerView);
        StubServer.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertTrue(DashboardTest.shows(list.getChildAt(0), "Chocks placed late"));
        assertTrue(StubServer.posted(app).contains("Chocks placed late"));
    }

    @Test
    public void photosOfAStartedActivityOpenTheCameraForThatActivity() throws Exception {
        NewDubai activity = openCards();
        row(activity, "Chocks On").findViewById(R.id.photosTab).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("taap", camera.getStringExtra("request_from"));
        assertEquals("CHON", camera.getStringExtra("code"));
        row(activity, "Fuelling").findViewById(R.id.photosTab).performClick();
        assertEquals("Please start an activity", ShadowToast.getTextOfLatestToast());
        // Its photos, from the stand-in, in the photos dialog of the opened row.
        row(activity, "Chocks On").findViewById(R.id.cardView).performClick();
        row(activity, "Chocks On").findViewById(R.id.imagesLayout).performClick();
        RecyclerView photos = dialog(activity, "photos").getView().findViewById(R.id.photosRecyclerView);
        StubServer.waitFor(() -> photos.getChildCount() == 1);
    }

    /** Opens the camera screen of this intent, takes a photo with it and saves. */
    private CustomCameraActivity photo(Intent intent, String name) throws Exception {
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, intent).setup().get();
        // No camera device here: the shot is handed to the screen's list as onImageSaved does.
        java.io.File shot = new java.io.File(app.getFilesDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        camera.photoListData.add(new ImageViewClass(shot.getName(), android.net.Uri.fromFile(shot), shot, true));
        camera.findViewById(R.id.camera_save_button).performClick();
        return camera;
    }

    @Test
    public void anActivityThatNeedsAPhotoStartsFromTheCameraWithIt() throws Exception {
        NewDubai activity = openCards();
        row(activity, "Fuelling").findViewById(R.id.connect).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("preCapture", intent.getStringExtra("request_from"));
        CustomCameraActivity camera = photo(intent, "fuelling-1.jpg");
        waitPosted("fuelling-1.jpg");
        StubServer.waitFor(() -> camera.isFinishing() && "Stop".equals(text(row(activity, "Fuelling"), R.id.disconnect))
                && row(activity, "Fuelling").findViewById(R.id.card4).getVisibility() == View.VISIBLE);
        assertTrue(StubServer.posted(app).substring(seen).contains("\\\"code\\\":\\\"FUEL\\\""));
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedShownOnTheRowAndDeletedFromItsPhotos() throws Exception {
        NewDubai activity = openCards();
        row(activity, "Chocks On").findViewById(R.id.photosTab).performClick();
        CustomCameraActivity camera = photo(shadowOf(activity).getNextStartedActivity(), "chocks-on-2.jpg");
        waitPosted("chocks-on-2.jpg");
        StubServer.waitFor(() -> camera.isFinishing() && row(activity, "Chocks On").findViewById(R.id.card3).getVisibility() == View.VISIBLE);
        // The photos dialog lists both; one is deleted.
        row(activity, "Chocks On").findViewById(R.id.cardView).performClick();
        row(activity, "Chocks On").findViewById(R.id.imagesLayout).performClick();
        DialogFragment dialog = dialog(activity, "photos");
        RecyclerView photos = dialog.getView().findViewById(R.id.photosRecyclerView);
        StubServer.waitFor(() -> photos.getChildCount() == 2);
        photos.getChildAt(0).findViewById(R.id.imageDelete).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.waitFor(() -> photos.getChildCount() == 1);
        dialog.getView().findViewById(R.id.closeButton).performClick();
        StubServer.waitFor(() -> row(activity, "Chocks On").findViewById(R.id.card3).getVisibility() != View.VISIBLE);
    }

    @Test
    public void markingAnActivityAsAdditionalServiceIsStoredAndOffersUnmark() throws Exception {
        NewDubai activity = openCards();
        menu(activity, "Chocks On", R.id.mark_ads_btn);
        waitPosted("\"ads_service\":true");
        StubServer.waitFor(() -> row(activity, "Chocks On") != null
                && Boolean.TRUE.equals(entity(row(activity, "Chocks On")).getAdditional_activity()));
        row(activity, "Chocks On").findViewById(R.id.menu).performClick();
        android.view.Menu items = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertTrue(items.findItem(R.id.unmark_ads_btn).isVisible());
        assertFalse(items.findItem(R.id.mark_ads_btn).isVisible());
    }

    @Test
    public void signingThenSubmittingTheFormShowsBothStates() throws Exception {
        View form = signAndSubmit(card(openCards()));
        StubServer.waitFor(() -> form.findViewById(R.id.submitted).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.submitForm).getVisibility() != View.VISIBLE);
        assertTrue(StubServer.posted(app).contains("\"type\":\"submit\""));
    }

    @Test
    public void leavingTheCardRightAfterSubmittingTheFormDoesNotCrash() throws Exception {
        View form = signAndSubmit(card(openCards()));
        StubServer.waitFor(() -> form.findViewById(R.id.submitted).getVisibility() == View.VISIBLE);
        // The user leaves before the list's delayed rebuild, 3 s after the reply, has run.
        cards.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void aCardLeftIsNoLongerTheOneAnActivitysDeleteRefreshes() throws Exception {
        openCards();
        cards.pause().stop().destroy();
        assertNull(com.lanmemex.com.airaisa.api.OnDeleteRefreshCallback.INSTANCE.getRefresh());
    }

    /**
     * Opens the Sign Form from the card's Activities page, draws a stroke and signs; once the form shows
     * as signed, submits it and confirms. Gives the form.
     */
    private static View signAndSubmit(Fragment card) throws InterruptedException {
        StubServer.waitFor(() -> card.getView().findViewById(R.id.signForm) != null);
        View form = card.getView();
        form.findViewById(R.id.signForm).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sign = (DialogFragment) activities(card).getChildFragmentManager().findFragmentByTag("Sign Form");
        View pad = sign.getView().findViewById(R.id.signaturePad);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 90, 60, 0));
        sign.getView().findViewById(R.id.btnSign).performClick();
        StubServer.waitFor(() -> form.findViewById(R.id.signed).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.submitForm).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnSubmit).performClick();
        return form;
    }

    /** The Activities page of the card's pager. */
    private static Fragment activities(Fragment card) {
        for (Fragment f : card.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.signForm) != null) return f;
        }
        return null;
    }
}
