/*
 * Drives sign-in for the UI that observes its LiveData. It resolves an organisation code to a
 * server base URL, signs in either by username and password or by an authorization code from an
 * identity provider, and refreshes a stored token on start. It then loads the user profile and
 * preferences before reporting login complete. Every request goes through one NetworkManager,
 * which reports back to getNetworkSuccessResponse or getNetworkFailResponse with the request tag;
 * each branch writes tokens to PrefService, profile data to the shared TemporaryData, and state to
 * LiveData fields. The steps chain through checkSessionString and callUserProfile, and
 * isNewTokenRequired picks whether callUserProfile refreshes the token or fetches the profile.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import com.lanmemex.com.util.MathUtils;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.util.ContextsKt;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements I_NetworkResponse so that the NetworkManager built in the constructor calls back into
 * this instance; the string constants below double as the request codes that choose the callback
 * branch.
 */
public final class LoginVM extends AndroidViewModel implements I_NetworkResponse {
    // Volley Request Tags
    private final String USER_PROFILE_ACCESS = "AviLeap/user-profile";
    /**
     * Used only as a request code: the token exchange URL is built from the stored domain, not
     * from ImageSourceKt.BASE_URL.
     */
    private final String COGNITO_AUTH_LOGIN ="Access_Token";
    private final String BASIC_LOGIN = "AviLeap/login/basic";
    /**
     * All three are paths appended to ImageSourceKt.BASE_URL, and each is also the request code
     * its reply comes back under.
     */
    private final String PREFERENCE_MANAGER = "preference-manager/preferences",  GET_ENTITY_CODE = "AviLeap/auth/entity_code",  REFRESH_TOKEN ="AviLeap/auth/access-token";
    public final String TAG = "LoginVM";
    public final NetworkManager networkManager;
    /**
     * Both hold View visibility constants and are set together through loginVisibility. Every call
     * in this class passes one VISIBLE and the other GONE, so the form and the progress indicator
     * never show at once.
     */
    public final MutableLiveData<Integer> loginLiveData, progressLiveData;
    /**
     * isLoginComplete turns true once both profile and preference data are in; logOutTheUser is
     * set true when the profile shows an unauthenticated or inactive role.
     */
    public final MutableLiveData<Boolean> isLoginComplete, isUserActive, logOutTheUser;
    /**
     * entityLiveData carries the organisation code, the word "loading" while the lookup runs, or
     * an error sentence for the screen; toastMessage carries one-off messages and starts as the
     * empty string.
     */
    public final MutableLiveData<String> entityLiveData,toastMessage,appSection;
    /**
     * Request headers for the profile calls, rebuilt on each callUserProfile with the current
     * session token.
     */
    public HashMap<String,String > header;
    public final PrefService prefService;
    public final TemporaryData tempData;
    public final MutableLiveData<String> accountUrlLive;
    /**
     * Chooses the branch of callUserProfile: true refreshes the stored token first, false requests
     * profile data with the current token. checkSessionString sets it false before calling
     * callUserProfile, so a refreshed token leads straight to the profile calls.
     */
    public boolean isNewTokenRequired = false;

