/*
 * Sends an action to the smart alerts API and handles the reply on the main thread.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.PostActionTaken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SmartAlertsVM.takeActionSuspend(actionTaken: PostActionTaken) = try {

    val resp = RetrofitInstance.smartAlertsApi.takeAction(actionTaken)

    withContext(Dispatchers.Main) {
        handleTakeActionResponse(resp)
    }

} catch (e: Throwable) {
    // The catch covers failures from both the network call and handleTakeActionResponse.
    reportError(e)
}
