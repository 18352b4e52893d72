/*
 * Posts an ERROR Resource with a fixed authorization-failure message to _saveAck, wrapped in
 * Event.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

fun SmartAlertsVM.setAcknowledgedError() {
    _saveAck.value= Event(Resource(Status.ERROR,null,"Unable to Authorize the user"))
}