    /**
     * Waits for a non-empty AuthCode to be written to preferences, then handles it once like any
     * other session value.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefObserver = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (sharedPreferences.contains("AuthCode")) {
                String sessionString = sharedPreferences.getString("AuthCode","");
                if(!sessionString.isEmpty()) {
                    ((SharedPreferences) prefService.preferences).unregisterOnSharedPreferenceChangeListener(prefObserver);
                    checkSessionString(prefService.getStringValue("AuthCode"));
                }
            }
        }
    };

    /**
     * Decides at creation whether a stored session can be reused. An empty or error-marker
     * AuthCode, or an entity code of "N/A", sends the user to the login form; any other value is
     * treated as a token to refresh. For example, a stored AuthCode of "500" left by a failed
     * login clears preferences and shows the form, while an ordinary token string starts the
     * refresh.
     */
    public LoginVM(@NonNull Application application) {
        super(application);
        networkManager = new NetworkManager(getApplication(), this);
        prefService = PrefService.getInstance(getApplication());
        tempData = TemporaryData.getInstance();
        loginLiveData = new MutableLiveData<>();
        loginLiveData.setValue(View.GONE);
        progressLiveData = new MutableLiveData<>();
        progressLiveData.setValue(View.GONE);
        accountUrlLive = new MutableLiveData<>();
        isLoginComplete = new MutableLiveData<>();
        isUserActive = new MutableLiveData<>();
        isLoginComplete.setValue(false);
        logOutTheUser = new MutableLiveData<>();
        logOutTheUser.setValue(false);
        header = new HashMap<>();
        toastMessage = new MutableLiveData<>();
        toastMessage.setValue("");
        entityLiveData = new MutableLiveData<>();
        // Seeds the entity field from preferences so a returning user keeps the code chosen
        // before.
        entityLiveData.setValue(prefService.getStringValue("entity_code"));
        appSection = new MutableLiveData<>();
        String sessionValue = prefService.getStringValue("AuthCode");
        // The markers match the values checkSessionString treats as failures, plus "Started", so a
        // login left half done is discarded rather than resumed.
        if (sessionValue.isEmpty() || sessionValue.equals("N/A") || sessionValue.contains("not found") || sessionValue.contains("disabled") || sessionValue.contains("did not match") || sessionValue.equals("500") || sessionValue.toLowerCase().contains("timeout") || sessionValue.equals("Started") ||
                prefService.getStringValue("entity_code").equals("N/A")  ){
            prefService.clearSharedPref();
            loginVisibility(View.VISIBLE,View.GONE);
            isNewTokenRequired =false;
        }else {
            entityLiveData.setValue(prefService.getStringValue("entity_code"));
            isNewTokenRequired =true;
            callUserProfile();
        }

    }
    /**
     * Switches the screen to the progress indicator and issues either the token refresh or the two
     * profile requests. The refresh reply returns through getNetworkSuccessResponse to
     * checkSessionString, which calls this method again with isNewTokenRequired false.
     */
    public final void callUserProfile() {
        loginVisibility(View.GONE,View.VISIBLE);
        if(!isNewTokenRequired){
            header = new HashMap<>();
            // Both requests share this header and are issued back to back without waiting for each
            // other, so their replies may arrive in either order; the completion check at the end
            // of getNetworkSuccessResponse waits for data from both.
            header.put("session", prefService.getStringValue("AuthCode"));
            networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL+USER_PROFILE_ACCESS, header,null, TAG, USER_PROFILE_ACCESS);
            networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL+PREFERENCE_MANAGER, header,null, TAG,PREFERENCE_MANAGER);
        }
        else {
            // Rebuilds the static base URL from the stored entity code, because the constructor's
            // restore path does not pass through getEntityInfo.
            ImageSourceKt.BASE_URL = MathUtils.getURL(prefService.getStringValue("entity_code"));
            JSONObject obj = new JSONObject();
            try {
                // The body carries the old access token and the refresh token; no header map is
                // passed for this request.
                obj.put("access_token",prefService.getStringValue("AuthCode"));
                obj.put("refresh_token",prefService.getStringValue("RefreshToken"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // the refreshed session comes back under the refresh token tag
            networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + REFRESH_TOKEN, null, obj, TAG, REFRESH_TOKEN);
        }

    }

    /**
     * Sets both visibility values in one step so the form and progress indicator change together.
     */
    public final void loginVisibility(int loginVisibility, int progressVisibility) {
        loginLiveData.setValue(loginVisibility);
        progressLiveData.setValue(progressVisibility);
    }

    /**
     * Starts the organisation lookup. The base URL is derived from the trimmed code before the
     * request is built, and preferences are cleared so tokens from another entity cannot be
     * reused. For example, " abc " becomes "abc" in both the base URL and the URL-encoded
     * entity_code query parameter.
     */
    public final void getEntityInfo(String entity) {
        ImageSourceKt.BASE_URL = MathUtils.getURL(entity.trim());
        prefService.clearSharedPref();
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + GET_ENTITY_CODE + "?entity_code=" + Uri.encode(entity.trim()),  null,null, TAG, GET_ENTITY_CODE);
        // Marks the lookup as running; the reply later replaces this with the org code or an error
        // sentence.
        entityLiveData.setValue("loading");

    }

    /**
     * Dispatches on requestCode, then runs the completion check at the end whichever request
     * answered.
     */
    @Override
    public final void getNetworkSuccessResponse(String Result, String response, String requestCode) {
        if (USER_PROFILE_ACCESS.equals(requestCode)){
            TemporaryData temporaryData = tempData;
            try {
                JSONObject json = new JSONObject(response);
                // Departments are stored only when they arrive as an array; otherwise any earlier
                // TemporaryData value stays.
                if (json.opt("departments") instanceof JSONArray) {
                    JSONArray userDepts = json.getJSONArray("departments");
                    temporaryData.putValue("user_departments_obj", userDepts);
                }
                JSONArray roleDetails = json.optJSONArray("role_details");
                // The instanceof test comes first, so a missing or non-array role_details
                // short-circuits before roleDetails, which is null then, is read. An empty array
                // falls through to the fetch-failed message.
                if (json.opt("role_details") instanceof JSONArray && roleDetails.length() > 0) {
                    // optBoolean yields false when is_cognito_role_id is absent, so a profile
                    // without it is rejected and the user is logged out.
                    if (!json.optBoolean("is_cognito_role_id")) {
                        isUserActive.setValue(false);
                        String message = "GroupUserList is not authenticated, please contact administrator";
                        loginFailedMessage(message);
                        logOutTheUser.setValue(true);
                    } else {
                        JSONObject userRoleDetails = roleDetails.optJSONObject(0);
                        JSONArray viewsArray = json.getJSONArray("views");
                        // The role origin and the views array go to a separate preferences file
                        // before the activity check, so they are saved even for an inactive role.
                        SharedPreferences userPrefs = getApplication().getSharedPreferences("com.andriod.aisats.users", Context.MODE_PRIVATE);
                        SharedPreferences.Editor userEditor = userPrefs.edit();
                        userEditor.putString("role_belongs_to", userRoleDetails.getString("belongsTo"));
                        userEditor.putString("views", String.valueOf(viewsArray));
                        userEditor.apply();
                        // A missing is_active also reads false and counts as inactive.
                        if (!userRoleDetails.optBoolean("is_active")) {
                            isUserActive.setValue(false);
                            String message = "GroupUserList is inactive please contact administrator";
                            loginFailedMessage(message);
                            logOutTheUser.setValue(true);
                        } else {
                            // The TemporaryData copy is what the completion check at the end of
                            // this method looks for; its presence means the profile step
                            // succeeded.
                            temporaryData.putValue("roleDetails", userRoleDetails);
                            prefService.putStringValue("roleDetails", String.valueOf(userRoleDetails));
                            if (userRoleDetails.opt("role_name") instanceof String) {
                                // Matching is case-insensitive. "Administrator" maps to
                                // admin_role, "Senior Pharma Officer" contains "pharma" and maps
                                // to the pharma section, and any other name maps to the default
                                // section. A role_name that is not a string leaves app_section
                                // unchanged.
                                String userRole = userRoleDetails.optString("role_name").toLowerCase();
                                if (userRole.equals("administrator")) {
                                    prefService.putStringValue("app_section", "admin_role");
                                    appSection.setValue("admin_role");
                                }else {
                                    if (userRole.contains("pharma")) {
                                        prefService.putStringValue("app_section", "pharma_app_section");
                                        appSection.setValue("Pharma Cargo");
                                    }else {
                                        prefService.putStringValue("app_section", "avileap_app_section");
                                        appSection.setValue("Avileap");
                                    }
                                }

                            }
                            if (json.opt("entity") instanceof JSONObject) {
                                JSONObject entityObj = json.getJSONObject("entity");
                                String entity_type = entityObj.getString("entity_type");
                                temporaryData.putValue("entity_type",entity_type);
                                String org_code = entityObj.getString("org_code");
                                temporaryData.putValue("org_code",org_code);
                                // Only an integer version is stored; a string or missing value
                                // leaves any earlier entry in place.
                                if (entityObj.opt("mobile_dashboard_version") instanceof Integer){
                                    temporaryData.putValue("mobile_dashboard_version",entityObj.getInt("mobile_dashboard_version"));
                                }
                                if (entityObj.opt("streamchat_api_key") instanceof String) {
                                    String streamchat_api_key = entityObj.getString("streamchat_api_key");
                                    temporaryData.putValue("streamchat_api_key", streamchat_api_key);
                                }else {
                                    // An explicit null overwrites any key left in the singleton by
                                    // an earlier profile.
                                    temporaryData.putValue("streamchat_api_key", (String) null);
                                }
                            }
                            // Runs after the entity block has stored this profile's chat key, and
                            // only on API level 26 or later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ChatClientInitializer.Companion.initializeChatClient(getApplication());
                            }
                            if (json.opt("airport") instanceof JSONObject) {
                                JSONObject apObj = json.getJSONObject("airport");
                                String acronym = apObj.getString("acronym");
                                String airPort = apObj.getString("name");
                                // optString gives an empty string when time_zone is missing, while
                                // acronym and name are required and throw into the catch below.
                                temporaryData.putValue("time_zone",apObj.optString("time_zone"));
                                temporaryData.putValue("airport", airPort);
                                temporaryData.putValue("acronym", acronym);
                            }
                            // SAVE ALL USER PROFILE INTO TEMP
                            ContextsKt.storeUserProfile(tempData,json);
                        }
                    }
                } else {
                    String message = "Unable To Fetch GroupUserList Info. Please Login later";
                    loginFailedMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (PREFERENCE_MANAGER.equals(requestCode)){
            TemporaryData temporaryData = tempData;
            try {
                JSONObject json = new JSONObject(response);
                // Each top-level value is read as an object whose short_name selects the setting;
                // unknown names are ignored.
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject jbj = json.optJSONObject(key);
                    String key_name = jbj.optString("short_name");
                    if (key_name == null)continue;
                    switch (key_name.toLowerCase()) {
                        // arr_dep_group and derived_group both write pts_grouping_key, so when
                        // both appear, the one iterated later wins.
                        case "arr_dep_group":
                            temporaryData.putValue("pts_grouping_key", "arr_dep_group");
                            break;
                        case "manual_activities":
                            // Only the exact string "false" disables manual activities; any other
                            // value, including a missing one read as empty, enables them.
                            String m_activities = jbj.optString("value").equals("false") ? "manual_activity_false" : "manual_activity_true";
                            temporaryData.putValue("manual_activities", m_activities);
                            break;
                        case "default_view":
                            // Only "detail" selects the detail view; anything else falls back to
                            // the list view.
                            String dash_flight = jbj.optString("value").equals("detail") ? "detail_view" : "list_view";
                            temporaryData.putValue("dash_flight_default", dash_flight);
                            break;
                        case "derived_group":
                            temporaryData.putValue("pts_grouping_key", "derived_group");
                            break;
                        // Compared after lowercasing, so "Airline-Code" also matches. This setting
                        // is also persisted in preferences so it outlives TemporaryData.
                        case "airline-code":
                            temporaryData.putValue("airline_icon_key", "airline_code");
                            prefService.putStringValue("airline_icon_key", "airline_code");
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // pts_grouping_key is the preference the login depends on. If no grouping entry
            // arrived it still reads "N/A", and the login is abandoned with preferences cleared.
            if (tempData.getStringValue("pts_grouping_key").equals("N/A")){
                String message = "Unable to Fetch Details. Please Try Again later";
                loginFailedMessage(message);
            }
        }
        else if (GET_ENTITY_CODE.equals(requestCode)){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // status must be true and info an array. If the array is empty or its first entry
                // is not an object, no branch here sets entityLiveData.
                if (jsonObject.optBoolean("status") && jsonObject.optJSONArray("info")!= null) {
                    JSONArray info_array = jsonObject.getJSONArray("info");
                    if (info_array.length() > 0 && (info_array.get(0) instanceof  JSONObject)) {
                        JSONObject info_obj = info_array.getJSONObject(0);
                        String entityCode = info_obj.optString("org_code", null);
                        // An entity that signs in through its identity provider names it here.
                        prefService.putStringValue("clientId", info_obj.optString("client_id", "N/A"));
                        // Each field falls back to "N/A", the value this class treats as absent;
                        // connectMsAadIntent and callCognitoAccessToken build their URLs from
                        // these three.
                        prefService.putStringValue("domain", info_obj.optString("domain", "N/A"));
                        prefService.putStringValue("redirectId", info_obj.optString("redirect_uri", "N/A"));
                        entityLiveData.setValue(entityCode);
                    }
                }else {
                    entityLiveData.setValue("Unable to Fetch Organisation Code. Please check Code and Try again");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else if(COGNITO_AUTH_LOGIN.equals(requestCode)) {
            // The reply is stored by the helper, then the stored AuthCode goes through the same
            // session check as a password login.
            ContextsKt.saveCognitoSession(response, prefService);
            checkSessionString(prefService.getStringValue("AuthCode"));
        }
        // The token refresh (access-token) answers in the same form as the basic login.
        else if(BASIC_LOGIN.equals(requestCode) || REFRESH_TOKEN.equals(requestCode)) {
            try {
                // AuthenticationResult arrives as a JSON string inside the reply and is parsed a
                // second time. A missing field yields an empty string, whose parse throws and
                // leads to the "500" marker in the catch.
                String enc = new JSONObject(response).optString("AuthenticationResult");
                JSONObject json = new JSONObject(enc);
                if (json.opt("AccessToken") instanceof String) {
                    // Expiry is kept only when ExpiresIn is an integer, together with the
                    // wall-clock time in milliseconds at which it was saved.
                    if (json.opt("ExpiresIn") instanceof Integer) {
                        int exp_time = json.getInt("ExpiresIn");
                        prefService.putIntValue(exp_time, "token_expiry_time");
                        prefService.putLongValue("token_saved_time", System.currentTimeMillis());
                    }
                    String refresh_token = json.optString("RefreshToken");
                    String accessToken = json.optString("AccessToken");
                    // A reply without a refresh token is accepted only if one is already stored. A
                    // first login returning access token "a" and refresh token "r" stores both. A
                    // later refresh returning only "a2" replaces the access token and keeps "r".
                    // With no stored and no returned refresh token, the "500" marker is written
                    // instead.
                    if (prefService.getStringValue("RefreshToken").equals("N/A") && refresh_token.isEmpty()) {
                        prefService.putStringValue("AuthCode", "500");
                    } else {
                        prefService.putStringValue("AuthCode", accessToken);
                        if (!refresh_token.isEmpty()) {
                            prefService.putStringValue("RefreshToken", json.optString("RefreshToken"));
                        }
                    }
                } else {
                    prefService.putStringValue("AuthCode", "500");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                prefService.putStringValue("AuthCode", "500");
            }
            // Every path above leaves AuthCode set, so checkSessionString either reports the "500"
            // error or continues to the profile calls.
            checkSessionString(prefService.getStringValue("AuthCode"));
        }
        // Login completes only once the profile reply has stored roleDetails and the preference
        // reply has set pts_grouping_key. If the profile arrives first and the preferences second,
        // the check passes on the second reply. It then shows a welcome toast and flips
        // isLoginComplete after one second, using a Handler on the calling thread's looper.
        if (tempData.getJsonObjectValue("roleDetails")!= null ) {
            if(!tempData.getStringValue("pts_grouping_key").equals("N/A")){
                tempData.getStringValue("org_code");
                toastMessage.setValue("Welcome " + tempData.getStringValue("FullName"));
                // Saves the code currently in entityLiveData so the constructor's restore path
                // finds it on the next start.
                prefService.putStringValue("entity_code", (String) entityLiveData.getValue());
                new Handler().postDelayed(() -> isLoginComplete.setValue(true), 1000);
            }
        }
    }
    /**
     * Posts the credentials as a JSON body with the cognito_auth flag. Both the tag and the
     * request code are BASIC_LOGIN, so the reply goes through the same token branch as a refresh.
     */
    public final void authenticate(String userName, String userPassword) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("username",userName);
            obj.put("password",userPassword);
            obj.put("cognito_auth",true);
        } catch (JSONException e) {
            // A JSONException here is only logged, and the request is still sent.
            e.printStackTrace();
        }
        networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL+"AviLeap/auth/login/basic", null, obj, BASIC_LOGIN, BASIC_LOGIN);
    }

    /**
     * Exchanges an authorization code for tokens at the stored domain's /oauth2/token endpoint.
     * grant_type, client_id, code and redirect_uri go as query parameters through the url-encoded
     * request variant, and the reply returns under COGNITO_AUTH_LOGIN.
     */
    public final void callCognitoAccessToken(String token ) {
        String grant_type = "?grant_type=authorization_code&client_id=" + prefService.getStringValue("clientId"), code = "&code=" + token, redirect_url = "&redirect_uri=" + prefService.getStringValue("redirectId");
        String domain_url = prefService.getStringValue("domain")+"/oauth2/token";
       String Full_url = domain_url +grant_type+code+redirect_url;
       networkManager.Volley_JsonObjectRequest_urlencoded(Full_url, TAG,COGNITO_AUTH_LOGIN);

        // The progress indicator shows while the exchange runs; the session check or the failure
        // branch later sets the visibility again.
        loginVisibility(View.GONE,View.VISIBLE);
    }
    /**
     * Opens the identity provider's sign-in page of the entity in the login web view. Its redirect
     * brings the code that callCognitoAccessToken exchanges.
     */
    public final void connectMsAadIntent(Context context) {
        // The authorize URL is posted before navigating, so it is already on the LiveData when the
        // web view fragment opens. The domain, client id and redirect come from the entity lookup.
        accountUrlLive.setValue(prefService.getStringValue("domain") + "/oauth2/authorize?response_type=code&client_id="
                + prefService.getStringValue("clientId") + "&redirect_uri=" + prefService.getStringValue("redirectId"));
        // context must be an Activity hosting nav_host_fragment: the cast fails otherwise, and
        // findNavController throws if that view has no NavController.
        Navigation.findNavController((Activity) context, R.id.nav_host_fragment)
                .navigate(R.id.action_aisatsLoginFrag_to_webViewFragment);
    }
    /**
     * Failures are dispatched by the same request codes, and each branch decides whether stored
     * preferences survive.
     */
    @Override
    public final void getNetworkFailResponse(String Result, VolleyError error, String requestCode) {
        // True only when the server sent a body, so the branches below can read it; errors with no
        // server response give no networkResponse.
        boolean networkResponseDataExists = error != null && error.networkResponse != null && !(error.networkResponse.data == null);
        if (USER_PROFILE_ACCESS.equals(requestCode)){
           loginVisibility(View.VISIBLE,View.GONE);
            int unexpected_error = R.string.unexpected_error;
            if (networkResponseDataExists) {
                String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                // A body containing the authentication_failed string resource switches the message
                // to session_expired. Preferences are cleared either way.
                if (response.contains(getApplication().getString(R.string.authentication_failed))) {
                    unexpected_error = R.string.session_expired;
                }
                toastMessage.setValue(getApplication().getString(unexpected_error));
            } else {
                toastMessage.setValue(getApplication().getString(R.string.unexpected_error));
            }
            prefService.clearSharedPref();
        } else if (PREFERENCE_MANAGER.equals(requestCode)) {
            String message = "Unable to Fetch Details. Please Try Again later";
            loginFailedMessage(message);
        }
        else if (GET_ENTITY_CODE.equals(requestCode)) {
            // Only a NoConnectionError posts a message here; other failures post nothing.
            if (error instanceof NoConnectionError){
                entityLiveData.setValue("Unable to Fetch Organisation Code. Please check Code and Try again");

            }

        }
        else if (REFRESH_TOKEN.equals(requestCode)) {
            // A connection failure keeps the stored tokens, so a later start can try the refresh
            // again; any other failure clears them and shows the form.
            if (error instanceof NoConnectionError) {
                entityLiveData.setValue("Please Check connection and Try Again");
            }else {
                prefService.clearSharedPref();
                toastMessage.setValue("Unexpected Error. Please login again");
                loginVisibility(View.VISIBLE,View.GONE);
            }
        }
        else if (COGNITO_AUTH_LOGIN.equals(requestCode)) {
            // A connection failure is reported through entityLiveData, anything else as a toast;
            // in both cases preferences are cleared and the form shown.
            prefService.clearSharedPref();
            if (error instanceof NoConnectionError){
                entityLiveData.setValue("Unabe to Connect to servers. Please try again later");
            }else {toastMessage.setValue("Unable to login. Please contact administrator");}
            loginVisibility(View.VISIBLE,View.GONE);
        }
        else if (BASIC_LOGIN.equals(requestCode)) {
            // The body text separates wrong credentials, detected by "did not match", from other
            // server errors; without a body, a generic message is shown.
            if (networkResponseDataExists) {
                String response = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                if (response.contains("did not match")){
                    toastMessage.setValue("Incorrect authentication credentials");
                }else {
                    toastMessage.setValue("Unexpected Error. Please try again later");
                }
            } else {
                toastMessage.setValue("Unexpected Error. Please login again");
            }
        }

    }
    /**
     * Maps a stored session value to an outcome. Error markers set a toast and call promptLogin,
     * "Started" keeps the progress indicator, and any other value counts as a valid token and
     * starts the profile calls. Markers are tested in order on a lowercased, trimmed copy, so "
     * Request TIMEOUT " reaches the timeout branch, while "500" and "Started" must match exactly.
     */
    public final void checkSessionString(String sessionValue) {
        if (sessionValue == null || sessionValue.isEmpty()) {
            toastMessage.setValue("Unexpected Error. Please try again later");
            promptLogin();
        }else {
            String lowerValue = sessionValue.toLowerCase().trim();
            if (lowerValue.contains("not found")){
                toastMessage.setValue("GroupUserList Not found. Please Contact Administrator");
                promptLogin();
            }
            else if(lowerValue.contains("disabled")) {
                toastMessage.setValue("Account is Disabled. Please Contact Administrator");
                promptLogin();
            }
            else if (lowerValue.contains("did not match")){
                toastMessage.setValue("Invalid Username or Password. Please Try Again");
                promptLogin();
            }
            else if (sessionValue.equals("500")){
                toastMessage.setValue("Unexpected Error. Please try again later");
                promptLogin();
            }
            else if (lowerValue.contains("timeout")){
                toastMessage.setValue("Timeout. Please Try Again");
                // Unsubscribes from the messaging topic named by the operator id before
                // promptLogin wipes the TemporaryData that holds that id.
                TemporaryData tempData = TemporaryData.getInstance();
                String usr_id = tempData.getStringValue("operator_id");
                FirebaseMessaging.getInstance().unsubscribeFromTopic(usr_id);
                promptLogin();
            }
            else if (lowerValue.contains("missing")){
                toastMessage.setValue("Invalid Username or Password");
                promptLogin();
            }
            else if (sessionValue.equals("Started")){
                loginVisibility(View.GONE,View.VISIBLE);
            }
            else {
                // Clearing the flag first makes callUserProfile issue the profile and preference
                // requests instead of another refresh.
                isNewTokenRequired = false;
                callUserProfile();
                loginVisibility(View.GONE,View.VISIBLE);
            }
        }
    }

    /**
     * Shows the form with a message and clears preferences, but unlike promptLogin leaves
     * TemporaryData as it is.
     */
    public final void loginFailedMessage(String message) {
        loginVisibility(View.VISIBLE,View.GONE);
        toastMessage.setValue(message);
        prefService.clearSharedPref();
    }
    /**
     * Full reset to the login form: clears the refresh flag, preferences and TemporaryData, then
     * shows the form.
     */
    public final void promptLogin() {
        isNewTokenRequired =false;
        prefService.clearSharedPref();
        tempData.clearApplicationData();
        loginVisibility(View.VISIBLE,View.GONE);
    }
}
