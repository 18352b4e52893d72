/*
 * Maps a crew-sign response onto _resultPostBeforeArrival, writing on the main dispatcher. On
 * success it also notifies crewCallbacks before publishing the body, 401 publishes a fixed
 * authorization error, and other codes publish the "message" field of the JSON error body.
 */
package com.lanmemex.com.airaisa.viewmodal

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

suspend fun AirAsiaTurnaroundVM.saveCrewSignResponse(
    response: Response<ResponseBody>, vm: AirAsiaTurnaroundVM
) {
    when (response.code()) {
        200 -> {
            withContext(Dispatchers.Main) {
                // The callback runs only when both the body and crewCallbacks are non-null, but
                // the SUCCESS event is posted either way, possibly with a null body.
                response.body()?.let { vm.crewCallbacks?.onCrewSuccess(it) }
                vm._resultPostBeforeArrival.value =
                        Event(Resource(Status.SUCCESS, response.body(), ""))
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                vm._resultPostBeforeArrival.value =
                        Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
            }
        }
        else -> {
            // If the error body is null, no event is posted, so observers get nothing for this
            // failure.
            response.errorBody()?.let { it1 ->
                val jObjError = JSONObject(it1.string())
                withContext(Dispatchers.Main) {

                    vm._resultPostBeforeArrival.value =
                            Event(
                                Resource(
                                    Status.ERROR, null,
                                    jObjError.getString("message") ?: "Something went wrong!"
                                )
                            )

                }

            }


        }
    }

}
