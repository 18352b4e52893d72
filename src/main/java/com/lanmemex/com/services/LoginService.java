/*
 * Foreground service that sends a login request built from the start intent and records the result
 * in preferences under AuthCode. onCreate creates the NetworkManager, whose callbacks land in
 * getNetworkSuccessResponse or getNetworkFailResponse, and the backToWhom tag there tells which
 * request answered. An auth_type of COGNITO sends a body marked cognito_auth and hands the reply
 * to saveCognitoSession. A missing auth_type sends a basic body with an optional fcm id, and any
 * other auth_type sends nothing, so the service keeps running. Both callbacks end by stopping the
 * service.
 */
package com.lanmemex.com.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.memory.MemoryCacheService;
import coil3.util.ContextsKt;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.helperClasses.ApplicationColors;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginService extends Service implements I_NetworkResponse {

    /**
     * Passed as the request tag to every login request.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * The code later casts its imageLoader field to LoginService, so that field must hold a
     * LoginService or those casts throw ClassCastException.
     */
    public MemoryCacheService service;
    public NetworkManager networkManager;
    public PrefService prefService;

    @Override
    public final void onCreate() {
        super.onCreate();

        //Calling constructor of the NetworkManager class.
        networkManager = new NetworkManager(this, this);
        service = new MemoryCacheService((Object) this,14);
        prefService = PrefService.getInstance(getApplicationContext());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"StateChannel");
        builder.setContentTitle("Login Service");
        builder.setContentText("Login In Progress");
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setColor(ApplicationColors.APP_BLUE_THEME_COLOR);
        // A priority of -1 is NotificationCompat.PRIORITY_LOW.
        builder.setPriority(-1);
        // Indeterminate is true, so the bar animates and the max of 100 and progress of 0 have no
        // visible effect.
        builder.setProgress(100, 0, true);

        Notification notification = builder.build();

        startForeground(1017,notification);

        // A missing extra gives null, which selects the basic branch below.
        String authType = intent.getStringExtra("auth_type");

        // The literal comes first, so a null auth_type gives false instead of throwing and moves
        // on to the next check.
        if ("COGNITO".equals(authType)) {
            LoginService loginService = (LoginService) service.imageLoader;
            try {
                JSONObject body = new JSONObject();
                body.put("username", intent.getStringExtra("username"));
                body.put("password", intent.getStringExtra("password"));
                body.put("cognito_auth", "COGNITO");
                // The stored entity details are read and the result is discarded.
                loginService.getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
                        .getString("entityDetails", "");
                // The backToWhom tag ends in COGNITO, which sends the reply to saveCognitoSession
                // in the success callback.
                loginService.networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/auth/login/basic",
                        null, body, loginService.TAG, "AviLeap/auth/login/basicCOGNITO");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (authType == null) {
            LoginService loginService = (LoginService) service.imageLoader;
            String fcmId = intent.getStringExtra("fcmId");
            // A null username or password leaves that key out of the body, because JSONObject.put
            // with a null value removes the key.
            String[] credentials = {intent.getStringExtra("username"), intent.getStringExtra("password")};
            JSONObject body;
            // The FCM id goes in the login body only when one is present.
            try {
                body = new JSONObject();
                if (fcmId != null && !fcmId.isEmpty()) {
                    body.put("fcm", fcmId);
                }
                body.put("username", credentials[0]);
                body.put("password", credentials[1]);
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
                body = null;
            }
            loginService.getApplication().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
                    .getString("entityDetails", "");
            // The request goes out even when body is null, that is, after a JSON error.
            loginService.networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/auth/login/basic",
                    null, body, loginService.TAG, "AviLeap/auth/login/basic");
        }

        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void getNetworkSuccessResponse(String requestURL, String response, String backToWhom) {
        // The session is stored only when detail is a string equal to "login successful" in any
        // case and data.user_session is a string. For example, {"detail":"Login
        // Successful","data":{"user_session":"abc"}} stores "abc", while any other shape leaves
        // AuthCode unchanged.
        if ("AviLeap/auth/login/basic".equals(backToWhom)) {
            try {
                // A reply that is not a JSON object is only printed, and the service still stops
                // below.
                JSONObject object = new JSONObject(response);
                if (object.opt("detail") instanceof String
                        && object.optString("detail").equalsIgnoreCase("login successful")
                        && object.opt("data") instanceof JSONObject) {
                    JSONObject data = object.optJSONObject("data");
                    if (data.opt("user_session") instanceof String) {
                        String userSession = data.optString("user_session");
                        ((LoginService) service.imageLoader).prefService.putStringValue("AuthCode", userSession);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("AviLeap/auth/login/basicCOGNITO".equals(backToWhom)) {
            ContextsKt.saveCognitoSession(response, prefService);
        }
        // Reached for every tag, including unknown ones, so one reply ends the service.
        stopSelf();
    }

    @Override
    public final void getNetworkFailResponse(String requestURL, VolleyError anError, String backToWhom) {
        // AuthCode is written only when the error carries a response with a body; an error without
        // a response leaves the earlier value in place.
        if (anError != null) {
            NetworkResponse networkResponse = anError.networkResponse;
            if (networkResponse != null) {
                byte[] data = networkResponse.data;
                if (data != null) {
                    int statusCode = networkResponse.statusCode;
                    // AuthCode then holds either a session or error text, for example "500",
                    // "Password did not match", or the raw UTF-8 body of a 401 reply, so readers
                    // must tell these apart.
                    if (statusCode == 500) {
                        prefService.putStringValue("AuthCode", "500");
                    } else if (statusCode == 400) {
                        prefService.putStringValue("AuthCode", "Password did not match");
                    } else {
                        String errorBody = new String(data, StandardCharsets.UTF_8);
                        prefService.putStringValue("AuthCode", errorBody);
                    }
                }
            }
        }
        stopSelf();
    }
}
