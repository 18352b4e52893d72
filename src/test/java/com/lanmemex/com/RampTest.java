package com.lanmemex.com;

import static com.lanmemex.com.DashboardTest.shows;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static com.lanmemex.com.SignIn.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.RampActivity;
import com.lanmemex.com.activities.TurnaroundActivity;
import com.lanmemex.com.dialogactivities.AdditionalServicesDialog;
import com.lanmemex.com.dialogactivities.EngineerSignatureDialog;
import com.lanmemex.com.dialogactivities.RhFormOperatorDialog;
import com.lanmemex.com.dialogactivities.RhFormPreviewDialog;
import com.lanmemex.com.dialogactivities.SignatureDialog;
import com.lanmemex.com.fragments.OngoingFragment;
import com.lanmemex.com.fragments.RampManual;
import com.lanmemex.com.modelLayer.FlightData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// The Application is made in setUp, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class RampTest {
    private ApplicationCycle app;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        // Each test starts from the stand-in's seed: the flight's activities, issues and form.
        StubServer.restart(app);
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** The ramp form of 6E 204, opened from its turnaround screen's menu, its manual tab loaded. */
    private RampManual rampForm() throws Exception {
        ChatGroupActivity dashboard = screens.open(ChatGroupActivity.class, routed(signIn("supervisor1", "ramp123")));
        StubServer.waitFor(() -> shows(dashboard, "6E 204"));
        dashboard.adapter.ongoingFragment.recyclerView.getChildAt(0).performClick();
        TurnaroundActivity turnaround = screens.open(TurnaroundActivity.class, startedIntent(dashboard, TurnaroundActivity.class));
        StubServer.waitFor(() -> turnaround.getTemp() != null);
        shadowOf(turnaround).clickMenuItem(R.id.overflowMenu_rh);
        Intent next = startedIntent(turnaround, RampActivity.class);
        assertNotNull(next);
        RampActivity ramp = screens.open(RampActivity.class, next);
        StubServer.waitFor(() -> shows(ramp.getWindow().getDecorView(), "Ground Power Unit")
                && shows(ramp.getWindow().getDecorView(), "RH-5001-0001"));
        for (Fragment f : ramp.getSupportFragmentManager().getFragments()) {
            if (f instanceof RampManual) {
                return (RampManual) f;
            }
        }
        throw new AssertionError("no manual tab");
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A stroke on the pad, as a finger draws it. */
    private static void sign(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 80, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90, 25, 0));
    }

    @Test
    public void anOngoingFlightsPobtSlotShowsItsTobt() throws Exception {
        ChatGroupActivity dashboard = screens.open(ChatGroupActivity.class, routed(signIn("supervisor1", "ramp123")));
        StubServer.waitFor(() -> shows(dashboard, "6E 204"));
        // A manual TOBT from the card's edit menu, so that the flight has one.
        OngoingFragment ongoing = dashboard.adapter.ongoingFragment;
        ongoing.recyclerView.getChildAt(0).findViewById(R.id.imageEditMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(6).getItemId(), 0);
        DialogFragment tobt = FlightActionsTest.dialog(ongoing, "tobt");
        ((EditText) tobt.getView().findViewById(R.id.mins_entered)).setText("15");
        tobt.getView().findViewById(R.id.save_tobt).performClick();
        StubServer.waitFor(() -> FlightData.getInstance().getOngoingFlightForMergedId(5001) != null
                && !"-".equals(FlightData.getInstance().getOngoingFlightForMergedId(5001).tobtFormat));
        String tobtTime = FlightData.getInstance().getOngoingFlightForMergedId(5001).tobtFormat;

        StubServer.waitFor(() -> shows(dashboard, "6E 204"));
        ongoing.recyclerView.getChildAt(0).performClick();
        TurnaroundActivity turnaround = screens.open(TurnaroundActivity.class, startedIntent(dashboard, TurnaroundActivity.class));
        StubServer.waitFor(() -> turnaround.getTemp() != null);
        shadowOf(turnaround).clickMenuItem(R.id.overflowMenu_rh);
        RampActivity ramp = screens.open(RampActivity.class, startedIntent(turnaround, RampActivity.class));
        StubServer.waitFor(() -> "POBT".equals(ramp.getText_firstbagLabel().getText().toString()));
        assertEquals(tobtTime, ramp.getText_firstbagValue().getText().toString());
    }

    @Test
    public void editingAManualRowAndSavingStoresIt() throws Exception {
        RampManual manual = rampForm();
        row(manual.getBinding().recyclerView, "Pushback").findViewById(R.id.edit_end).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(manual.requireActivity().getWindow().getDecorView(), "Start Time is absent"));

        row(manual.getBinding().recyclerView, "Ground Power Unit").findViewById(R.id.edit_end).performClick();
        ShadowLooper.idleMainLooper();
        RhFormOperatorDialog dialog = (RhFormOperatorDialog) manual.getChildFragmentManager().findFragmentByTag("rh-form");
        Date now = new Date();
        dialog.binding.editEndDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now));
        dialog.binding.editEndTime.setText("");
        dialog.binding.buttonConfirm.performClick();
        assertEquals("Please select time", ShadowToast.getTextOfLatestToast());
        dialog.binding.editEndTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
        dialog.binding.editTime.setText("P. Nair");
        dialog.binding.buttonConfirm.performClick();
        ShadowLooper.idleMainLooper();
        String end = new SimpleDateFormat("HH:mm", Locale.US).format(now);
        assertTrue(shows(row(manual.getBinding().recyclerView, "Ground Power Unit"), end));

        assertEquals("SAVE", manual.getBinding().buttonLeft.getText().toString());
        manual.getBinding().buttonLeft.performClick();
        StubServer.waitFor(() -> {
            String posted = StubServer.posted(app);
            return posted.contains("generate-rh-form") && posted.contains("\"end_operator_name\":\"P. Nair\"");
        });
    }

    @Test
    public void additionalServicesAreListedAndProceedOpensTheFormWithTheTickedOnes() throws Exception {
        RampManual manual = rampForm();
        manual.getBinding().buttonAdditionalServices.performClick();
        ShadowLooper.idleMainLooper();
        AdditionalServicesDialog dialog = (AdditionalServicesDialog) manual.getParentFragmentManager().findFragmentByTag("tag");
        RecyclerView list = dialog.binding.recyclerViewAds;
        StubServer.waitFor(() -> list.getChildCount() == 2);
        View ambulift = row(list, "Ambulift");
        assertTrue(shows(ambulift, "Ambulift AL-2"));
        assertTrue(((TextView) ambulift.findViewById(R.id.text_start)).getText().toString().matches("\\d\\d:\\d\\d"));
        ((CheckBox) ambulift.findViewById(R.id.checkbox_ads)).setChecked(true);
        dialog.binding.proceed.performClick();
        ShadowLooper.idleMainLooper();
        Fragment form = manual.requireActivity().getSupportFragmentManager().findFragmentByTag("RampManual");
        assertTrue(form instanceof RampManual);
        assertEquals(List.of("Ambulift AL-2"), form.requireArguments().getStringArrayList("data"));
    }

    @Test
    public void formIsSignedByOperatorsAndTheArThenSubmitted() throws Exception {
        RampManual manual = rampForm();
        StubServer.waitFor(() -> "SIGN RS".equals(manual.getBinding().buttonRight.getText().toString()));
        manual.getBinding().buttonRight.performClick();
        StubServer.waitFor(() -> "SIGN AR".equals(manual.getBinding().buttonRight.getText().toString()));

        manual.getBinding().buttonRight.performClick();
        StubServer.waitFor(() -> manual.getChildFragmentManager().findFragmentByTag("arSignature") != null);
        ShadowLooper.idleMainLooper();
        SignatureDialog ar = (SignatureDialog) manual.getChildFragmentManager().findFragmentByTag("arSignature");
        ar.binding.buttonConfirm.performClick();
        assertEquals("Please sign to proceed...", ShadowToast.getTextOfLatestToast());
        sign(ar.binding.signaturePad);
        ar.binding.buttonConfirm.performClick();
        assertEquals("Please enter AR ID", ShadowToast.getTextOfLatestToast());
        ar.binding.textArId.setText("AR-77");
        ar.binding.buttonConfirm.performClick();
        StubServer.waitFor(() -> "SIGN DM".equals(manual.getBinding().buttonRight.getText().toString()));
        assertTrue(StubServer.posted(app).contains("\"ar_id\":\"AR-77\""));

        manual.getBinding().buttonRight.performClick();
        StubServer.waitFor(() -> "SUBMIT".equals(manual.getBinding().buttonRight.getText().toString()));
        manual.getBinding().buttonRight.performClick();
        StubServer.waitFor(() -> "submit".equals(manual.getRhState()));
        assertTrue(StubServer.posted(app).contains("rh-form/submit"));
    }

    @Test
    public void engineerSignsWithNameAndId() throws Exception {
        RampManual manual = rampForm();
        StubServer.waitFor(() -> "SIGN RS".equals(manual.getBinding().buttonRight.getText().toString()));
        manual.getBinding().engSign.setChecked(true);
        assertEquals("Sign Eng", manual.getBinding().buttonRight.getText().toString());
        manual.getBinding().buttonRight.performClick();
        ShadowLooper.idleMainLooper();
        EngineerSignatureDialog eng = (EngineerSignatureDialog) manual.getChildFragmentManager().findFragmentByTag("engSignature");
        View page = eng.getView();
        sign(page.findViewById(R.id.eng_signature_pad));
        page.findViewById(R.id.button_confirm).performClick();
        assertEquals("Please enter  Name and ID", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.id_emp)).setText("ENG-5");
        ((EditText) page.findViewById(R.id.name_emp)).setText("Vikram Rao");
        page.findViewById(R.id.button_confirm).performClick();
        StubServer.waitFor(() -> StubServer.posted(app).contains("\"eng_name\":\"Vikram Rao\""));
        StubServer.waitFor(() -> !eng.isAdded());
    }

    @Test
    public void previewShowsTheFormsPrintedPage() throws Exception {
        RampManual manual = rampForm();
        manual.getBinding().buttonRhFormPreview.performClick();
        ShadowLooper.idleMainLooper();
        RhFormPreviewDialog preview = (RhFormPreviewDialog) manual.getChildFragmentManager().findFragmentByTag("rhFormPreview");
        WebView page = preview.binding.webViewRhPreview;
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("rh-form/template?flight_pk=5001&is_mobile_request=true"));
        // The page the WebView gets with the headers it was given: the form, as HTML.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        shadowOf(page).getLastAdditionalHttpHeaders().forEach(get::setRequestProperty);
        assertTrue(get.getContentType().startsWith("text/html"));
        assertTrue(new String(get.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                .startsWith("<html><body><h1>Ramp Handling Form</h1><p>Flight 6E 204</p>"));
    }
}
