package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.ShiftRosterActivity;
import com.lanmemex.com.dialogactivities.DialogChangeShift;
import com.lanmemex.com.dialogactivities.DialogRosterFilter;
import com.lanmemex.com.dialogactivities.EditCheckInTimes;
import com.lanmemex.com.dialogactivities.MarkAbsentDialog;
import com.lanmemex.com.helperClasses.TimePickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The Application is made in setUp, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class ShiftRosterTest {
    private ApplicationCycle app;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    @After
    public void tearDown() {
        screens.close();
        // The token store outlives the test: a later test class starts signed out.
        com.lanmemex.com.util.PrefService.getInstance(app).clearSharedPref();
    }

    /**
     * The roster, opened from the dashboard's drawer, showing today's five entries. The stand-in
     * keeps its state for the whole run, so each test changes its own employee: Sana (absence),
     * Meena (check-in), Vikram (shift); Ravi and Arjun stay as seeded.
     */
    private ShiftRosterActivity roster() throws Exception {
        ChatGroupActivity home = screens.open(ChatGroupActivity.class, routed(signIn("supervisor", "ramp123")));
        StubServer.waitFor(() -> DashboardTest.shows(home, "6E 204"));
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view_newer)).getMenu();
        home.onNavigationItemSelected(menu.findItem(R.id.shift_roaster));
        Intent started = null;
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ShiftRosterActivity.class.getName())) {
                started = i;
            }
        }
        ShiftRosterActivity activity = screens.open(ShiftRosterActivity.class, started);
        StubServer.waitFor(() -> rows(activity) == 5);
        return activity;
    }

    private static int rows(ShiftRosterActivity activity) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.roasterRv);
        return list.getAdapter().getItemCount();
    }

    /** The list row of the named employee (scrolled into view), or null. */
    private static View row(ShiftRosterActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.roasterRv);
        for (int i = 0; i < activity.getRoasterList().size(); i++) {
            if (name.equals(activity.getRoasterList().get(i).getEmployee_name())) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.empName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String shown(ShiftRosterActivity activity, String name, int viewId) {
        ShadowLooper.idleMainLooper();
        View row = row(activity, name);
        return row == null ? null : ((TextView) row.findViewById(viewId)).getText().toString();
    }

    /** Picks the item at position in a drop-down list, as a tap on it does. */
    private static void choose(AutoCompleteTextView list, int position) {
        list.getOnItemClickListener().onItemClick(new ListView(list.getContext()), new View(list.getContext()), position, position);
    }

    @Test
    public void listShowsTheDaysEntriesWithShiftAttendanceAndCheckIn() throws Exception {
        ShiftRosterActivity activity = roster();
        assertEquals("M", shown(activity, "Ravi Kumar", R.id.shiftText));
        assertEquals("Active", shown(activity, "Ravi Kumar", R.id.empStatus));
        assertEquals("05:55", shown(activity, "Ravi Kumar", R.id.shiftStart));
        assertEquals("NA", shown(activity, "Ravi Kumar", R.id.shiftEnd));
        assertEquals("Inactive", shown(activity, "Arjun Das", R.id.empStatus));
        assertEquals(Integer.valueOf(30), activity.getRoasterList().get(2).getOt_data().getTotal_ot());
    }

    @Test
    public void searchAndShiftFilterNarrowTheList() throws Exception {
        ShiftRosterActivity activity = roster();
        activity.binding.searchRoaster.setQuery("meena", true);
        StubServer.waitFor(() -> rows(activity) == 1 && row(activity, "Meena Iyer") != null);
        activity.binding.searchRoaster.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        StubServer.waitFor(() -> rows(activity) == 5);

        activity.binding.filterRoaster.performClick();
        ShadowLooper.idleMainLooper();
        DialogRosterFilter filter = (DialogRosterFilter) activity.getSupportFragmentManager().findFragmentByTag("filter");
        AutoCompleteTextView shifts = filter.binding.shiftSpinner;
        assertEquals("E", shifts.getAdapter().getItem(2));
        choose(shifts, 2);
        filter.binding.applyFilterBtn.performClick();
        StubServer.waitFor(() -> rows(activity) == 1 && row(activity, "Arjun Das") != null);
    }

    @Test
    public void reopenedFilterKeepsItsShiftWhenAppliedAgain() throws Exception {
        ShiftRosterActivity activity = roster();
        activity.binding.filterRoaster.performClick();
        ShadowLooper.idleMainLooper();
        DialogRosterFilter filter = (DialogRosterFilter) activity.getSupportFragmentManager().findFragmentByTag("filter");
        choose(filter.binding.shiftSpinner, 2);
        filter.binding.applyFilterBtn.performClick();
        StubServer.waitFor(() -> rows(activity) == 1 && row(activity, "Arjun Das") != null);

        // Reopened, the dialog shows shift E; Apply without touching it keeps that filter.
        activity.binding.filterRoaster.performClick();
        ShadowLooper.idleMainLooper();
        DialogRosterFilter again = (DialogRosterFilter) activity.getSupportFragmentManager().findFragmentByTag("filter");
        assertEquals("E", again.binding.shiftSpinner.getText().toString());
        again.binding.applyFilterBtn.performClick();
        assertEquals("E", activity.getShift_title());
        StubServer.waitFor(() -> rows(activity) == 1 && row(activity, "Arjun Das") != null);
    }

    @Test
    public void rosterDialogsComeBackWithTheScreenAfterARotation() throws Exception {
        ShiftRosterActivity activity = roster();
        // The check-in editor, re-created with the screen, saves through the new screen.
        row(activity, "Ravi Kumar").findViewById(R.id.shiftNameCard).performClick();
        activity.binding.detailAction.performClick();
        ShadowLooper.idleMainLooper();
        ShiftRosterActivity edited = screens.recreate(activity);
        ShadowLooper.idleMainLooper();
        EditCheckInTimes times = (EditCheckInTimes) edited.getSupportFragmentManager().findFragmentByTag("Report");
        times.getView().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "Timings updated successfully".equals(ShadowToast.getTextOfLatestToast()) && rows(edited) == 5);

        row(edited, "Vikram Rao").findViewById(R.id.editShiftRoaster).performClick();
        ShadowLooper.idleMainLooper();
        ShiftRosterActivity turned = screens.recreate(edited);
        ShadowLooper.idleMainLooper();
        DialogChangeShift shift = (DialogChangeShift) turned.getSupportFragmentManager().findFragmentByTag("Shift");
        assertEquals("N", ((AutoCompleteTextView) shift.getView().findViewById(R.id.select_shift_spinner)).getAdapter().getItem(2));
        shift.dismiss();
        StubServer.waitFor(() -> rows(turned) == 5);

        row(turned, "Ravi Kumar").findViewById(R.id.statusCard).performClick();
        turned.binding.detailAction.performClick();
        ShadowLooper.idleMainLooper();
        ShiftRosterActivity again = screens.recreate(turned);
        ShadowLooper.idleMainLooper();
        MarkAbsentDialog absent = (MarkAbsentDialog) again.getSupportFragmentManager().findFragmentByTag("Report");
        assertEquals("Sick leave", ((AutoCompleteTextView) absent.getView().findViewById(R.id.spinner_reasons)).getAdapter().getItem(1));
        absent.dismiss();
        StubServer.waitFor(() -> rows(again) == 5);

        // The filter, re-created with the screen, applies to the new screen.
        again.binding.filterRoaster.performClick();
        ShadowLooper.idleMainLooper();
        ShiftRosterActivity last = screens.recreate(again);
        ShadowLooper.idleMainLooper();
        DialogRosterFilter filter = (DialogRosterFilter) last.getSupportFragmentManager().findFragmentByTag("filter");
        AutoCompleteTextView shifts = filter.binding.shiftSpinner;
        // The restored field text may have narrowed the drop-down's list: the whole list, as on opening.
        ((android.widget.Filterable) shifts.getAdapter()).getFilter().filter(null);
        StubServer.waitFor(() -> shifts.getAdapter().getCount() == 5);
        choose(shifts, 2);
        filter.binding.applyFilterBtn.performClick();
        StubServer.waitFor(() -> rows(last) == 1 && row(last, "Arjun Das") != null);
    }

    @Test
    public void markingAbsentStoresTheReasonAndShowsInactive() throws Exception {
        ShiftRosterActivity activity = roster();
        row(activity, "Sana Sheikh").findViewById(R.id.statusCard).performClick();
        assertEquals("Mark absent", activity.binding.detailAction.getText().toString());
        activity.binding.detailAction.performClick();
        ShadowLooper.idleMainLooper();
        MarkAbsentDialog dialog = (MarkAbsentDialog) activity.getSupportFragmentManager().findFragmentByTag("Report");
        AutoCompleteTextView reasons = dialog.getView().findViewById(R.id.spinner_reasons);
        choose(reasons, 0);
        dialog.getView().findViewById(R.id.button_confirm).performClick();
        assertEquals("Please select a valid reason.", ShadowToast.getTextOfLatestToast());
        choose(reasons, 1);
        dialog.getView().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "Inactive".equals(shown(activity, "Sana Sheikh", R.id.empStatus)));
        assertTrue(StubServer.posted(app).contains("\"comments\":\"Sick leave\""));
    }

    @Test
    public void checkInTimeIsStoredAndShownInTheList() throws Exception {
        ShiftRosterActivity activity = roster();
        row(activity, "Meena Iyer").findViewById(R.id.shiftNameCard).performClick();
        assertEquals("Edit check-in / check-out", activity.binding.detailAction.getText().toString());
        activity.binding.detailAction.performClick();
        ShadowLooper.idleMainLooper();
        EditCheckInTimes dialog = (EditCheckInTimes) activity.getSupportFragmentManager().findFragmentByTag("Report");
        dialog.getView().findViewById(R.id.check_in_date).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerFragment picker = (TimePickerFragment) dialog.getChildFragmentManager().findFragmentByTag("BLE_TAG");
        picker.getBinding().timePicker.setHour(6);
        picker.getBinding().timePicker.setMinute(10);
        picker.getBinding().btnClose.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) dialog.getView().findViewById(R.id.check_in_date)).getText().toString().endsWith(" 06:10"));
        dialog.getView().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "06:10".equals(shown(activity, "Meena Iyer", R.id.shiftStart)));
    }

    @Test
    public void shiftChangeNeedsANewShiftThenIsStoredAndShown() throws Exception {
        ShiftRosterActivity activity = roster();
        row(activity, "Vikram Rao").findViewById(R.id.editShiftRoaster).performClick();
        ShadowLooper.idleMainLooper();
        DialogChangeShift dialog = (DialogChangeShift) activity.getSupportFragmentManager().findFragmentByTag("Shift");
        dialog.getView().findViewById(R.id.button_confirm).performClick();
        assertEquals("Please Select new Shift", ShadowToast.getTextOfLatestToast());
        AutoCompleteTextView shifts = dialog.getView().findViewById(R.id.select_shift_spinner);
        assertEquals("N", shifts.getAdapter().getItem(2));
        choose(shifts, 2);
        dialog.getView().findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> "N".equals(shown(activity, "Vikram Rao", R.id.shiftText)));
        String posted = StubServer.posted(app);
        assertTrue(posted.contains("\"shift_title\":\"N\""));
        // No reason typed: none is sent (not the text "null").
        assertFalse(posted.contains("\"reason\":\"null\""));
    }
}
