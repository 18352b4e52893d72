package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.StartStopTokens;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lanmemex.com.activities.LoginActivity;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.viewmodel_layer.LoginVM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApplicationCycle app;
    private StartStopTokens prefs;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Android creates the manifest's providers at process start; Robolectric leaves that to us.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lanmemex.com.firebaseinitprovider");
        StubServer.start(app);
        prefs = StartStopTokens.getInstance(app);
        prefs.clearSharedPref();
        TemporaryData.getInstance().clearApplicationData();
    }

    private LoginActivity launch() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void type(LoginActivity activity, int inputId, String text) {
        ((TextInputLayout) activity.findViewById(inputId)).getEditText().setText(text);
    }

    private LoginActivity signInScreen() throws Exception {
        LoginActivity activity = launch();
        type(activity, R.id.input_code, "demo");
        activity.findViewById(R.id.button_proceed).performClick();
        StubServer.waitFor(() -> activity.findViewById(R.id.button_submit) != null);
        return activity;
    }

    @Test
    public void entityCodeLeadsToSignInAndKeepsTheIdentityProvider() throws Exception {
        LoginActivity activity = signInScreen();
        assertNotNull(activity.findViewById(R.id.edit_username));
        assertEquals("N/A", prefs.getStringValue("domain"));
    }

    @Test
    public void unknownEntityCodeOffersRetry() throws Exception {
        LoginActivity activity = launch();
        type(activity, R.id.input_code, "nowhere");
        activity.findViewById(R.id.button_proceed).performClick();
        LoginVM vm = new ViewModelProvider(activity).get(LoginVM.class);
        StubServer.waitFor(() -> !"loading".equals(vm.entityLiveData.getValue()));
        ShadowLooper.idleMainLooper();
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Unable to Fetch Organisation Code. Please check Code and Try again", message.getText().toString());
        assertNotNull(activity.findViewById(R.id.button_proceed));
    }

    @Test
    public void emptyCredentialsShowNoValueEntered() throws Exception {
        LoginActivity activity = signInScreen();
        activity.findViewById(R.id.button_submit).performClick();
        androidx.appcompat.app.AlertDialog shown = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView title = shown.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("No value entered", title.getText().toString());
    }

    @Test
    public void usernameAndPasswordSignInLoadsTheProfile() throws Exception {
        LoginActivity activity = signInScreen();
        type(activity, R.id.edit_username, "supervisor");
        type(activity, R.id.edit_password, "ramp123");
        activity.findViewById(R.id.button_submit).performClick();
        LoginVM vm = new ViewModelProvider(activity).get(LoginVM.class);
        StubServer.waitFor(() -> Boolean.TRUE.equals(vm.isLoginComplete.getValue()));
        assertEquals("Asha Rao", TemporaryData.getInstance().getStringValue("FullName"));
        assertEquals("DEMO", prefs.getStringValue("entity_code"));
        assertFalse(prefs.getStringValue("AuthCode").equals("N/A"));
        assertEquals(3600, prefs.getIntValue("token_expiry_time"));
    }

    @Test
    public void wrongPasswordIsRejected() throws Exception {
        LoginActivity activity = signInScreen();
        type(activity, R.id.edit_username, "supervisor");
        type(activity, R.id.edit_password, "wrong");
        activity.findViewById(R.id.button_submit).performClick();
        LoginVM vm = new ViewModelProvider(activity).get(LoginVM.class);
        StubServer.waitFor(() -> !"".equals(vm.toastMessage.getValue()));
        assertEquals("Incorrect authentication credentials", vm.toastMessage.getValue());
        assertEquals("N/A", prefs.getStringValue("AuthCode"));
    }

    @Test
    public void restartWithAStoredTokenSignsInAgainAndLogoutClearsIt() throws Exception {
        LoginActivity first = signInScreen();
        type(first, R.id.edit_username, "supervisor");
        type(first, R.id.edit_password, "ramp123");
        first.findViewById(R.id.button_submit).performClick();
        LoginVM firstVm = new ViewModelProvider(first).get(LoginVM.class);
        StubServer.waitFor(() -> Boolean.TRUE.equals(firstVm.isLoginComplete.getValue()));
        String firstToken = prefs.getStringValue("AuthCode");
        TemporaryData.getInstance().clearApplicationData();

        LoginActivity restarted = launch();
        LoginVM vm = new ViewModelProvider(restarted).get(LoginVM.class);
        StubServer.waitFor(() -> Boolean.TRUE.equals(vm.isLoginComplete.getValue()));
        assertFalse(firstToken.equals(prefs.getStringValue("AuthCode")));
        assertTrue(app.isLoginComplete());

        String token = prefs.getStringValue("AuthCode");
        app.logoutAndClearData();
        StubServer.waitFor(() -> {
            try {
                return StubServer.posted(app).contains("\"session\":\"" + token + "\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("N/A", prefs.getStringValue("AuthCode"));
        assertFalse(app.isLoginComplete());
    }
}
