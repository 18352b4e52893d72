package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Posts ERROR on _resultPostBeforeArrival, the same stream the equipment success handler uses.
 */
internal class SaveEquipmentsFailureHandler(
    private val response: Response<ResponseBody>,
    private val vm: AirAsiaTurnaroundVM,
    private val message: String?
) {
    fun execute() {
        // The failure callback runs only when the response has an error body, and it receives message
        // rather than the body.
        response.errorBody()?.let { vm.equipmentCallbacks?.onEquipFailure(message ?: "Something went wrong!") }
        vm._resultPostBeforeArrival.value = Event(
            Resource(
                Status.ERROR,
                null,
                message ?: "Something went wrong!"
            )
        )
    }
}
