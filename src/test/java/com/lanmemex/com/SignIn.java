package com.lanmemex.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import androidx.test.core.app.ApplicationProvider;
import com.lanmemex.com.util.PrefService;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lanmemex.com.activities.LoginActivity;
import com.lanmemex.com.modelLayer.AlertData;
import com.lanmemex.com.modelLayer.ChatData;
import com.lanmemex.com.modelLayer.DelayCodeData;
import com.lanmemex.com.modelLayer.EquipData;
import com.lanmemex.com.modelLayer.FlightData;
import com.lanmemex.com.modelLayer.FlightOperatorData;
import com.lanmemex.com.modelLayer.ManualIssueData;
import com.lanmemex.com.modelLayer.PtsData;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.viewmodel_layer.LoginVM;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Goes through the login screens as a user does, against the stand-in backend. */
final class SignIn {
    private SignIn() {
    }

    /**
     * The app as a process start leaves it, the stand-in running and nothing stored. Robolectric
     * makes a new Application for each test but keeps static fields: the library's view-model
     * factory would keep the first Application, and the app's data singletons a LiveData post that
     * the last test's looper never ran (which swallows every later post). Both are let go before
     * the Application is created.
     */
    static ApplicationCycle freshApp() throws Exception {
        forget(ViewModelProvider.AndroidViewModelFactory.class, "_instance");
        forget(TemporaryData.class, "ourInstance");
        forget(FlightData.class, "mInstance");
        forget(PtsData.class, "mInstance");
        forget(EquipData.class, "ourInstance");
        forget(FlightOperatorData.class, "mInstance");
        forget(AlertData.class, "mInstance");
        forget(ChatData.class, "ourInstance");
        forget(DelayCodeData.class, "ourInstance");
        forget(ManualIssueData.class, "ourInstance");
        // A snackbar still on show when the last test ended would hold back every later one.
        forget(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        ApplicationCycle app = ApplicationProvider.getApplicationContext();
        // Android creates the manifest's providers at process start; Robolectric leaves that to us.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lanmemex.com.firebaseinitprovider");
        StubServer.start(app);
        PrefService.getInstance(app).clearSharedPref();
        return app;
    }

    private static void forget(Class<?> owner, String staticField) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    static ActivityController<LoginActivity> launch() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static void type(LoginActivity activity, int inputId, String text) {
        ((TextInputLayout) activity.findViewById(inputId)).getEditText().setText(text);
    }

    /** The sign-in screen of entity DEMO. */
    static ActivityController<LoginActivity> signInScreen() throws Exception {
        ActivityController<LoginActivity> controller = launch();
        LoginActivity activity = controller.get();
        type(activity, R.id.input_code, "demo");
        activity.findViewById(R.id.button_proceed).performClick();
        StubServer.waitFor(() -> activity.findViewById(R.id.button_submit) != null);
        return controller;
    }

    static ActivityController<LoginActivity> signIn(String username, String password) throws Exception {
        ActivityController<LoginActivity> controller = signInScreen();
        LoginActivity activity = controller.get();
        type(activity, R.id.edit_username, username);
        type(activity, R.id.edit_password, password);
        activity.findViewById(R.id.button_submit).performClick();
        LoginVM vm = new ViewModelProvider(activity).get(LoginVM.class);
        StubServer.waitFor(() -> Boolean.TRUE.equals(vm.isLoginComplete.getValue()));
        return controller;
    }

    /** The screen the login sent the user on to. */
    static Intent routed(ActivityController<LoginActivity> controller) {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** The next screen the activity started of the given class (it also asks for permissions). */
    static Intent startedIntent(Activity activity, Class<?> screen) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The same screen, which the test needs the activity to have started. */
    static Intent requireStarted(Activity activity, Class<?> screen) {
        Intent next = startedIntent(activity, screen);
        if (next == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        return next;
    }
}
