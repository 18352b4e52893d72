package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.TRCReportActivity;
import com.lanmemex.com.adapters.GroupAdapter;
import com.lanmemex.com.customObjects.ChatGroups;
import com.akexorcist.snaptimepicker.SnapTimePickerDialog;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanmemex.com.dialogactivities.SignatureDialog;
import com.lanmemex.com.fragments.ArrivalTRCFragment;
import com.lanmemex.com.fragments.DepartureTRCFragment;
import com.lanmemex.com.fragments.SLATRCFragment;
import com.lanmemex.com.fragments.TAT_TRC_ReportFragment;
import com.lanmemex.com.fragments.TRCChecklistFragment;
import com.lanmemex.com.fragments.TRCSignatureFragment;
import com.lanmemex.com.fragments.OngoingFragment;
import com.lanmemex.com.helperClasses.CoachTimeFragment;
import com.lanmemex.com.helperClasses.TimePickerFragment;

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
import org.robolectric.shadows.ShadowToast;

// The Application is made in setUp, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall screen, so that every tab's rows are laid out below the action bar.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class TrcReportTest {
    private ApplicationCycle app;
    private ActivityController<ChatGroupActivity> dashboard;
    private ActivityController<TRCReportActivity> report;
    private Intent trcIntent;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        // Each test starts from the seed's report of flight 5001 (a submitted one opens read-only).
        StubServer.restart(app);
    }

    @After
    public void tearDown() {
        if (report != null && !report.get().isDestroyed()) {
            report.pause().stop().destroy();
        }
        if (dashboard != null && !dashboard.get().isDestroyed()) {
            dashboard.pause().stop().destroy();
        }
        // The token store outlives the test: a later test class starts signed out.
        com.lanmemex.com.util.PrefService.getInstance(app).clearSharedPref();
    }

    /** The TRC report of the first ongoing flight (6E 204), opened from its card's TRC button. */
    private TRCReportActivity openReport() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        dashboard = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        ChatGroupActivity activity = dashboard.get();
        StubServer.waitFor(() -> DashboardTest.shows(activity, "6E 204"));
        return fromCard();
    }

    /** The report opened from the first ongoing card's TRC button. */
    private TRCReportActivity fromCard() throws Exception {
        ChatGroupActivity activity = dashboard.get();
        OngoingFragment ongoing = activity.adapter.ongoingFragment;
        ongoing.onListTRCReport(firstFlight(ongoing), 0);
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(TRCReportActivity.class.getName())) {
                trcIntent = started;
            }
        }
        return reopen();
    }

    private static ChatGroups firstFlight(OngoingFragment ongoing) {
        return (ChatGroups) ((GroupAdapter) ongoing.recyclerView.getAdapter()).listToShow.get(0);
    }

    /** The report screen opened (again) with the intent the card sent. */
    private TRCReportActivity reopen() throws Exception {
        if (report != null && !report.get().isDestroyed()) {
            report.pause().stop().destroy();
        }
        report = Robolectric.buildActivity(TRCReportActivity.class, trcIntent).setup();
        TRCReportActivity activity = report.get();
        StubServer.waitFor(() -> activity.getResponseMain() != null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static <T extends Fragment> T tab(TRCReportActivity activity, int tabId, Class<T> kind) {
        activity.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper();
        return kind.cast(activity.getSupportFragmentManager().findFragmentById(R.id.flOptions));
    }

    /** Picks hour:minute in the picker the host has just opened and confirms it. */
    private static void pick(Fragment host, int hour, int minute) {
        ShadowLooper.idleMainLooper();
        TimePickerFragment picker = (TimePickerFragment) host.getChildFragmentManager().findFragmentByTag("BLE_TAG");
        picker.getBinding().timePicker.setHour(hour);
        picker.getBinding().timePicker.setMinute(minute);
        picker.getBinding().btnClose.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void reportOpensFromTheFlightCardWithTheStubsValues() throws Exception {
        TRCReportActivity activity = openReport();
        ArrivalTRCFragment arrival = (ArrivalTRCFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flOptions);
        assertEquals("5", text(arrival.getBinding().tvCrewDisembark));
        assertEquals("120", text(arrival.getBinding().etYClass));
        assertEquals("132", text(arrival.getBinding().etTotalClass));
    }

    @Test
    public void arrivalTimeAndCountAreSavedAndShownOnReopening() throws Exception {
        TRCReportActivity activity = openReport();
        ArrivalTRCFragment arrival = (ArrivalTRCFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flOptions);
        arrival.getBinding().cvHoldOpen.performClick();
        pick(arrival, 11, 20);
        assertEquals("11:20", text(arrival.getBinding().tvHoldOpen));
        arrival.getBinding().etVip.setText("3");
        arrival.getBinding().btnSave.performClick();
        StubServer.waitFor(() -> "Successfully sent data to server.".equals(ShadowToast.getTextOfLatestToast()));

        ArrivalTRCFragment again = (ArrivalTRCFragment) reopen().getSupportFragmentManager().findFragmentById(R.id.flOptions);
        assertEquals("11:20", text(again.getBinding().tvHoldOpen));
        assertEquals("3", text(again.getBinding().etVip));
    }

    private static TimePicker timePickerIn(View view) {
        if (view instanceof TimePicker) {
            return (TimePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TimePicker found = timePickerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view of the first item a tab's list shows. */
    private static View firstRow(RecyclerView list) throws InterruptedException {
        // The rows come with the stand-in's reply.
        StubServer.waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** The stand-in's copy of flight 5001's report, as JSON text. */
    private String stored() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                app.getString(R.string.backend_url) + "AviLeap/trc-form?flight_pk=5001").openConnection();
        c.setRequestProperty("session", com.lanmemex.com.util.PrefService.getInstance(app).getStringValue("AuthCode"));
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void departureTimeAndCountAreSavedAndShownOnReopening() throws Exception {
        DepartureTRCFragment departure = tab(openReport(), R.id.tvDeparture, DepartureTRCFragment.class);
        departure.getBinding().cvL1Card.performClick();
        pick(departure, 12, 40);
        departure.getBinding().etBoardedY.setText("95");
        departure.getBinding().btnSave.performClick();
        StubServer.waitFor(() -> "Successfully sent data to server.".equals(ShadowToast.getTextOfLatestToast()));

        DepartureTRCFragment again = tab(reopen(), R.id.tvDeparture, DepartureTRCFragment.class);
        assertEquals("12:40", text(again.getBinding().tvL1Card));
        assertEquals("95", text(again.getBinding().etBoardedY));
    }

    @Test
    public void emptyDepartureOfAReportWithoutActivitiesIsNotSaved() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        dashboard = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        ChatGroupActivity activity = dashboard.get();
        // UK 811 (departed) has no report in the stand-in yet, so its departure lists no activity.
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager_parallex)).setCurrentItem(2);
        RecyclerView departed = activity.adapter.departedFragment.recyclerView;
        StubServer.waitFor(() -> departed.getChildCount() > 0 && DashboardTest.shows(departed.getChildAt(0), "UK 811"));
        activity.adapter.departedFragment.onListTRCReport((ChatGroups) ((GroupAdapter) departed.getAdapter()).listToShow.get(0), 0);
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(TRCReportActivity.class.getName())) {
                trcIntent = started;
            }
        }
        DepartureTRCFragment departure = tab(reopen(), R.id.tvDeparture, DepartureTRCFragment.class);
        departure.getBinding().btnSave.performClick();
        assertEquals("Can't save empty data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checklistTimeAndDetailsAreSavedAndShownOnReopening() throws Exception {
        TRCChecklistFragment checklist = tab(openReport(), R.id.tvChecklist, TRCChecklistFragment.class);
        checklist.getBinding().cvW1.performClick();
        pick(checklist, 9, 30);
        checklist.getBinding().etGateNo.setText("G7");
        checklist.getBinding().btnSave.performClick();
        StubServer.waitFor(() -> "Record update successfully".equals(ShadowToast.getTextOfLatestToast()));

        TRCChecklistFragment again = tab(reopen(), R.id.tvChecklist, TRCChecklistFragment.class);
        assertEquals("09:30", text(again.getBinding().tvW1));
        assertEquals("G7", text(again.getBinding().etGateNo));
    }

    @Test
    public void coachTimeNeedsACountAndIsListedSavedAndShownOnReopening() throws Exception {
        TRCReportActivity activity = openReport();
        TRCChecklistFragment checklist = tab(activity, R.id.tvChecklist, TRCChecklistFragment.class);
        checklist.getBinding().ivNUmCoaches.performClick();
        ShadowLooper.idleMainLooper();
        CoachTimeFragment coach = (CoachTimeFragment) activity.getSupportFragmentManager().findFragmentByTag(checklist.getTAG());
        coach.getBinding().btnClose.performClick();
        assertEquals("Enter Valid Number", coach.getBinding().etPaxFirst.getError().toString());
        coach.getBinding().etPaxFirst.setText("3");
        coach.getBinding().timePicker.setHour(8);
        coach.getBinding().timePicker.setMinute(5);
        coach.getBinding().btnClose.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(coach.isAdded());
        assertEquals("Coaches - 3", text(firstRow(checklist.getBinding().rvNoCoachTime).findViewById(R.id.tvLblChokesOn2)));
        checklist.getBinding().btnSave.performClick();
        StubServer.waitFor(() -> "Record update successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored().contains("\"NO_COACHES_TIME\":[{\"TIME\":\"08:05:00\",\"COACHES\":\"3\"}]"));

        TRCChecklistFragment again = tab(reopen(), R.id.tvChecklist, TRCChecklistFragment.class);
        View row = firstRow(again.getBinding().rvNoCoachTime);
        assertEquals("Coaches - 3", text(row.findViewById(R.id.tvLblChokesOn2)));
        assertEquals("08:05:00", text(row.findViewById(R.id.etChokedOn2)));
    }

    @Test
    public void tatTimeAndLateByValueAreSavedAndShownOnReopening() throws Exception {
        TAT_TRC_ReportFragment tat = tab(openReport(), R.id.tvTat, TAT_TRC_ReportFragment.class);
        firstRow(tat.getBinding().rvTat).findViewById(R.id.etChokedOn2).performClick();
        ShadowLooper.idleMainLooper();
        SnapTimePickerDialog duration = (SnapTimePickerDialog) tat.getChildFragmentManager().findFragmentByTag(tat.getTAG());
        AlertDialog dialog = (AlertDialog) duration.getDialog();
        TimePicker picker = timePickerIn(dialog.getWindow().getDecorView());
        picker.setHour(0);
        picker.setMinute(35);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) firstRow(tat.getBinding().rvlateByPts).findViewById(R.id.etChokedOn2)).setText("12");
        tat.getBinding().btnSave.performClick();
        StubServer.waitFor(() -> {
            try {
                return stored().contains("\"value\":\"12\"");
            } catch (Exception e) {
                return false;
            }
        });

        TAT_TRC_ReportFragment again = tab(reopen(), R.id.tvTat, TAT_TRC_ReportFragment.class);
        assertEquals("00:35", text(firstRow(again.getBinding().rvTat).findViewById(R.id.etChokedOn2)));
        assertEquals("12", text(firstRow(again.getBinding().rvlateByPts).findViewById(R.id.etChokedOn2)));
    }

    @Test
    public void slaAnswerAndRemarksAreSavedAndShownOnReopening() throws Exception {
        SLATRCFragment sla = tab(openReport(), R.id.tvSla, SLATRCFragment.class);
        ((RadioButton) firstRow(sla.getBinding().rvSla).findViewById(R.id.rbYes)).setChecked(true);
        sla.getBinding().etRemarks.setText("Water late");
        sla.getBinding().btnSave.performClick();
        StubServer.waitFor(() -> {
            try {
                return stored().contains("\"REMARKS\":\"Water late\"");
            } catch (Exception e) {
                return false;
            }
        });

        SLATRCFragment again = tab(reopen(), R.id.tvSla, SLATRCFragment.class);
        assertEquals("Water late", text(again.getBinding().etRemarks));
        assertTrue(((RadioButton) firstRow(again.getBinding().rvSla).findViewById(R.id.rbYes)).isChecked());
    }

    @Test
    public void slaSaveRefusedForARunOutSessionSaysSo() throws Exception {
        SLATRCFragment sla = tab(openReport(), R.id.tvSla, SLATRCFragment.class);
        ((RadioButton) firstRow(sla.getBinding().rvSla).findViewById(R.id.rbYes)).setChecked(true);
        com.lanmemex.com.util.PrefService.getInstance(app).putStringValue("AuthCode", "expired");
        sla.getBinding().btnSave.performClick();
        StubServer.waitFor(() -> "Unable to Authorize the user".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedReportIsSubmittedWithTheSessionsEdits() throws Exception {
        TRCReportActivity activity = openReport();
        ArrivalTRCFragment arrival = (ArrivalTRCFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flOptions);
        arrival.getBinding().etWCH.setText("4");
        TRCSignatureFragment signature = tab(activity, R.id.tvSignature, TRCSignatureFragment.class);
        signature.getBinding().tvNameTRC.setText("K. Menon");
        signature.getBinding().btnSign.performClick();
        ShadowLooper.idleMainLooper();
        SignatureDialog pad = (SignatureDialog) signature.getChildFragmentManager().findFragmentByTag("TRCSignature");
        assertEquals(View.GONE, pad.binding.textArId.getVisibility());
        Bitmap drawn = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.BLACK);
        ((SignaturePad) pad.binding.signaturePad).setSignatureBitmap(drawn);
        pad.binding.buttonConfirm.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(signature.getSignature() != null);
        signature.getBinding().btnSubmit.performClick();
        StubServer.waitFor(activity::isFinishing);
        String stored = stored();
        assertTrue(stored.contains("\"trc_status\":\"submitted\""));
        assertTrue(stored.contains("\"TRC_NAME\":\"K. Menon\""));
        assertTrue(stored.contains("\"WCH/STCH\":4"));

        TRCSignatureFragment again = tab(reopen(), R.id.tvSignature, TRCSignatureFragment.class);
        assertEquals("K. Menon", text(again.getBinding().tvNameTRC));

        // The list pulled again carries the submitted state: the card opens the report read-only.
        OngoingFragment ongoing = dashboard.get().adapter.ongoingFragment;
        ongoing.refreshFragment();
        StubServer.waitFor(() -> ongoing.recyclerView.getAdapter().getItemCount() > 0
                && "submitted".equals(firstFlight(ongoing).trc_status));
        ArrivalTRCFragment readOnly = (ArrivalTRCFragment) fromCard().getSupportFragmentManager().findFragmentById(R.id.flOptions);
        assertEquals("4", text(readOnly.getBinding().etWCH));
        assertFalse(readOnly.getBinding().etWCH.isEnabled());
    }

    @Test
    public void pickerRefusesAReportTimeFromThreePm() throws Exception {
        TRCChecklistFragment checklist = tab(openReport(), R.id.tvChecklist, TRCChecklistFragment.class);
        checklist.setCurrentTextView(checklist.getBinding().tvW2);
        TimePickerFragment picker = new TimePickerFragment();
        picker.setCallbacks(checklist);
        Bundle args = new Bundle();
        args.putString("currentTextview", "rpt");
        picker.setArguments(args);
        picker.show(checklist.getChildFragmentManager(), "BLE_TAG");
        ShadowLooper.idleMainLooper();
        picker.getBinding().timePicker.setHour(15);
        picker.getBinding().timePicker.setMinute(0);
        picker.getBinding().btnClose.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isAdded());
        assertEquals("", text(checklist.getBinding().tvW2));
        picker.getBinding().timePicker.setHour(9);
        picker.getBinding().timePicker.setMinute(5);
        picker.getBinding().btnClose.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isAdded());
        assertEquals("09:05", text(checklist.getBinding().tvW2));
    }
}
