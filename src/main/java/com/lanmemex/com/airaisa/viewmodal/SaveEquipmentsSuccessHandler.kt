/*
 * Handles a successful equipment save: a non-null body goes to equipmentCallbacks if one is set,
 * and then _resultPostBeforeArrival gets a success Event carrying the same body.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

internal class SaveEquipmentsSuccessHandler(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM
) {
    fun execute() {
        response.body()?.let { vm.equipmentCallbacks?.onEquipSuccess(it) }
        vm._resultPostBeforeArrival.value = Event(Resource(Status.SUCCESS, response.body(), ""))
    }
}
