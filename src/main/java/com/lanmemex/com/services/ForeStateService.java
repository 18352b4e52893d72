/*
 * Foreground service that shows a notification on the StateChannel channel, reads the stored
 * session into a request body, and stops itself when either NetworkManager callback fires.
 * onCreate creates a NetworkManager with this service as its response listener.
 */
package com.lanmemex.com.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import com.lanmemex.com.util.PrefService;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;

import java.util.HashMap;
import java.util.Map;

public class ForeStateService extends Service implements I_NetworkResponse {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startIds) {

        // The intent is dereferenced without a check; START_NOT_STICKY keeps the system from
        // restarting the service with a null intent.
        String state = intent.getStringExtra("inputExtra");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"StateChannel");
        builder.setContentTitle("State Service");
        builder.setContentText("Changing GroupUserList State");
        builder.setSmallIcon(R.drawable.ic_launcher_background);

        Notification notification = builder.build();
        // Id 1016 differs from the 1017 used by LoginService, so the two notifications do not
        // replace each other.
        startForeground(1016,notification);

        PrefService prefService = PrefService.getInstance(ForeStateService.this);
        // Reads the AuthCode value, which LoginService writes after a login attempt.
        String session = prefService.getStringValue("AuthCode");
        Map<String, String> body = new HashMap<>();
        body.put("session",session);

        return START_NOT_STICKY;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        NetworkManager networkManager = new NetworkManager(this, this);

    }

    @Override
    public final void getNetworkSuccessResponse(String requestURL, String response, String backToWhom) {
        // Success and failure both end the service, so one response stops it.
        stopSelf();
    }

    @Override
    public final void getNetworkFailResponse(String requestURL, VolleyError anError, String backToWhom) {
        stopSelf();
    }
}
