/*
 * Publishes any Throwable as an error Event on _takeAction, so failures reach the same holder
 * observers already watch.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lanmemex.com.util.getError

/**
 * Switches to Main before assigning _takeAction.value; the Resource carries no data, only what
 * getError derives from t.
 */
internal suspend fun SmartAlertsVM.reportError(t: Throwable) = withContext(Dispatchers.Main) {
    _takeAction.value = Event(Resource(Status.ERROR, null, t.getError()))
}
