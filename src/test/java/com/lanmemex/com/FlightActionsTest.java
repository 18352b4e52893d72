package com.lanmemex.com;

import static com.lanmemex.com.DashboardTest.shows;
import static com.lanmemex.com.SignIn.requireStarted;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.CustomCameraActivity;
import com.lanmemex.com.adapters.ImageViewClass;
import com.lanmemex.com.activities.TimelineActivity;
import com.lanmemex.com.activities.TurnaroundActivity;
import com.lanmemex.com.dialogactivities.FlagDialog;
import com.lanmemex.com.fragments.OngoingFragment;
import com.lanmemex.com.fragments.UpcomingFragment;

import com.lanmemex.com.util.PrefService;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

// The Application is made in setUp, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class FlightActionsTest {
    private ApplicationCycle app;
    private ActivityController<ChatGroupActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        resetStub();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        resetStub();
    }

    /** The stand-in's flights as the seed has them, so the other tests see the lists they expect. */
    private void resetStub() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.backend_url)
                + "_reset/flight_actions").openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
    }

    /** Whether the view or one of its children shows text containing the given text. */
    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dashboard of the given supervisor, its ongoing flight shown. */
    private ChatGroupActivity dashboard(String user) throws Exception {
        Intent next = routed(signIn(user, "ramp123"));
        controller = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        ChatGroupActivity activity = controller.get();
        StubServer.waitFor(() -> ongoingCard(activity) != null);
        return activity;
    }

    /** The first card of the Ongoing list. */
    private static View ongoingCard(ChatGroupActivity activity) {
        OngoingFragment ongoing = activity.adapter.ongoingFragment;
        RecyclerView list = ongoing.recyclerView;
        return list != null && list.getChildCount() > 0 && contains(list.getChildAt(0), "6E 204") ? list.getChildAt(0) : null;
    }

    /** The dialog the Ongoing list shows under the tag, once it is up. */
    private static <T extends DialogFragment> T dialog(ChatGroupActivity activity, String tag) throws Exception {
        return dialog(activity.adapter.ongoingFragment, tag);
    }

    /** The card of the incoming AI 501, on the dashboard's second page. */
    private static View incomingCard(ChatGroupActivity activity) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager_parallex)).setCurrentItem(1);
        UpcomingFragment incoming = activity.adapter.upcomingFragment;
        StubServer.waitFor(() -> incoming.recyclerView.getChildCount() > 0 && contains(incoming.recyclerView.getChildAt(0), "AI 501"));
        return incoming.recyclerView.getChildAt(0);
    }

    /** Opens the edit dialog of the incoming AI 501 through the card's menu button. */
    private static DialogFragment editIncoming(ChatGroupActivity activity, int menuButton) throws Exception {
        incomingCard(activity).findViewById(menuButton).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit_flight_btn, 0);
        return dialog(activity.adapter.upcomingFragment, "edit");
    }

    /** The dialog the fragment shows under the tag, once it is up. */
    static <T extends DialogFragment> T dialog(Fragment host, String tag) throws Exception {
        return dialog(host.getChildFragmentManager(), tag);
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentManager manager, String tag) throws Exception {
        StubServer.waitFor(() -> {
            Fragment f = manager.findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return (T) manager.findFragmentByTag(tag);
    }

    /** The flag dialog of the first ongoing card, its reasons in and the second one picked. */
    private static FlagDialog flagWithSecondReason(ChatGroupActivity activity) throws Exception {
        ongoingCard(activity).findViewById(R.id.flagclickRegion).performClick();
        FlagDialog flag = dialog(activity, "flagDialog");
        Spinner reasons = flag.getView().findViewById(R.id.spinner_reasons);
        StubServer.waitFor(() -> reasons.getCount() == 3);
        reasons.setSelection(1);
        return flag;
    }

    @Test
    public void flagReasonAppearsOnTheCard() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        FlagDialog flag = flagWithSecondReason(activity);
        flag.getView().findViewById(R.id.button_confirm).performClick();
        // The list is laid out again after the flag: wait for its card to come back too.
        StubServer.waitFor(() -> ongoingCard(activity) != null
                && shows(ongoingCard(activity).findViewById(R.id.textFlagValue), "ATC"));
    }

    @Test
    public void departedFlagsReasonsAreListedOnceWhenOpenedAgain() throws Exception {
        Intent next = routed(signIn("supervisor1", "ramp123"));
        // UK 811, flagged before it departed.
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.backend_url)
                + "AviLeap/markflight").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("session", PrefService.getInstance(app).getStringValue("AuthCode"));
        connection.setDoOutput(true);
        connection.getOutputStream().write("{\"flightid\":5003,\"markReason\":\"ATC\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        controller = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        ChatGroupActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.viewpager_parallex)).setCurrentItem(2);
        Fragment departed = activity.adapter.departedFragment;
        RecyclerView list = activity.adapter.departedFragment.recyclerView;
        for (int opened = 0; opened < 2; opened++) {
            StubServer.waitFor(() -> list.getChildCount() > 0 && contains(list.getChildAt(0), "UK 811"));
            list.getChildAt(0).findViewById(R.id.flagclickRegion).performClick();
            FlagDialog flag = dialog(departed, "flagDialog");
            StubServer.waitFor(() -> flag.bar.getVisibility() == View.GONE);
            assertEquals(3, ((Spinner) flag.getView().findViewById(R.id.spinner_reasons)).getCount());
            flag.dismiss();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aFlagWhoseDialogIsClosedBeforeItFailsLeavesTheDashboardRunning() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        FlagDialog flag = flagWithSecondReason(activity);
        // The session has run out on the server: the flag is refused.
        PrefService.getInstance(app).putStringValue("AuthCode", "expired");
        flag.getView().findViewById(R.id.button_confirm).performClick();
        flag.dismiss();
        StubServer.waitFor(() -> StubServer.posted(app).contains("\"session\":\"expired\""));
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse(activity.isFinishing());
    }

    /** Picks the item at the position of the suggestion field's list, as a tap in its drop-down does. */
    private static void pick(AutoCompleteTextView field, int position) {
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(list, new View(field.getContext()), position, position);
    }

    private static void waitGone(ChatGroupActivity activity, String tag) throws Exception {
        OngoingFragment ongoing = activity.adapter.ongoingFragment;
        StubServer.waitFor(() -> ongoing.getChildFragmentManager().findFragmentByTag(tag) == null);
    }

    @Test
    public void delayCodeWithItsMinutesAppearsInTheFlightsList() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        ongoingCard(activity).findViewById(R.id.imageDelayCode).performClick();
        DialogFragment delay = dialog(activity, "delayCode");
        pick(delay.getView().findViewById(R.id.typeSpinner), 0);
        pick(delay.getView().findViewById(R.id.edit_delay_code), 0);
        RecyclerView rows = delay.getView().findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper();
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_minutes)).setText("12");
        delay.getView().findViewById(R.id.button_confirm).performClick();
        waitGone(activity, "delayCode");
        assertTrue(StubServer.posted(app).contains("\"15_duration\":12"));

        StubServer.waitFor(() -> ongoingCard(activity) != null);
        ongoingCard(activity).findViewById(R.id.imageDelayCode).performClick();
        DialogFragment again = dialog(activity, "delayCode");
        RecyclerView listed = again.getView().findViewById(R.id.recyclerView);
        StubServer.waitFor(() -> listed.getChildCount() == 1);
        assertTrue(shows(listed.getChildAt(0), "15"));
        assertEquals("12", ((EditText) listed.getChildAt(0).findViewById(R.id.edit_minutes)).getText().toString());
    }

    @Test
    public void lockSendsTheReasonAndNeedsOne() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        ongoingCard(activity).findViewById(R.id.unLockFrame).performClick();
        DialogFragment lock = dialog(activity, "lockFlight");
        lock.getView().findViewById(R.id.proceed).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(lock.isAdded());
        ((EditText) lock.getView().findViewById(R.id.reason_et)).setText("Ground power unit failure");
        lock.getView().findViewById(R.id.proceed).performClick();
        waitGone(activity, "lockFlight");
        assertTrue(StubServer.posted(app).contains("\"reason\":\"Ground power unit failure\""));
    }

    /** The item of the card's edit menu, tapped. */
    private static void editMenu(View card, int item) {
        card.findViewById(R.id.imageMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(item).getItemId(), 0);
    }

    @Test
    public void manualTobtJoinsTheTobtHistory() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor4");
        editMenu(ongoingCard(activity), 6);
        DialogFragment tobt = dialog(activity, "tobt");
        tobt.getView().findViewById(R.id.save_tobt).performClick();
        assertEquals("Please Enter before saving!", ShadowToast.getTextOfLatestToast());
        ((EditText) tobt.getView().findViewById(R.id.mins_entered)).setText("15");
        tobt.getView().findViewById(R.id.save_tobt).performClick();
        waitGone(activity, "tobt");
        assertEquals("TOBT inserted successfully", ShadowToast.getTextOfLatestToast());

        StubServer.waitFor(() -> ongoingCard(activity) != null);
        ongoingCard(activity).findViewById(R.id.pobtInfo).performClick();
        DialogFragment history = dialog(activity, "ViewAllocation");
        ViewPager2 pages = history.getView().findViewById(R.id.viewPager_times);
        pages.setCurrentItem(1, false);
        StubServer.waitFor(() -> {
            Fragment tobtPage = history.getChildFragmentManager().findFragmentByTag("f1");
            RecyclerView rows = tobtPage == null || tobtPage.getView() == null ? null
                    : tobtPage.getView().findViewById(R.id.rv_pobt);
            return rows != null && rows.getChildCount() == 2;
        });
    }

    @Test
    public void allocationListsTheFlightsStaffAndEquipment() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor4");
        ongoingCard(activity).findViewById(R.id.imageProfileIcon).performClick();
        DialogFragment allocation = dialog(activity, "ViewAllocation");
        StubServer.waitFor(() -> contains(allocation.getView().findViewById(R.id.recycler_allocation), "Tug T-12")
                && contains(allocation.getView().findViewById(R.id.viewPager_allocation), "Ravi Kumar"));
    }

    @Test
    public void moreInfoOffersTheAllocationToUsersWithTheAllocatedResourcesView() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        ongoingCard(activity).findViewById(R.id.imageMoreinfo).performClick();
        DialogFragment nav = dialog(activity, "moreInfo");
        View row = nav.getView().findViewById(R.id.text_allocatedView);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        DialogFragment allocation = dialog(activity, "ViewAllocation");
        StubServer.waitFor(() -> contains(allocation.getView().findViewById(R.id.viewPager_allocation), "Ravi Kumar"));
    }

    @Test
    public void remarkAddedInAttachmentsIsListed() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor4");
        ongoingCard(activity).findViewById(R.id.imageAttach).performClick();
        DialogFragment attachments = dialog(activity, "attachment");
        StubServer.waitFor(() -> attachments.getView().findViewById(R.id.text_noRemark).getVisibility() == View.VISIBLE);
        attachments.getView().findViewById(R.id.note_icon).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment remarks = (DialogFragment) attachments.getChildFragmentManager().findFragmentByTag("remarks");
        remarks.getView().findViewById(R.id.save).performClick();
        assertEquals("Please enter the remarks", ShadowToast.getTextOfLatestToast());
        ((EditText) remarks.getView().findViewById(R.id.remarksEditText)).setText("Cargo door seal checked");
        remarks.getView().findViewById(R.id.save).performClick();
        StubServer.waitFor(() -> contains(attachments.getView().findViewById(R.id.remarks_Rv), "Cargo door seal checked"));
    }

    @Test
    public void editedIncomingFlightNeedsRegistrationAndTimeAndIsSaved() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        DialogFragment edit = editIncoming(activity, R.id.imageEditMenu);
        ((EditText) edit.getView().findViewById(R.id.edit_regno)).setText("VT-EXZ");
        edit.getView().findViewById(R.id.button_confirm).performClick();
        assertEquals("Please fill Mandatory fields", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.getView().findViewById(R.id.edit_bay)).setText("24");
        ((EditText) edit.getView().findViewById(R.id.edit_time)).setText("10:30");
        edit.getView().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "Flight details updated".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.posted(app).contains("\"RegNo\":\"VT-EXZ\""));
    }

    @Test
    public void incomingFlightWithoutATypeIsSavedWithoutThePlaceholderAsItsType() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        DialogFragment edit = editIncoming(activity, R.id.imageEditMenu);
        // AI 501 has no flight type: the type spinner stays on its "Select Type" placeholder.
        ((EditText) edit.getView().findViewById(R.id.edit_time)).setText("10:30");
        edit.getView().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "Flight details updated".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(StubServer.posted(app).contains("Select Type"));
    }

    @Test
    public void incomingFlightsWeatherThatCantBeHadReadsUnavailable() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        // AI 501 flies to MAA, a station the weather service doesn't know.
        incomingCard(activity).findViewById(R.id.imageMetarIcon).performClick();
        RecyclerView incoming = activity.adapter.upcomingFragment.recyclerView;
        StubServer.waitFor(() -> contains(incoming.getChildAt(0), "Metar un-available"));
    }

    @Test
    public void incomingFlightEditedOnTheVersion4DashboardIsShownInTheOngoingList() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor4");
        DialogFragment edit = editIncoming(activity, R.id.imageMenu);
        ViewPager pager = activity.findViewById(R.id.viewpager_parallex);
        ((EditText) edit.getView().findViewById(R.id.edit_time)).setText("10:30");
        edit.getView().findViewById(R.id.button_confirm).performClick();
        RecyclerView ongoing = activity.adapter.ongoingFragment.recyclerView;
        StubServer.waitFor(() -> pager.getCurrentItem() == 0 && ongoing.getChildCount() == 1
                && contains(ongoing.getChildAt(0), "AI 501"));
    }

    @Test
    public void photoTakenFromTheCardIsUploadedAsTheFlightsPicture() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatGroupActivity activity = dashboard("supervisor1");
        ongoingCard(activity).findViewById(R.id.imageCapture).performClick();
        Intent capture;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals((capture = shadowOf(activity).getNextStartedActivity()).getAction())) {
        }
        // The camera app writes the picture to the file it was given.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(activity.adapter.ongoingFragment.getMediaFile().getFile())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        StubServer.waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        HttpURLConnection images = (HttpURLConnection) new URL(app.getString(R.string.backend_url)
                + "AviLeap/activity_images?category=flight&flight_pk=5001").openConnection();
        images.setRequestProperty("session", PrefService.getInstance(app).getStringValue("AuthCode"));
        try (java.io.InputStream in = images.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"url_type\":\"image\""));
        }
    }

    @Test
    public void attachmentsCameraWantsAShotThenUploadsItAndTheDialogListsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(back);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // Sizes by internal format: 0x21 the picture's (JPEG), 0x22 the preview's.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(640, 480)).addOutputSize(0x22, new Size(320, 240)).build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        ChatGroupActivity activity = dashboard("supervisor4");
        ongoingCard(activity).findViewById(R.id.imageAttach).performClick();
        dialog(activity, "attachment").getView().findViewById(R.id.cam_icon).performClick();
        Intent shot = requireStarted(activity, CustomCameraActivity.class);
        assertEquals(5001, shot.getIntExtra("mergedId", 0));
        ActivityController<CustomCameraActivity> screen = Robolectric.buildActivity(CustomCameraActivity.class, shot).setup();
        CustomCameraActivity camera = screen.get();
        com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> cameras = ProcessCameraProvider.getInstance(camera);
        StubServer.waitFor(cameras::isDone);
        androidx.camera.core.CameraInfo info = cameras.get().getAvailableCameraInfos().get(0);
        StubServer.waitFor(() -> info.getCameraState().getValue().getType() == CameraState.Type.OPEN);
        camera.findViewById(R.id.camera_save_button).performClick();
        assertEquals("Please capture image", ShadowToast.getTextOfLatestToast());
        // The shadow capture session sends no frame: the shot is handed to the list as onImageSaved does.
        for (String name : new String[] {"stand-5001.jpg", "door-5001.jpg"}) {
            java.io.File file = new java.io.File(app.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            camera.photoListData.add(new ImageViewClass(file.getName(), android.net.Uri.fromFile(file), file, true));
        }
        camera.findViewById(R.id.camera_save_button).performClick();
        StubServer.waitFor(camera::isFinishing);
        screen.pause().stop().destroy();
        // Back on the dashboard, the dialog lists the flight's pictures again, both new ones with them.
        controller.pause().resume();
        RecyclerView pictures = dialog(activity, "attachment").getView().findViewById(R.id.pictures_Rv);
        StubServer.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);
    }

    /** The reason boxes of the flag filter's page, once the reasons are in. */
    private static RecyclerView flagReasons(DialogFragment filter) throws Exception {
        StubServer.waitFor(() -> {
            Fragment page = filter.getChildFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null
                    && ((RecyclerView) page.getView().findViewById(R.id.rvFlagReasons)).getChildCount() == 3;
        });
        return filter.getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rvFlagReasons);
    }

    @Test
    public void flagFilterAppliesTheTickedReasons() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor4");
        OngoingFragment ongoing = activity.adapter.ongoingFragment;
        ongoing.FilterList.performClick();
        DialogFragment filter = dialog(activity.getSupportFragmentManager(), "filters");
        ((CheckBox) flagReasons(filter).getChildAt(1).findViewById(R.id.flagReasonChcek)).setChecked(true);
        filter.getView().findViewById(R.id.applyFilter).performClick();
        assertEquals(java.util.Collections.singleton(2), ongoing.getMViewModel().getSelectedFlags());
        // 6E 204, the only ongoing flight, carries no flag: the list keeps none.
        StubServer.waitFor(() -> shows(activity, "No Ongoing Flights"));

        ongoing.FilterList.performClick();
        DialogFragment again = dialog(activity.getSupportFragmentManager(), "filters");
        assertTrue(((CheckBox) flagReasons(again).getChildAt(1).findViewById(R.id.flagReasonChcek)).isChecked());
    }

    @Test
    public void etaTimelineFromTheFlightsTurnaroundListsThePredictions() throws Exception {
        ChatGroupActivity activity = dashboard("supervisor1");
        ongoingCard(activity).performClick();
        TurnaroundActivity turnaround = Robolectric.buildActivity(TurnaroundActivity.class,
                requireStarted(activity, TurnaroundActivity.class)).setup().get();
        long asked = System.currentTimeMillis();
        turnaround.onOptionsItemSelected(new RoboMenuItem(R.id.overflowMenu_eta_pred));
        TimelineActivity timeline = Robolectric.buildActivity(TimelineActivity.class,
                requireStarted(turnaround, TimelineActivity.class)).setup().get();
        RecyclerView predictions = timeline.findViewById(R.id.recyclerView);
        StubServer.waitFor(() -> predictions.getAdapter() != null && predictions.getAdapter().getItemCount() == 2);
        assertEquals("ETA Timeline", ((androidx.appcompat.widget.Toolbar) timeline.findViewById(R.id.toolbar)).getTitle().toString());
        // The first prediction's ETA is an hour before the reply, at the airport's time (seed).
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
        hhmm.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        StubServer.waitFor(() -> predictions.getChildCount() == 2);
        String eta = ((TextView) predictions.getChildAt(0).findViewById(R.id.text_peta_value)).getText().toString();
        assertTrue(eta, eta.startsWith(hhmm.format(new Date(asked - 3600000)))
                || eta.startsWith(hhmm.format(new Date(System.currentTimeMillis() - 3600000))));
    }
}
