package coil3.util

import com.lanmemex.com.util.PrefService
import com.google.firebase.messaging.FirebaseMessaging
import com.lanmemex.com.modelLayer.TemporaryData
import org.json.JSONObject

/**
 * Stores the tokens of an OAuth token reply ({access_token, expires_in, refresh_token}); a reply
 * without a refresh token keeps the stored one.
 */
fun saveCognitoSession(response: String, prefService: PrefService) {
    val json = JSONObject(response)
    prefService.putStringValue("AuthCode", json.optString("access_token", "500"))
    if (json.opt("expires_in") is Int) {
        prefService.putIntValue(json.getInt("expires_in"), "token_expiry_time")
        prefService.putLongValue("token_saved_time", System.currentTimeMillis())
    }
    if (json.optString("refresh_token").isNotEmpty()) {
        prefService.putStringValue("RefreshToken", json.getString("refresh_token"))
    }
}

/**
 * Keeps the signed-in user's details of the user-profile reply for the screens that show them,
 * with the rights (policy), the airport's terminals and the chat id that the dashboard reads.
 */
fun storeUserProfile(temporaryData: TemporaryData, json: JSONObject) {
    temporaryData.putValue("FullName", (json.optString("first_name") + " " + json.optString("last_name")).trim())
    temporaryData.putValue("emailDetails", json.optString("email"))
    temporaryData.putValue("mobileDetails", json.optString("mobile"))
    temporaryData.putValue("operator_id", json.opt("id")?.toString() ?: "N/A")
    // The operator's pushes come on its topic, which logout unsubscribes.
    json.opt("id")?.let { FirebaseMessaging.getInstance().subscribeToTopic(it.toString()) }
    json.optJSONObject("entity")?.let { temporaryData.putValue("entitiyDetails", it) }
    json.optJSONObject("airport")?.let { temporaryData.putValue("airportDetails", it) }
    json.optJSONObject("policy")?.let { temporaryData.putValue("policy", it) }
    json.optJSONArray("terminalDetails")?.let { temporaryData.putValue("terminalDetails", it) }
    json.opt("resource_id")?.let { temporaryData.putValue("resource_id", it.toString()) }
}
