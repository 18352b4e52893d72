package com.lanmemex.com;

import static com.lanmemex.com.DashboardTest.shows;
import static com.lanmemex.com.SignIn.requireStarted;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.lanmemex.com.util.PrefService;

import com.google.android.material.navigation.NavigationView;
import com.lanmemex.com.activities.AlertsActivity;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.CustomCameraActivity;
import com.lanmemex.com.activities.SmartAlertActivity;
import com.lanmemex.com.activities.ViewAllAlertsActivity;
import com.lanmemex.com.adapters.ImageViewClass;
import com.lanmemex.com.dialogactivities.AssignTaskDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

// The Application is made in setUp, after the last test's statics are let go.
// A tall screen, so that every row of the lists and the alert's history is laid out.
@Config(qualifiers = "h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    private ApplicationCycle app;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    @After
    public void tearDown() {
        screens.close();
        // The session stays stored in the app's preferences object, which outlives the test:
        // a later test that starts the app without signing in must not find it.
        PrefService.getInstance(ApplicationProvider.getApplicationContext()).clearSharedPref();
    }

    private ChatGroupActivity dashboard() throws Exception {
        ChatGroupActivity activity = screens.open(ChatGroupActivity.class, routed(signIn("supervisor", "ramp123")));
        StubServer.waitFor(() -> shows(activity, "6E 204"));
        return activity;
    }

    private static boolean lists(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    @Test
    @Config(qualifiers = "h470dp") // short enough for the list to scroll
    public void alertsListShowsTheDaysAlertsAndPagesOn() throws Exception {
        ChatGroupActivity dashboard = dashboard();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view_newer);
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_alerts));
        AlertsActivity alerts = screens.open(dashboard, AlertsActivity.class);
        RecyclerView list = alerts.findViewById(R.id.recyclerView);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertTrue(lists(alerts, "6E 204: COBT revised (+5 min)"));
        list.scrollBy(0, 100000);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    /** Taps the dashboard's alert button, as its touch listener sees a tap, and gives the popup. */
    private PopupWindow alertPopup(ChatGroupActivity dashboard) throws Exception {
        View button = dashboard.findViewById(R.id.fabContainer);
        StubServer.waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void smartAlertListCountsItsTabsAndOpensAnAlert() throws Exception {
        ChatGroupActivity dashboard = dashboard();
        alertPopup(dashboard).getContentView().findViewById(R.id.showAll).performClick();
        ViewAllAlertsActivity all = screens.open(dashboard, ViewAllAlertsActivity.class);
        StubServer.waitFor(() -> lists(all, "All (1)") && lists(all, "Late chocks on"));
        RecyclerView rows = all.findViewById(R.id.alertsRv);
        rows.getChildAt(0).performClick();
        assertTrue(requireStarted(all, SmartAlertActivity.class).getStringExtra("smartAlert").contains("\"alert_id\":901"));
    }

    /** The smart alert a supervisor opens from the dashboard's alert button, its detail loaded. */
    private SmartAlertActivity smartAlert() throws Exception {
        ChatGroupActivity dashboard = dashboard();
        PopupWindow popup = alertPopup(dashboard);
        ((RecyclerView) popup.getContentView().findViewById(R.id.alertsRv)).getChildAt(0).performClick();
        SmartAlertActivity alert = screens.open(dashboard, SmartAlertActivity.class);
        StubServer.waitFor(() -> "T-901".equals(((TextView) alert.findViewById(R.id.taskId)).getText().toString()));
        assertEquals(View.VISIBLE, alert.findViewById(R.id.acknowledgeBtn).getVisibility());
        return alert;
    }

    private static SmartAlertActivity acknowledged(SmartAlertActivity alert) throws Exception {
        alert.findViewById(R.id.acknowledgeBtn).performClick();
        StubServer.waitFor(() -> alert.findViewById(R.id.submitBtn).getVisibility() == View.VISIBLE
                && lists(alert, "Acknowledged by Asha Rao"));
        return alert;
    }

    @Test
    public void acknowledgingIsStoredAndSwapsInTheSubmitButton() throws Exception {
        SmartAlertActivity alert = acknowledged(smartAlert());
        assertEquals(View.GONE, alert.findViewById(R.id.acknowledgeBtn).getVisibility());
        assertEquals("Acknowledged", ((TextView) alert.findViewById(R.id.taskStatus)).getText().toString());
    }

    @Test
    public void takingAnActionStoresItsRemark() throws Exception {
        SmartAlertActivity alert = acknowledged(smartAlert());
        ((EditText) alert.findViewById(R.id.enterRemarks)).setText("Chocks placed, crew informed");
        alert.findViewById(R.id.submitBtn).performClick();
        StubServer.waitFor(() -> lists(alert, "Action taken by Asha Rao") && lists(alert, "Chocks placed, crew informed"));
        assertTrue(StubServer.posted(alert).contains("SmartAlerts/ActionTaken"));
    }

    @Test
    public void aRemarkNeedsTextAndIsSavedWithoutAPhoto() throws Exception {
        SmartAlertActivity alert = smartAlert();
        alert.findViewById(R.id.saveAction).performClick();
        assertEquals("Please Enter Remarks to Save.", ShadowToast.getTextOfLatestToast());
        ((EditText) alert.findViewById(R.id.enterRemarks)).setText("Ground crew on the way");
        alert.findViewById(R.id.saveAction).performClick();
        StubServer.waitFor(() -> "Remark Successfully Updated".equals(ShadowToast.getTextOfLatestToast())
                && lists(alert, "Ground crew on the way"));
    }

    /** Hands the alert what the camera screen hands back once a photo (bay14.jpg) is taken. */
    private void photoTaken(SmartAlertActivity alert) throws Exception {
        File dir = Files.createTempDirectory("alert-photos").toFile();
        File photo = new File(dir, "bay14.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<ImageViewClass> photos = new ArrayList<>();
        Uri shot = Uri.parse("content://camera.test/photos/bay14.jpg");
        shadowOf(app.getContentResolver()).registerInputStream(shot, new java.io.ByteArrayInputStream(Files.readAllBytes(photo.toPath())));
        photos.add(new ImageViewClass("1", shot, photo, false));
        alert.onAlertImageCapture(photos, dir);
    }

    @Test
    public void aPhotoIsSavedWithItsRemark() throws Exception {
        SmartAlertActivity alert = smartAlert();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        alert.findViewById(R.id.imageAttach).performClick();
        requireStarted(alert, CustomCameraActivity.class);
        photoTaken(alert);
        ((EditText) alert.findViewById(R.id.enterRemarks)).setText("Chock photo");
        alert.findViewById(R.id.saveAction).performClick();
        StubServer.waitFor(() -> "Remark Successfully Updated".equals(ShadowToast.getTextOfLatestToast())
                && lists(alert, "Remark added by Asha Rao") && lists(alert, "Chock photo"));
        assertTrue(StubServer.posted(alert).contains("bay14.jpg"));
    }

    @Test
    public void theNextRemarkGoesWithoutTheLastRemarksPhoto() throws Exception {
        SmartAlertActivity alert = smartAlert();
        photoTaken(alert);
        EditText remarks = alert.findViewById(R.id.enterRemarks);
        remarks.setText("Chock photo");
        alert.findViewById(R.id.saveAction).performClick();
        StubServer.waitFor(() -> remarks.length() == 0 && lists(alert, "Chock photo"));
        int sent = StubServer.posted(alert).split("bay14.jpg", -1).length;
        assertEquals(0, ((RecyclerView) alert.findViewById(R.id.rvPreview)).getAdapter().getItemCount());
        remarks.setText("Crew informed");
        alert.findViewById(R.id.saveAction).performClick();
        StubServer.waitFor(() -> remarks.length() == 0 && lists(alert, "Crew informed"));
        assertEquals(sent, StubServer.posted(alert).split("bay14.jpg", -1).length);
    }

    @Test
    public void assigningToARoleIsStoredAndShown() throws Exception {
        SmartAlertActivity alert = smartAlert();
        alert.findViewById(R.id.assignedToLayout).performClick();
        ShadowLooper.idleMainLooper();
        assign(alert);
    }

    @Test
    public void theAssignDialogComesBackWithTheScreenAfterARotationAndStillAssigns() throws Exception {
        SmartAlertActivity alert = smartAlert();
        alert.findViewById(R.id.assignedToLayout).performClick();
        ShadowLooper.idleMainLooper();
        SmartAlertActivity turned = screens.recreate(alert);
        StubServer.waitFor(() -> "T-901".equals(((TextView) turned.findViewById(R.id.taskId)).getText().toString()));
        assign(turned);
    }

    /** Assigns the alert to the first role of the open assign dialog, with a remark; the alert shows it. */
    private static void assign(SmartAlertActivity alert) throws Exception {
        AssignTaskDialog dialog = (AssignTaskDialog) alert.getSupportFragmentManager().findFragmentByTag("assign");
        RecyclerView roles = dialog.getDialog().findViewById(R.id.rv_users_list);
        assertTrue(shows(roles.getChildAt(0), "Ramp Supervisor"));
        roles.getChildAt(0).findViewById(R.id.selectedUser).performClick();
        ((EditText) dialog.getDialog().findViewById(R.id.enter_remarks)).setText("Please check chocks");
        dialog.getDialog().findViewById(R.id.assign_btn).performClick();
        StubServer.waitFor(() -> "Ramp Supervisor".equals(((TextView) alert.findViewById(R.id.AssignedTo)).getText().toString())
                && lists(alert, "Assigned to Ramp Supervisor by Asha Rao"));
    }
}
