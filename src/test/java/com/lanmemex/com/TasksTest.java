package com.lanmemex.com;

import static com.lanmemex.com.DashboardTest.shows;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.lanmemex.com.util.PrefService;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.TaskViewActivity;
import com.lanmemex.com.activities.TerminalViewActivity;
import com.lanmemex.com.activities.UserManualAction;
import com.lanmemex.com.adapters.SwipeAdapter;
import com.lanmemex.com.dialogactivities.BreakdownEquipmentDialog;
import com.lanmemex.com.dialogactivities.TaskCalendarFragment;
import com.lanmemex.com.dialogactivities.taskActionsDialog;
import com.lanmemex.com.dialogactivities.taskFilterDialog;
import com.lanmemex.com.dialogactivities.taskViewAlertsView;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.modelLayer.response_models.taskViewSubClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The Application is made in setUp, after the last test's statics are let go.
// A tall screen, so that every row of the lists and the alert's history is laid out.
@Config(qualifiers = "h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        SignIn.freshApp();
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // The session stays stored in the app's preferences object, which outlives the test:
        // a later test that starts the app without signing in must not find it.
        PrefService.getInstance(ApplicationProvider.getApplicationContext()).clearSharedPref();
    }

    /** The task dashboard an operator lands on after signing in, today's tasks listed. */
    private TaskViewActivity taskView() throws Exception {
        Intent next = routed(signIn("operator", "ramp456"));
        ActivityController<TaskViewActivity> c = Robolectric.buildActivity(TaskViewActivity.class, next).setup();
        controller = c;
        TaskViewActivity activity = c.get();
        StubServer.waitFor(() -> shows(activity.getWindow().getDecorView(), "Terminal sweep"));
        return activity;
    }

    private static boolean lists(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The row of the task list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void dashboardListsTheOperatorsTasksOfTheChosenDay() throws Exception {
        TaskViewActivity activity = taskView();
        assertTrue(lists(activity, "6E 204") && lists(activity, "AI 501"));
        activity.findViewById(R.id.calender_right).performClick();
        StubServer.waitFor(() -> lists(activity, "Shift briefing"));
        assertFalse(lists(activity, "6E 204") || lists(activity, "Terminal sweep"));
    }

    @Test
    public void theSidePickedForAStepStaysPickedWhenItsRowIsDrawnAgain() throws Exception {
        TaskViewActivity activity = taskView();
        RecyclerView list = activity.findViewById(R.id.rvFlightCommonActions);
        // A tap marks the flight's row open; it shows its steps when drawn again.
        row(list, "6E 204").performClick();
        list.getAdapter().notifyDataSetChanged();
        StubServer.waitFor(() -> activity.findViewById(R.id.frSpinner) != null
                && activity.findViewById(R.id.frSpinner).getVisibility() == View.VISIBLE);
        RecyclerView steps = row(list, "6E 204").findViewById(R.id.rv_sub_flight_common_actions);
        taskViewSubClass bridge = (taskViewSubClass) ((SwipeAdapter) steps.getAdapter()).getDifferer().getCurrentList().get(0);
        ((Spinner) activity.findViewById(R.id.frSpinner)).setSelection(1);
        StubServer.waitFor(() -> bridge.getSelectedFrontRare() == 1);
        // The row drawn again, as when it is scrolled away and back.
        list.getAdapter().notifyDataSetChanged();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(1, bridge.getSelectedFrontRare());
        assertEquals("Rear", ((Spinner) activity.findViewById(R.id.frSpinner)).getSelectedItem());
    }

    @Test
    public void alertMenuShowsTheDaysTaskAlerts() throws Exception {
        TaskViewActivity activity = taskView();
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.taskMenu_alert));
        ShadowLooper.idleMainLooper();
        taskViewAlertsView dialog = (taskViewAlertsView) activity.getSupportFragmentManager().findFragmentByTag("taskViewAlerts");
        StubServer.waitFor(() -> shows(dialog.getDialog().getWindow().getDecorView(), "Bay 14 change for 6E 204"));
    }

    @Test
    public void calendarShowsTheOperatorsShiftOfTheDay() throws Exception {
        TaskViewActivity activity = taskView();
        activity.findViewById(R.id.calenderDate).performClick();
        ShadowLooper.idleMainLooper();
        TaskCalendarFragment calendar = (TaskCalendarFragment) activity.getSupportFragmentManager().findFragmentByTag("TaskViewActivity");
        StubServer.waitFor(() -> "MORNING".equals(((TextView) calendar.getView().findViewById(R.id.tv_shift_title)).getText().toString()));
    }

    private static void filter(TaskViewActivity activity, int... boxes) {
        activity.findViewById(R.id.taskFilter).performClick();
        ShadowLooper.idleMainLooper();
        taskFilterDialog dialog = (taskFilterDialog) activity.getSupportFragmentManager().findFragmentByTag("tag");
        for (int box : boxes) {
            ((CheckBox) dialog.getDialog().findViewById(box)).performClick();
        }
        dialog.getDialog().findViewById(R.id.button_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void filterNarrowsTheListByKindAndStatus() throws Exception {
        TaskViewActivity activity = taskView();
        filter(activity, R.id.checkBoxCommon);
        StubServer.waitFor(() -> !lists(activity, "6E 204"));
        assertTrue(lists(activity, "Terminal sweep"));
        filter(activity, R.id.checkBoxFlights, R.id.checkBoxCompleted);
        StubServer.waitFor(() -> lists(activity, "AI 501"));
        assertFalse(lists(activity, "6E 204") || lists(activity, "Terminal sweep"));
    }

    @Test
    public void startingACommonTaskIsStoredAndItsButtonTurnsToEnd() throws Exception {
        TaskViewActivity activity = taskView();
        RecyclerView list = activity.findViewById(R.id.rvFlightCommonActions);
        Button action = row(list, "Terminal sweep").findViewById(R.id.button_activity_action);
        assertEquals("Start", action.getText().toString());
        action.performClick();
        StubServer.waitFor(() -> {
            Button now = row(list, "Terminal sweep").findViewById(R.id.button_activity_action);
            return now.getVisibility() == View.VISIBLE && now.getText().toString().equals("End");
        });
        assertTrue(StubServer.posted(activity).contains("\"logid\":8001"));
    }

    @Test
    public void aTaskActionReportsItsEquipmentBrokenDown() throws Exception {
        TaskViewActivity activity = taskView();
        RecyclerView list = activity.findViewById(R.id.rvFlightCommonActions);
        row(list, "Terminal sweep").performClick();
        ShadowLooper.idleMainLooper();
        taskActionsDialog actions = (taskActionsDialog) activity.getSupportFragmentManager().findFragmentByTag("tag");
        actions.getDialog().findViewById(R.id.reportBreakDown).performClick();
        ShadowLooper.idleMainLooper();
        BreakdownEquipmentDialog breakdown = (BreakdownEquipmentDialog) activity.getSupportFragmentManager().findFragmentByTag("breakdown");
        TextInputLayout name = breakdown.getDialog().findViewById(R.id.edit_equipName);
        assertEquals("Sweeper 2", name.getEditText().getText().toString());
        breakdown.getDialog().findViewById(R.id.button_confirm).performClick();
        assertEquals("Please enter remarks", ((TextInputLayout) breakdown.getDialog().findViewById(R.id.edit_remarks)).getError());
        ((TextInputLayout) breakdown.getDialog().findViewById(R.id.edit_remarks)).getEditText().setText("Brush motor failed");
        breakdown.getDialog().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        String posted = StubServer.posted(activity);
        assertTrue(posted.contains("equipments/profile") && posted.contains("Brush motor failed") && posted.contains("\"devid\":\"8001\""));
    }

    @Test
    public void manualActionRecordsTheChosenTime() throws Exception {
        TaskViewActivity tasks = taskView();
        NavigationView drawer = tasks.findViewById(R.id.nav_view_new);
        tasks.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_user_manual_action));
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(UserManualAction.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
        ActivityController<UserManualAction> c = Robolectric.buildActivity(UserManualAction.class, next).setup();
        controller = c;
        UserManualAction activity = c.get();
        StubServer.waitFor(() -> lists(activity, "Terminal sweep"));
        RecyclerView list = activity.findViewById(R.id.rvManualAction);
        View status = list.getChildAt(0).findViewById(R.id.imageButton_status);
        status.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(23, 58);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        StubServer.waitFor(() -> list.getChildCount() > 0
                && "23:58".equals(((TextView) list.getChildAt(0).findViewById(R.id.text_startTime)).getText().toString()));
        assertTrue(StubServer.posted(activity).contains("request_from=manual_actions"));
    }

    @Test
    public void terminalViewShowsTheFlightsResourcesBySide() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        ActivityController<ChatGroupActivity> dash = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        controller = dash;
        // The dashboard asks for the airport's map layers, which the terminal view draws.
        StubServer.waitFor(() -> DashboardTest.shows(dash.get(), "6E 204")
                && !"N/A".equals(TemporaryData.getInstance().getStringValue("AviLeap/airports/layers")));
        dash.get().adapter.ongoingFragment.recyclerView.getChildAt(0).performClick();
        Intent terminal = shadowOf(dash.get()).getNextStartedActivity();
        while (!TerminalViewActivity.class.getName().equals(terminal.getComponent() == null ? null : terminal.getComponent().getClassName())) {
            terminal = shadowOf(dash.get()).getNextStartedActivity();
        }
        ActivityController<TerminalViewActivity> c = Robolectric.buildActivity(TerminalViewActivity.class, terminal).setup();
        TerminalViewActivity activity = c.get();
        try {
            StubServer.waitFor(() -> lists(activity, "Loader"));
            assertEquals("3", ((TextView) activity.findViewById(R.id.text_total_manpower)).getText().toString());
            assertEquals("2/2", ((TextView) ((ViewGroup) ((RecyclerView) activity.findViewById(R.id.rv_terminal_view))
                    .getChildAt(0)).findViewById(R.id.text_count)).getText().toString());
            TabLayout tabs = activity.findViewById(R.id.tabLayout_resourceType);
            assertEquals("Lockside", tabs.getTabAt(1).getText().toString());
            tabs.selectTab(tabs.getTabAt(1));
            StubServer.waitFor(() -> lists(activity, "Check-in agent") && !lists(activity, "Loader"));
        } finally {
            c.pause().stop().destroy();
        }
    }
}
