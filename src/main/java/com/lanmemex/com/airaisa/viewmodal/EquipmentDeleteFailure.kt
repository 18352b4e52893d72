package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The callback fires only with an error body; a null message falls back to generic text.
 */
internal fun AirAsiaTurnaroundVM.equipmentDeleteFailure( response: Response<ResponseBody>,message:String?) {
    response.errorBody()?.let { equipmentCallbacks?.onEquipFailure(message ?: "Something went wrong!")}
    _resultPostBeforeArrival.value = Event(Resource(Status.ERROR, null, message?:"Something went wrong!"))
}
