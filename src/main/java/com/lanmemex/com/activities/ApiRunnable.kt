package com.lanmemex.com.activities

import com.lanmemex.com.util.PrefService
import coil3.decode.BASE_URL
import java.util.concurrent.TimeUnit

/**
 * Smart alerts poll of the dashboard: asks for the alert list and posts itself again on the
 * activity's handler every 25 seconds. onResume starts the chain, onPause and onDestroy remove it.
 * The reply reaches ChatGroupActivity.getNetworkSuccessResponse under the all_smart_alerts tag.
 */
class ApiRunnable(val activity: ChatGroupActivity) : Runnable {
    override fun run() {
        val header = HashMap<String, String>()
        header["session"] = PrefService.getInstance(activity.application).getStringValue("AuthCode")
        header["version"] = "2"
        activity.networkManager.Volley_JsonObjectRequest(
            BASE_URL + "AviLeap/all_smart_alerts?request_type=mobile",
            header,
            null,
            "ChatGroupActivity",
            "AviLeap/all_smart_alerts"
        )
        activity.handler.postDelayed(this, TimeUnit.SECONDS.toMillis(25))
    }
}
