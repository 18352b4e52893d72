package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanmemex.com.util.PrefService;

import com.google.firebase.messaging.RemoteMessage;
import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.ForeSocketService;
import com.lanmemex.com.services.ForeStateService;
import com.lanmemex.com.services.SocketHolder;
import com.lanmemex.com.services.LoginService;
import com.lanmemex.com.services.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private ApplicationCycle app;
    private ActivityController<ChatGroupActivity> dashboard;
    private ServiceController<ForeSocketService> socketService;

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    @After
    public void tearDown() {
        if (socketService != null) {
            socketService.destroy();
        }
        if (dashboard != null && !dashboard.get().isDestroyed()) {
            dashboard.pause().stop().destroy();
        }
        PrefService.getInstance(app).clearSharedPref();
    }

    /** The next service the app started of the given class, or null. */
    static Intent startedService(ApplicationCycle app, Class<? extends Service> service) {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(service.getName())) {
                return next;
            }
        }
        return null;
    }

    private ChatGroupActivity openDashboard() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        dashboard = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        return dashboard.get();
    }

    /** Has the stand-in's socket.io server emit an event to every connected client. */
    static void emit(Context context, String event, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.backend_url) + "_emit").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"event\":\"" + event + "\",\"data\":" + json + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /** Runs the socket relay the dashboard started, as Android would, until it is connected. */
    static ServiceController<ForeSocketService> runSocketService(Intent started) throws Exception {
        ServiceController<ForeSocketService> service = Robolectric.buildService(ForeSocketService.class, started).create().startCommand(0, 1);
        StubServer.waitFor(() -> SocketHolder.mSocket.connected());
        return service;
    }

    private String relayed(String key) {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.lanmemex.com101release".equals(sent.getAction()) && sent.getStringExtra(key) != null) {
                return sent.getStringExtra(key);
            }
        }
        return null;
    }

    @Test
    public void aSocketEventReachesTheAppAsTheRelayedBroadcast() throws Exception {
        openDashboard();
        Intent started = startedService(app, ForeSocketService.class);
        assertNotNull(started);
        socketService = runSocketService(started);
        emit(app, "flagEvent", "{\"logid\":5001,\"flag\":\"red\"}");
        StubServer.waitFor(() -> relayed("flagevents") != null);
        assertEquals("[{\"logid\":5001,\"flag\":\"red\"}]", relayed("flagevents"));
    }

    @Test
    public void signOutStopsTheSocketRelay() throws Exception {
        openDashboard();
        app.logoutAndClearData();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(ForeSocketService.class.getName(), stopped.getComponent().getClassName());
    }

    private RemoteMessage operatorPush(String operatorId) {
        return operatorPush(operatorId, "6E 204 delayed", "5001");
    }

    private RemoteMessage operatorPush(String operatorId, String title, String logid) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", "Chocks on 10 min late");
        data.putString("operator_id", operatorId);
        data.putString("logid", logid);
        return new RemoteMessage(data);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void anOperatorsPushShowsANotificationThatOpensTheFlight() throws Exception {
        signIn("operator", "ramp456");
        String operatorId = TemporaryData.getInstance().getStringValue("operator_id");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(operatorPush(operatorId));
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("6E 204 delayed", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Add", shown.actions[0].title.toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AirAsiaTurnAroundActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getStringExtra("flightData").contains("5001"));
        assertEquals("ongoing_type", tap.getStringExtra("flightType"));
    }

    @Test
    public void theEarlierOfTwoFlightAlertsOpensItsOwnFlight() throws Exception {
        signIn("operator", "ramp456");
        String operatorId = TemporaryData.getInstance().getStringValue("operator_id");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(operatorPush(operatorId, "6E 204 delayed", "5001"));
        // The second alert comes a moment later.
        Thread.sleep(5);
        service.onMessageReceived(operatorPush(operatorId, "AI 501 delayed", "5002"));
        assertEquals(2, notifications().size());
        for (Notification shown : notifications()) {
            if ("6E 204 delayed".equals(shown.extras.getString(Notification.EXTRA_TITLE))) {
                String flight = shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("flightData");
                assertTrue(flight.contains("5001"));
                assertFalse(flight.contains("5002"));
                return;
            }
        }
        throw new AssertionError("no alert of 6E 204");
    }

    @Test
    public void anotherOperatorsPushShowsNothing() throws Exception {
        signIn("operator", "ramp456");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(operatorPush("999"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void goingToTheBackgroundAfterSignInRunsTheStateService() throws Exception {
        openDashboard();
        dashboard.pause().stop();
        // What the process lifecycle calls once the app's last screen has stopped.
        app.appInBackground();
        Intent started = startedService(app, ForeStateService.class);
        assertEquals("background", started.getStringExtra("inputExtra"));
        ForeStateService service = Robolectric.buildService(ForeStateService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("State Service", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void theLoginServiceSignsInWithThePushIdAndKeepsTheSession() throws Exception {
        // The entity code is known (it sets the backend's address) when a sign-in can start.
        SignIn.signInScreen();
        Intent start = new Intent(app, LoginService.class)
                .putExtra("username", "supervisor").putExtra("password", "ramp123").putExtra("fcmId", "device-push-id");
        LoginService service = Robolectric.buildService(LoginService.class, start).create().startCommand(0, 1).get();
        assertEquals("Login Service", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        PrefService prefs = PrefService.getInstance(app);
        StubServer.waitFor(() -> prefs.getStringValue("AuthCode").matches("[0-9a-f]{32}"));
        assertTrue(StubServer.posted(app).contains("\"fcm\":\"device-push-id\""));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theLoginServiceSignsInWithoutAPushIdToo() throws Exception {
        SignIn.signInScreen();
        Intent start = new Intent(app, LoginService.class).putExtra("username", "supervisor").putExtra("password", "ramp123");
        LoginService service = Robolectric.buildService(LoginService.class, start).create().startCommand(0, 1).get();
        PrefService prefs = PrefService.getInstance(app);
        StubServer.waitFor(() -> prefs.getStringValue("AuthCode").matches("[0-9a-f]{32}"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
