package com.lanmemex.com;

import static com.lanmemex.com.DashboardTest.shows;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static com.lanmemex.com.SignIn.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lanmemex.com.activities.ChatActivity;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.squareup.picasso.PicassoProvider;
import com.lanmemex.com.activities.SwipeActivity_2;
import com.lanmemex.com.activities.TurnaroundActivity;
import com.lanmemex.com.customObjects.ManualPost;
import com.lanmemex.com.dialogactivities.BreakdownEquipmentDialog;
import com.lanmemex.com.dialogactivities.CloseIssueActivity;
import com.lanmemex.com.dialogactivities.CreateIssueDialog;
import com.lanmemex.com.dialogactivities.SwipeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The Application is made in setUp, after the last test's statics are let go.
// A tall screen, so that every row of the Manual tab is laid out.
@Config(qualifiers = "h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class TurnaroundTest {
    private ApplicationCycle app;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        // Each test starts from the stand-in's seed: the flight's activities, issues and form.
        StubServer.restart(app);
        // Android creates the manifest's providers at process start; the issue list's photos
        // load through Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** The turnaround screen of 6E 204, opened from its card on the dashboard of a version-1 user. */
    private TurnaroundActivity turnaround() throws Exception {
        ChatGroupActivity dashboard = screens.open(ChatGroupActivity.class, routed(signIn("supervisor1", "ramp123")));
        StubServer.waitFor(() -> shows(dashboard, "6E 204"));
        dashboard.adapter.ongoingFragment.recyclerView.getChildAt(0).performClick();
        Intent next = startedIntent(dashboard, TurnaroundActivity.class);
        assertNotNull(next);
        TurnaroundActivity screen = screens.open(TurnaroundActivity.class, next);
        StubServer.waitFor(() -> shows(screen.recyclerView, "Chocks On"));
        return screen;
    }

    @Test
    public void flightCardOpensTheTurnaroundWithTheFlightsActivities() throws Exception {
        TurnaroundActivity screen = turnaround();
        assertTrue(shows(screen.getWindow().getDecorView(), "6E 204"));
        TabLayout tabs = screen.tabLayout;
        tabs.selectTab(tabs.getTabAt(1));
        StubServer.waitFor(() -> shows(screen.recyclerView, "Fueling"));
    }

    /** The list row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The Manual tab's activity row's menu item, tapped. */
    private static void activityMenu(TurnaroundActivity screen, String activity, int item) throws Exception {
        TabLayout tabs = screen.tabLayout;
        tabs.selectTab(tabs.getTabAt(1));
        StubServer.waitFor(() -> row(screen.recyclerView, activity) != null);
        row(screen.recyclerView, activity).findViewById(R.id.image_activityMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void manualActionStartsAnActivityAtTheFlightsArrival() throws Exception {
        TurnaroundActivity screen = turnaround();
        screen.findViewById(R.id.fab_instant).performClick();
        Intent[] next = new Intent[1];
        StubServer.waitFor(() -> (next[0] = startedIntent(screen, SwipeActivity_2.class)) != null);
        SwipeActivity_2 actions = screens.open(SwipeActivity_2.class, next[0]);
        RecyclerView list = actions.findViewById(R.id.instant_ParentView);
        StubServer.waitFor(() -> row(list, "Catering") != null);
        row(list, "Catering").findViewById(R.id.button_activity_action).performClick();
        // Catering is already on the flight's list, so the action is confirmed first.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.findViewById(R.id.button_confirm).performClick();
        ShadowLooper.idleMainLooper();
        SwipeDialog start = (SwipeDialog) actions.getSupportFragmentManager().findFragmentByTag("manualAction");
        StubServer.waitFor(() -> start.spinner_equipSelector.getAdapter() != null);
        String started = start.start_time_edit.getText().toString().substring(0, 5);
        start.button_confirm.performClick();
        StubServer.waitFor(() -> StubServer.posted(app).contains("\"code\":\"CATERING\""));
        assertTrue(StubServer.posted(app).contains("flogdate") && StubServer.posted(app).contains("\"devid\":\"CAT-02\""));
        // Back on the turnaround screen, which reloads as it comes to the front again
        screen.refreshData();
        screen.tabLayout.selectTab(screen.tabLayout.getTabAt(1));
        StubServer.waitFor(() -> shownTime(screen, "Catering", R.id.text_start).startsWith(started));
    }

    @Test
    public void endingAnActivityStoresItsEndTimeAndShowsIt() throws Exception {
        TurnaroundActivity screen = turnaround();
        activityMenu(screen, "Fueling", R.id.end_menu_btn);
        SwipeDialog end = (SwipeDialog) screen.getSupportFragmentManager().findFragmentByTag("manualAction");
        Date now = new Date();
        end.end_date_edit.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now));
        end.end_time_edit.setText("");
        end.button_confirm.performClick();
        assertEquals("Please enter time", end.end_time_edit.getError().toString());
        end.end_time_edit.setText(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        end.button_confirm.performClick();
        StubServer.waitFor(() -> StubServer.posted(app).contains("tlogdate"));
        String ended = new SimpleDateFormat("HH:mm", Locale.US).format(now);
        StubServer.waitFor(() -> shownTime(screen, "Fueling", R.id.text_end).startsWith(ended));
    }

    /** The time (R.id.text_start or text_end) the activity's row shows, or "" while it isn't listed. */
    private static String shownTime(TurnaroundActivity screen, String activity, int time) {
        View row = row(screen.recyclerView, activity);
        return row == null ? "" : ((TextView) row.findViewById(time)).getText().toString();
    }

    @Test
    public void breakdownReportNeedsRemarksAndIsStored() throws Exception {
        TurnaroundActivity screen = turnaround();
        activityMenu(screen, "Fueling", R.id.breakdown_menu_btn);
        BreakdownEquipmentDialog dialog = (BreakdownEquipmentDialog) screen.getSupportFragmentManager().findFragmentByTag("breakdown");
        View view = dialog.getView();
        assertEquals("Fuel Truck 1", ((TextInputLayout) view.findViewById(R.id.edit_equipName)).getEditText().getText().toString());
        view.findViewById(R.id.button_confirm).performClick();
        assertEquals("Please enter remarks", ((TextInputLayout) view.findViewById(R.id.edit_remarks)).getError().toString());
        ((TextInputLayout) view.findViewById(R.id.edit_remarks)).getEditText().setText("Hose leaking");
        view.findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        String posted = StubServer.posted(app);
        assertTrue(posted.contains("\"unserviceable_for\":\"Breakdown\"") && posted.contains("Hose leaking")
                && posted.contains("\"devid\":\"FUEL-01\""));
    }

    /** The Issues list of the turnaround screen. */
    private static void showIssues(TurnaroundActivity screen, String issue) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.overflowMenu_issues);
        StubServer.waitFor(() -> row(screen.recyclerView, issue) != null);
    }

    @Test
    public void issueNeedsTitleRemarksAndPhotoThenIsListed() throws Exception {
        TurnaroundActivity screen = turnaround();
        screen.findViewById(R.id.fab_newIssue).performClick();
        ShadowLooper.idleMainLooper();
        CreateIssueDialog dialog = (CreateIssueDialog) screen.getSupportFragmentManager().findFragmentByTag("createIssue");
        StubServer.waitFor(() -> dialog.binding.spinnerFlighttype.getCount() == 2 && dialog.binding.editTime.getCount() == 2);
        dialog.binding.buttonConfirm.performClick();
        assertEquals("Please Enter Title for Issue", dialog.binding.editRegno.getError().toString());
        assertEquals("Please Enter Remarks for Issue", dialog.binding.editBay.getError().toString());
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        dialog.binding.editRegno.getEditText().setText("Missing chocks");
        dialog.binding.editBay.getEditText().setText("Nose gear chocks missing at bay 14");
        ((Spinner) dialog.binding.editTime).setSelection(1);
        // What a gallery pick leaves behind
        dialog.binding.imageBtnTime.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        dialog.isImageSelected = true;
        dialog.isImageFromGallery = true;
        dialog.binding.buttonConfirm.performClick();
        StubServer.waitFor(() -> "Issue created".equals(ShadowToast.getTextOfLatestToast()));
        String posted = StubServer.posted(app);
        assertTrue(posted.contains("\"Issue\":\"Missing chocks\"") && posted.contains("\"ResponsibilityId\":12"));
        // The screen reloads its issues: the new one is listed under the first.
        showIssues(screen, "Damaged ULD");
        StubServer.waitFor(() -> screen.getManualPostAdapter().postList.stream()
                .anyMatch(p -> "Missing chocks".equals(((ManualPost) p).postTitle)));
    }

    @Test
    public void issueOpensWithItsCommentsTakesOneAndCloses() throws Exception {
        TurnaroundActivity screen = turnaround();
        showIssues(screen, "Damaged ULD");
        row(screen.recyclerView, "Damaged ULD").performClick();
        ChatActivity chat = screens.open(ChatActivity.class, startedIntent(screen, ChatActivity.class));
        View page = chat.getWindow().getDecorView();
        StubServer.waitFor(() -> shows(page, "Damaged ULD") && shows(page, "Cargo team informed"));
        assertTrue(shows(page, "ULD AKE 1234 has a torn base"));

        chat.findViewById(R.id.button_sendComment).performClick();
        assertEquals("Please Enter Valid Text", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.edit_newComment)).setText("Replacement ULD on its way");
        chat.findViewById(R.id.button_sendComment).performClick();
        StubServer.waitFor(() -> shows(page, "Replacement ULD on its way"));

        chat.findViewById(R.id.text_closeIssue).performClick();
        Intent close = startedIntent(chat, CloseIssueActivity.class);
        CloseIssueActivity closing = screens.open(CloseIssueActivity.class, close);
        ((EditText) closing.findViewById(R.id.edit_comment)).setText("ULD swapped");
        closing.findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(closing::isFinishing);
        shadowOf(chat).receiveResult(close, shadowOf(closing).getResultCode(), shadowOf(closing).getResultIntent());
        StubServer.waitFor(() -> shows(page, "ULD swapped"));
        assertTrue(StubServer.posted(app).contains("\"Text\":\"ULD swapped\""));
    }
}
