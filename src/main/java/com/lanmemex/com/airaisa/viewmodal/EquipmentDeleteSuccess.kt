/*
 * Reports a 200 equipment delete: the deletion callback receives the body only when it is
 * non-null, but the success event is posted either way, possibly with null data.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

internal fun AirAsiaTurnaroundVM.equipmentDeleteSuccess(response: Response<ResponseBody>) {
    response.body()?.let { equipmentDeleteCallBack?.onEquipDeletion(it) }
    _resultPostBeforeArrival.value = Event(Resource(Status.SUCCESS, response.body(), ""))
}
