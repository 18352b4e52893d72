package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.launch;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static com.lanmemex.com.SignIn.signInScreen;
import static com.lanmemex.com.SignIn.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import com.lanmemex.com.util.PrefService;

import androidx.startup.InitializationProvider;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.activities.LoginActivity;
import com.lanmemex.com.activities.PharmaCargoActivity;
import com.lanmemex.com.activities.TaskViewActivity;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.viewmodel_layer.LoginVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

// The Application is made in setUp, after the last test's statics are let go.
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApplicationCycle app;
    private PrefService prefs;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        prefs = PrefService.getInstance(app);
    }

    @After
    public void tearDown() {
        // The process lifecycle outlives the test: it goes back to its state at a process start.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    @Test
    public void entityCodeLeadsToSignInAndKeepsTheIdentityProvider() throws Exception {
        LoginActivity activity = signInScreen().get();
        assertNotNull(activity.findViewById(R.id.edit_username));
        assertEquals("demo-client", prefs.getStringValue("clientId"));
        assertEquals(app.getString(R.string.backend_url), prefs.getStringValue("domain") + "/devapi/");
    }

    @Test
    public void unknownEntityCodeOffersRetry() throws Exception {
        LoginActivity activity = launch().get();
        type(activity, R.id.input_code, "nowhere");
        activity.findViewById(R.id.button_proceed).performClick();
        // The snackbar comes with the stand-in's reply; the live data may not say "loading" before it.
        StubServer.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Unable to Fetch Organisation Code. Please check Code and Try again", message.getText().toString());
        assertNotNull(activity.findViewById(R.id.button_proceed));
    }

    @Test
    public void emptyCredentialsShowNoValueEntered() throws Exception {
        LoginActivity activity = signInScreen().get();
        activity.findViewById(R.id.button_submit).performClick();
        androidx.appcompat.app.AlertDialog shown = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView title = shown.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("No value entered", title.getText().toString());
    }

    @Test
    public void usernameAndPasswordSignInLandsOnTheRoleScreenWithTheName() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        assertEquals("DEMO", prefs.getStringValue("entity_code"));
        assertFalse(prefs.getStringValue("AuthCode").equals("N/A"));
        assertEquals(3600, prefs.getIntValue("token_expiry_time"));
        assertEquals(ChatGroupActivity.class.getName(), next.getComponent().getClassName());
        // The name the dashboard's drawer header shows.
        assertEquals("Asha Rao", TemporaryData.getInstance().getStringValue("FullName"));
    }

    @Test
    public void operatorAndPharmaRolesLandOnTheirOwnScreens() throws Exception {
        assertEquals(TaskViewActivity.class.getName(), routed(signIn("operator", "ramp456")).getComponent().getClassName());
        prefs.clearSharedPref();
        assertEquals(PharmaCargoActivity.class.getName(), routed(signIn("pharma", "cold789")).getComponent().getClassName());
    }

    @Test
    public void tokenRefreshStoresTheNewToken() throws Exception {
        signIn("supervisor", "ramp123");
        String before = prefs.getStringValue("AuthCode");
        app.getNewToken();
        StubServer.waitFor(() -> !before.equals(prefs.getStringValue("AuthCode")));
        assertTrue(app.isLoginComplete());
    }

    @Test
    public void sessionExpiresAfterTwoHoursInTheBackground() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lanmemex.com.androidx-startup");
        ActivityController<LoginActivity> controller = signIn("supervisor", "ramp123");
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        prefs.putLongValue("AppClosedTimer", System.currentTimeMillis() - 121 * 60 * 1000L);
        controller.start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Session expired, Please login again", ShadowToast.getTextOfLatestToast());
        assertEquals("N/A", prefs.getStringValue("AuthCode"));
    }

    @Test
    public void wrongPasswordIsRejected() throws Exception {
        LoginActivity activity = signInScreen().get();
        type(activity, R.id.edit_username, "supervisor");
        type(activity, R.id.edit_password, "wrong");
        activity.findViewById(R.id.button_submit).performClick();
        StubServer.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Incorrect authentication credentials", message.getText().toString());
        assertNotNull(activity.findViewById(R.id.button_submit));
        assertEquals("N/A", prefs.getStringValue("AuthCode"));
    }

    @Test
    public void restartWithAStoredTokenSignsInAgainAndLogoutClearsIt() throws Exception {
        signIn("supervisor", "ramp123");
        String firstToken = prefs.getStringValue("AuthCode");
        TemporaryData.getInstance().clearApplicationData();

        LoginActivity restarted = launch().get();
        LoginVM vm = new ViewModelProvider(restarted).get(LoginVM.class);
        StubServer.waitFor(() -> Boolean.TRUE.equals(vm.isLoginComplete.getValue()));
        assertFalse(firstToken.equals(prefs.getStringValue("AuthCode")));
        assertTrue(app.isLoginComplete());
        assertEquals(ChatGroupActivity.class.getName(), shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());

        String token = prefs.getStringValue("AuthCode");
        app.logoutAndClearData();
        StubServer.waitFor(() -> StubServer.posted(app).contains("\"session\":\"" + token + "\""));
        assertEquals("N/A", prefs.getStringValue("AuthCode"));
        assertFalse(app.isLoginComplete());
    }

    @Test
    public void restartWhoseTokenRefreshIsRefusedAsksToSignInAgain() throws Exception {
        signIn("supervisor", "ramp123");
        // The server no longer knows the stored refresh token.
        prefs.putStringValue("RefreshToken", "revoked");
        TemporaryData.getInstance().clearApplicationData();

        LoginActivity restarted = launch().get();
        StubServer.waitFor(() -> restarted.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = restarted.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Unexpected Error. Please login again", message.getText().toString());
        assertEquals("N/A", prefs.getStringValue("AuthCode"));
        assertNotNull(restarted.findViewById(R.id.button_submit));
    }

    @Test
    public void microsoftSignInExchangesTheRedirectCodeAndOpensTheDashboard() throws Exception {
        LoginActivity activity = launch().get();
        type(activity, R.id.input_code, "sso");
        activity.findViewById(R.id.button_proceed).performClick();
        StubServer.waitFor(() -> activity.findViewById(R.id.button_microsoft) != null);
        activity.findViewById(R.id.button_microsoft).performClick();
        ShadowLooper.idleMainLooper();
        WebView page = activity.findViewById(R.id.webView);
        String signInPage = shadowOf(page).getLastLoadedUrl();
        assertEquals(prefs.getStringValue("domain") + "/oauth2/authorize?response_type=code&client_id=sso-client"
                + "&redirect_uri=https://auth.example/callback", signInPage);

        // The identity provider's page signs the user in and redirects to the app's address with a code.
        HttpURLConnection browser = (HttpURLConnection) new URL(signInPage).openConnection();
        browser.setInstanceFollowRedirects(false);
        String redirect = browser.getHeaderField("Location");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));

        LoginVM vm = new ViewModelProvider(activity).get(LoginVM.class);
        StubServer.waitFor(() -> Boolean.TRUE.equals(vm.isLoginComplete.getValue()));
        assertEquals("Kiran Shah", TemporaryData.getInstance().getStringValue("FullName"));
        assertEquals(ChatGroupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
