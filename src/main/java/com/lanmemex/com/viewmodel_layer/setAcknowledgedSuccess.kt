/*
 * Posts the acknowledgement response's body, which may be null, to _saveAck as a SUCCESS Resource
 * wrapped in Event with an empty message.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import retrofit2.Response

/*
    Get Acknowledge Alert Success
 */

fun SmartAlertsVM.setAcknowledgedSuccess(response: Response<AckResponse?>) {
    _saveAck.value=Event(Resource(Status.SUCCESS,response.body(),""))

}
