/*
 * Fetches image lists and sends remarks and file uploads through the Retrofit services held by
 * RetrofitInstance. Each public method launches on viewModelScope with Dispatchers.IO, makes one
 * network call, then switches to the main thread to turn the HTTP code into an Event wrapping a
 * Resource in its LiveData field. A 200 reply gives SUCCESS with the body, and a 401 gives a fixed
 * authorization message. Other codes give the "message" field of a JSON error body, and a thrown
 * error gives its toString(). The save methods also report through onSaveCalls or onFileUpload, so
 * those must be assigned before a reply arrives.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.dialogactivities.RemarksDialog
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.AlertRemarksEntity
import com.lanmemex.com.modelLayer.PostRemarks
import com.lanmemex.com.repository.FlightAllocationRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.net.HttpURLConnection

class AttachmentVm(application: Application,val repository: FlightAllocationRepo) :AndroidViewModel(application) {


    /**
     * saveFiles calls this on the main thread. Because it is lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onFileUpload:OnFilesSaveListener

    /**
     * Both remark save methods call onRemarkSuccess on it. Only saveFlightRemarks also calls
     * onRemarkFailure.
     */
    lateinit var onSaveCalls:RemarksDialog

    /**
     * Holds the result of getImageList. Starting at null means an observer attached before any
     * load first receives null and must handle it.
     */
    val getImageList:MutableLiveData<Any> = MutableLiveData(null)

    /**
     * Holds the result of saveFlightRemarks. No LOADING state is posted for it, so the first value
     * after null is SUCCESS or ERROR.
     */
    val saveRemarks:MutableLiveData<Any> = MutableLiveData(null)

    /**
     * Holds the result of saveFiles. It is private with no accessor here, so outside code learns
     * upload outcomes through onFileUpload.
     */
    private val _fileUpload :MutableLiveData<Any> = MutableLiveData(null)

    /**
     * Unlike the other fields, this has no initial value, so observers are not called until
     * getAlertImages posts LOADING.
     */
    val alertImages=MutableLiveData<Any>()

    /**
     * Holds the result of saveAlertRemarks, which posts no LOADING state.
     */
    val alertRemarks:MutableLiveData<Any> = MutableLiveData(null)


    /**
     * Both ids may be null and are passed unchanged to the alerts API. Call it on the main thread,
     * because LOADING is set through value before the coroutine starts.
     */
    fun getAlertImages(alertId:Long?,historyId:Int?){
        alertImages.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            val context = RetrofitInstance.context
            try {
                val response = RetrofitInstance.smartAlertsApi.getImagesList(alertId,historyId)
                // LiveData.value may only be set on the main thread, so the reply is mapped there.
                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            alertImages.value = Event(Resource(Status.SUCCESS, response.body(), ""))
                        }
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            alertImages.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                        }
                        else -> {
                            // string() reads the error body, which can be read only once. If the
                            // body is not JSON or lacks "message", JSONObject or getString throws,
                            // and the catch below posts that exception's text. With no error body
                            // at all, nothing is posted and observers stay on LOADING.
                            response.errorBody()?.let {
                                val errorResponse = JSONObject(it.string())
                                val errorMessage = errorResponse.getString("message")
                                withContext(Dispatchers.Main) {
                                    alertImages.value = Event(Resource(Status.ERROR, null, errorMessage ?: "Something went wrong!"))
                                }
                            }

                        }
                    }

                }
            } catch (e: Throwable) {
                // Network failures and error-body parsing failures from the branches above both
                // end here.
                withContext(Dispatchers.Main) {

                    alertImages.value = Event(Resource(Status.ERROR, null, e.toString()))
                }
            }
        }
    }


    /**
     * flightPk and flight_type are sent after the fixed "flight" argument. As in getAlertImages,
     * call it from the main thread.
     */
    fun getImageList(flight_type: String?,flightPk:Int?){
        getImageList.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            val context = RetrofitInstance.context
            try {
                val response = RetrofitInstance.flightAllocationApis.getImagesList("flight", flightPk,flight_type)
                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            getImageList.value = Event(Resource(Status.SUCCESS, response.body(), ""))
                        }
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            getImageList.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                        }
                        else -> {
                            // Error bodies are handled as in getAlertImages, so a reply without a
                            // body leaves LOADING in place.
                            response.errorBody()?.let {
                                val errorResponse = JSONObject(it.string())
                                val errorMessage = errorResponse.getString("message")
                                withContext(Dispatchers.Main) {
                                    getImageList.value = Event(Resource(Status.ERROR, null, errorMessage ?: "Something went wrong!"))
                                }
                            }

                        }
                    }

                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {

                    getImageList.value = Event(Resource(Status.ERROR, null, e.toString()))
                }
            }
        }
    }


    /**
     * Posts no LOADING value. Only a 200 reply reaches onSaveCalls; 401 replies, other errors and
     * exceptions are reported only through alertRemarks.
     */
    fun saveAlertRemarks(entity:AlertRemarksEntity){
        viewModelScope.launch(Dispatchers.IO) {

            val context = RetrofitInstance.context

            try {
                val response = RetrofitInstance.smartAlertsApi.saveAlertRemarks(entity)

                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        200 -> {
                            alertRemarks.value = Event(Resource(Status.SUCCESS, response.body(), ""))
                            // setValue notifies active observers synchronously, so they see the
                            // SUCCESS event before onRemarkSuccess runs.
                            onSaveCalls.onRemarkSuccess()
                        }
                        401 -> {
                            alertRemarks.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))

                        }
                        else -> {
                            response.errorBody()?.let {
                                val errorResponse = JSONObject(it.string())
                                val errorMessage = errorResponse.getString("message")
                                withContext(Dispatchers.Main) {
                                    alertRemarks.value = Event(Resource(Status.ERROR, null, errorMessage ?: "Something went wrong!"))
                                }
                            }
                        }
                    }

                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {

                    alertRemarks.value = Event(Resource(Status.ERROR, null, e.toString()))
                }
            }
        }

    }

    /**
     * Follows the same request pattern as saveAlertRemarks. Here, every outcome that posts a value
     * also calls onSaveCalls: onRemarkSuccess on 200 and onRemarkFailure otherwise.
     */
    fun saveFlightRemarks(entity:PostRemarks){
        viewModelScope.launch(Dispatchers.IO) {

            val context = RetrofitInstance.context

            try {
                val response = RetrofitInstance.flightAllocationApis.postRemarks(entity)

                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        200 -> {
                            saveRemarks.value = Event(Resource(Status.SUCCESS, response.body(), ""))
                            onSaveCalls.onRemarkSuccess()
                        }
                        401 -> {
                            saveRemarks.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                            onSaveCalls.onRemarkFailure()
                        }
                        else -> {
                            response.errorBody()?.let {
                                val errorResponse = JSONObject(it.string())
                                val errorMessage = errorResponse.getString("message")
                                withContext(Dispatchers.Main) {
                                    saveRemarks.value = Event(Resource(Status.ERROR, null, errorMessage ?: "Something went wrong!"))
                                    onSaveCalls.onRemarkFailure()
                                }
                            }
                        }
                    }

                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    // Failures of the call itself and of error-body parsing both end here and
                    // report onRemarkFailure.
                    saveRemarks.value = Event(Resource(Status.ERROR, null, e.toString()))
                    onSaveCalls.onRemarkFailure()
                }
            }
        }

    }

    /**
     * All parts are nullable, and a null part is passed straight to the upload call. onFileUpload
     * must be assigned before calling, since it is invoked on 200, 401, other error replies with a
     * body and exceptions.
     */
    fun saveFiles(image: MultipartBody.Part?,category: RequestBody?,flightPk:RequestBody?,
                  file_name: RequestBody?,request_from: RequestBody?,media_type: RequestBody?, flight_type: RequestBody?){
        // The parts are handed to the upload API in the order it takes them, with no checks here.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = RetrofitInstance.flightAllocationApis.fileUplaod(image,category,flightPk,file_name,request_from,media_type,flight_type)
                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        200 -> {
                            _fileUpload.value = Event(Resource(Status.SUCCESS, response.body(), ""))
                            onFileUpload.onFileUpload()
                        }
                        401 -> {

                            _fileUpload.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                            // The 401, other error and exception paths call onFailure, except an
                            // error reply with no body, which reports nothing.
                            onFileUpload.onFailure()
                        }
                        else -> {
                            response.errorBody()?.let {
                                val errorResponse = JSONObject(it.string())
                                val errorMessage = errorResponse.getString("message")
                                withContext(Dispatchers.Main) {

                                    _fileUpload.value = Event(Resource(Status.ERROR, null, errorMessage ?: "Something went wrong!"))
                                    onFileUpload.onFailure()
                                }
                            }
                        }
                    }

                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    // This onFailure also covers a JSONException thrown by a malformed error body
                    // in the else branch.
                    _fileUpload.value = Event(Resource(Status.ERROR, null, e.toString()))
                    onFileUpload.onFailure()
                }
            }
        }

    }

}
