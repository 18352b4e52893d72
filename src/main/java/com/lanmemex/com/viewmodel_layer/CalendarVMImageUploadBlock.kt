/*
 * Sends an image upload with its flight, operation and equipment fields through
 * vm.repository.postImageUpload and routes the outcome into vm._resultImageUpload. A 200 response
 * is handed to CalendarVMImageUploadAisatsBlock, which also fires the success callback. Other
 * status codes and thrown errors are turned into ERROR events here. Event updates are made on the
 * Main dispatcher.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import com.lanmemex.com.util.getError

class CalendarVMImageUploadBlock (private val vm : CalendarVM,
                                  private val flightPk: RequestBody,
                                  private val operationId: RequestBody,
                                  private val captureTime: RequestBody,
                                  private val image: ArrayList<MultipartBody.Part>,
                                  private val equipmentId: RequestBody,
                                  private val requestFrom: RequestBody,
                                  private val activityTime: RequestBody,
                                  private val flightType: Boolean?,
                                  private val equipActivityId: RequestBody,
                                  private val equip_ids: RequestBody
){
    /**
     * Exceptions from the request, from reading the error body or from parsing it as JSON all end
     * in the catch below, which reports t.getError().
     */
    suspend operator fun invoke() {
        try {
            // The request suspends here on whatever dispatcher the caller uses; only the handling
            // that follows switches to Main.
            val imageUpload = vm.repository.postImageUpload(
                flightPk,
                operationId,
                captureTime,
                image,
                equipmentId,
                requestFrom,
                activityTime,
                flightType,
                equipActivityId,
                equip_ids
            )
            withContext(Dispatchers.Main) {
                if (imageUpload.code() == 200) {
                    withContext(Dispatchers.Main) {
                        // This branch is entered only for code 200, so the Aisats block always
                        // takes its success path from here.
                        CalendarVMImageUploadAisatsBlock(
                            vm= vm,
                            response= imageUpload
                        ).invoke()
                    }
                } else if (imageUpload.code() == 401) {
                    // Unlike the Aisats block's 401 branch and the catch below, this path sets the
                    // error event without calling onPostImageFailure.
                    withContext(Dispatchers.Main) {
                        vm._resultImageUpload.value =
                            Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                    }
                } else {
                    // A non-200, non-401 response without an error body leaves _resultImageUpload
                    // unchanged and makes no callback. An error body that is not JSON or lacks
                    // "message" throws and is reported by the catch instead.
                    imageUpload.errorBody()?.let {
                        val errorObj = JSONObject(it.string())
                        val message = errorObj.getString("message")
                        withContext(Dispatchers.Main) {
                            vm._resultImageUpload.value =
                                Event(Resource(Status.ERROR, null, message))
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                vm.callbacks?.onPostImageFailure(t.getError())
                vm._resultImageUpload.value =
                    Event(Resource(Status.ERROR, null, t.getError()))
            }
        }
    }
}
