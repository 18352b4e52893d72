/*
 * Posts a fixed ERROR event to the before-arrival result when the delete call is rejected as
 * unauthorized.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

fun AirAsiaTurnaroundVM.activityImagesDeleteUnauthorized(){
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))

}
