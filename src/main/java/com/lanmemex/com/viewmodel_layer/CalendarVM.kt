/*
 * Calendar screen view model that starts image uploads and image and marked-date lookups through
 * CalendarRepository, and reports each one as Event-wrapped Resource states on LiveData. Each
 * upload method and getMarkedDates first sets a LOADING state synchronously, which ties them to
 * the main thread. It then launches a coroutine on Dispatchers.IO that hands the view model itself
 * and the arguments to a separate work function. getImagesRepons instead calls the repository
 * inline and maps the HTTP status to SUCCESS or ERROR on resultGetImages.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.repository.CalendarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import com.lanmemex.com.util.getError

/**
 * The two-argument constructor means the default AndroidViewModel factory can't create it, so a
 * factory must supply the repository.
 */
class CalendarVM(application: Application, val repository: CalendarRepository) :
    AndroidViewModel(application) {
    var callbacks: CalendarVMCallbacks? = null
    val _resultImageUpload = MutableLiveData<Event<Resource<ResponseBody>>>(null)
    /**
     * Same object as _resultImageUpload under a second name; observers of either see the states
     * from both imageUpload and imageUploadAisats.
     */
    val resultImageUpload: MutableLiveData<Event<Resource<ResponseBody>>> = _resultImageUpload
    private val listImages = MutableLiveData<Event<Resource<ResponseBody>>>(null)
    /**
     * Read-only view of listImages, which only getImagesRepons writes and which holds null until
     * the first result.
     */
    val resultGetImages: LiveData<Event<Resource<ResponseBody>>> = listImages
    val _resultGetMarkedDates = MutableLiveData<Event<Resource<ResponseBody>>>(null)
    val resultGetMarkedDates: MutableLiveData<Event<Resource<ResponseBody>>> =
        _resultGetMarkedDates
    val _flightImagesUpload = MutableLiveData<Event<Resource<ResponseBody>>>(null)
    val flightImagesUpload: MutableLiveData<Event<Resource<ResponseBody>>> = _flightImagesUpload
    val _smartAlertsImages = MutableLiveData<Event<Resource<ResponseBody>>>(null)
    val smartAlertsImages: MutableLiveData<Event<Resource<ResponseBody>>> = _smartAlertsImages

    fun imageUpload(
        flightPk: RequestBody,
        operationId: RequestBody,
        captureTime: RequestBody,
        filterImagesList: ArrayList<MultipartBody.Part>?,
        metaType: RequestBody?,
        imageResult: RequestBody?,
        activityTime: RequestBody,
        operatorGroupDetailsList: Boolean?,
        equipActivityId: RequestBody,
        equip_ids: RequestBody
       ) {
        // Setting value directly, rather than through postValue, needs the main thread, and
        // LOADING is in place before the coroutine starts.
        _resultImageUpload.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            imageUploadWork(
                this@CalendarVM,
                flightPk,
                operationId,
                captureTime,
                filterImagesList,
                metaType,
                imageResult,
                activityTime,
                operatorGroupDetailsList,
                equipActivityId,
                equip_ids
            )
        }
    }

    fun imageUploadAisats(
        flightPk: RequestBody,
        operationId: RequestBody,
        captureTime: RequestBody,
        filterImagesList: ArrayList<MultipartBody.Part>?,
        metaType: RequestBody?,
        imageResult: RequestBody?,
        statusBody: RequestBody,
        operatorGroupDetailsList: RequestBody?,
        equp_type: RequestBody?
    ) {
        // Shares _resultImageUpload with imageUpload, so overlapping calls to the two write to one
        // stream and the later state replaces the earlier one.
        _resultImageUpload.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            imageUploadAisatsWork(
                this@CalendarVM,
                flightPk,
                operationId,
                captureTime,
                filterImagesList,
                metaType,
                imageResult,
                statusBody,
                operatorGroupDetailsList,
                equp_type
            )
        }
    }

    fun imageUploadFlightLevel(
        flightPk: RequestBody,
        filterImagesList: ArrayList<MultipartBody.Part>?,
        requestFrom: RequestBody,
        operation_type: RequestBody,
    ) {
        // Flight-level uploads report on their own LiveData, and a null image list is passed on
        // unchanged.
        _flightImagesUpload.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            imageUploadFlightLevelWork(
                this@CalendarVM,
                flightPk,
                filterImagesList,
                requestFrom,
                operation_type
            )
        }
    }

    fun imageUploadSmartAlerts(
        filterImagesList: ArrayList<MultipartBody.Part>?,
        from: RequestBody?
    ) {

        _smartAlertsImages.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            imageUploadSmartAlertsWork(
                this@CalendarVM,
                filterImagesList,
                from
            )
        }

    }


    /**
     * Unlike the other requests, this one sets no LOADING state, so observers first get the final
     * SUCCESS or ERROR.
     */
    fun getImagesRepons(
        equipment_activity_ids: String,
        flog: String,
        tlog: String,
        refid: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = repository.getImages(equipment_activity_ids, flog, tlog, refid)

                // The response is evaluated on the main thread; each result is posted from there
                withContext(Dispatchers.Main) {
                    if (response.code() == 200) {
                        withContext(Dispatchers.Main) {
                            response.let {
                                // A 200 gives SUCCESS with the body, which Retrofit may return as
                                // null, and an empty message.
                                listImages.value = Event(Resource(Status.SUCCESS, response.body(), ""))
                            }
                        }
                    } else if (response.code() == 401) {
                        withContext(Dispatchers.Main) {
                            listImages.value =
                                Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                        }

                    } else {
                        response.errorBody()?.let {
                            // The error body is read as JSON, and its "message" field becomes the
                            // text. A body that isn't JSON, or that lacks that key, throws and
                            // lands in the catch below. A null errorBody posts nothing, so the
                            // previous value stays.
                            val message = JSONObject(it.string()).getString("message")
                            withContext(Dispatchers.Main) {
                                listImages.value =
                                    Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Exceptions from the repository call or the JSON parsing end up here as ERROR,
                // with text from getError.
                withContext(Dispatchers.Main) {
                    listImages.value = Event(Resource(Status.ERROR, null, t.getError()))
                }
            }
        }
    }

    /**
     * The task calendar's shifts for one employee and date range; the outcome arrives on
     * resultGetMarkedDates after a LOADING event. Call it from the main thread.
     */
    fun getMarkedDates(empId: String, fromDate: String, toDate: String) {
        _resultGetMarkedDates.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            // The request function gets the three strings exactly as given, with no date parsing
            // here.
            getMarkedDatesRequest(this@CalendarVM, empId, fromDate, toDate)
        }
    }

    /**
     * Listener contract for posting an image: a message on failure, or the raw response body on
     * success.
     */
    interface CalendarVMCallbacks {
        fun onPostImageFailure(message: String)
        fun onPostImageSuccess(body: ResponseBody)

    }

}
