/*
 * Runs the turnaround screens' server requests and reports each outcome through LiveData streams
 * and registered listener interfaces. Almost every request method first posts a LOADING Event on
 * the calling thread, then launches a coroutine in viewModelScope on Dispatchers.IO. That
 * coroutine calls one AirAsiaRepository method and switches to Dispatchers.Main to hand either the
 * reply or the thrown error to a matching handler. Some requests have a stream of their own, while
 * many share _resultPostBeforeArrival or _activitySaveTime, so one observer can see LOADING and
 * results from several calls interleaved. Listener fields are filled by the setter methods below.
 * Because LiveData.value may only be set on the main thread, the request methods must be called
 * from it.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody
import androidx.lifecycle.viewModelScope

import com.lanmemex.com.airaisa.entity.ActivityPostEntity
import com.lanmemex.com.airaisa.entity.PostEntity
import com.lanmemex.com.airaisa.entity.SignEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * The application goes to AndroidViewModel, and every network call goes through repository. Many
 * handlers receive this instance as an argument, and the internal streams and listeners below are
 * visible to any code in the same module.
 */
class AirAsiaTurnaroundVM(
    application: Application,
    val repository: AirAsiaRepository
) : AndroidViewModel(application) {
    /**
     * Every stream starts out holding null, and LiveData delivers that null to a newly attached
     * observer, so observers must accept null before any request has run. Each holds an Event of a
     * Resource whose data is the reply body. This stream is shared by most list, delete, save, sign, submit and
     * lock calls, so its observers see the LOADING and results of all of them, in whatever order
     * they finish.
     */
    internal val _resultPostBeforeArrival = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * Only signatureViewApiCall posts LOADING here; deleting a signature reports on the shared
     * _resultPostBeforeArrival stream instead.
     */
    internal val resultSignature = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * Only equipmentListData posts LOADING here, and resultEquipmentsList exposes it read-only.
     */
    internal val resultEquipment = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * Only equipmentTypeListData posts LOADING here, and resultEquipmentsTypeList exposes it
     * read-only.
     */
    internal val resultEquipmentType = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * Only getActivityImages posts LOADING here, and it is read through activityImagesList.
     */
    internal val activityImages = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * Both getActivityLevelImages and activityLevelImagesDelete post LOADING here, so one observer
     * of activityLevelImagesList sees fetch and delete outcomes in whatever order they finish.
     */
    internal val _activityLevelImages = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * This field is private and exposed only as imagesDelete; no request method in this class
     * posts LOADING to it, since getActivityImagesDelete uses the shared stream.
     */
    private val activityDeleteImages = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * Only getLogHistory posts LOADING here, and activityLogsList exposes it.
     */
    internal val activityLogs = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * This stream is public and mutable, and it is also exposed as notificationList; no request
     * method in this class writes to it.
     */
    val notifications = MutableLiveData<Event<Resource<ResponseBody>>?>(null)
    /**
     * saveData and savePreImageCaptureData both post LOADING here, so their results arrive on the
     * same stream.
     */
    internal val _activitySaveTime = MutableLiveData<Event<Resource<ResponseBody>>?>(null)

    /**
     * These three listeners are private and are written only by imagesCallbacks, logCallbacks and
     * activityImageCallBack.
     */
    private var imagesCallBacks: ImagesCallBacks? = null
    private var logCallBacks: LogHistory? = null
    private var activityImagesCallBacks: ActivityImagesCallBacks? = null

    /**
     * These listeners are internal, so module code can assign them directly as well as through the
     * setters. Each assignment replaces the previous listener, which then stays stored for the
     * ViewModel's lifetime unless it is set again.
     */
    internal var callbacks: AirAsiaTurnAroundVMCallbacks? = null
    internal var deleteDataCallback: DeleteDataCallBack? = null
    internal var equipmentCallbacks: EquipmentCallbacks? = null
    internal var imagesDeleteCallBacks: ImagesDeleteCallBacks? = null
    internal var equipmentDeleteCallBack: EquipmentDeleteCallBack? = null
    internal var crewCallbacks: CrewCallbacks? = null

    internal var postcallbacks: ActivitySaveCallBacks? = null

    internal var signViewCallbacks: SignViewCallbacks? = null
    internal var signcallbacks: SignCallbacks? = null
    internal var submitcallbacks: SubmitCallbacks? = null

    /**
     * This listener is set through notificationCallBack.
     */
    private var notificationCallBacks: NotificationCallBacks?=null

    /**
     * Stores the photos dialog (or any other ActivityImagesCallBacks) as the image listener.
     */
    fun activityImageCallBack(activityCallBacks: ActivityImagesCallBacks){
        activityImagesCallBacks = activityCallBacks
    }

    /**
     * All five arguments pass to the repository unchanged, and null code, equipIds or category are
     * forwarded as null. The handlers are objects invoked through their invoke operator, which is
     * what the trailing () does.
     */
    fun activityLevelImagesDelete(
        mergedId: Int, code: String?, imageIds: String,
        equipIds: String?, category: String? ) {
        // LOADING is set synchronously before the coroutine starts, so observers see it before any
        // reply. Calling this off the main thread would throw, because setting LiveData.value
        // requires the main thread.
        _activityLevelImages.value = Event(Resource(Status.LOADING, null, null))

        // viewModelScope is cancelled when the ViewModel is cleared, which stops any request still
        // in flight.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.activityImagesDelete(
                    mergedId,
                    code,
                    imageIds,
                    equipIds,
                    category
                )
                // Inside withContext, a plain this would be the CoroutineScope, so
                // this@AirAsiaTurnaroundVM is needed to pass the ViewModel itself.
                withContext(Dispatchers.Main) { ActivityLevelImagesDeleteResponseHandler(result, this@AirAsiaTurnaroundVM)() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { ActivityLevelImagesDeleteFailure(this@AirAsiaTurnaroundVM, error)() }
            }
        }
    }

    /**
     * Every argument is forwarded unchanged to deleteActivityData. LOADING goes to the shared
     * stream, so observers of resultPostBeforeArrival also see this delete.
     */
    fun deleteData( equipLogId: Int?  , code: String , cmp: String?,
                    flightPK: Int, endEquipId: Int?  ,
                    flightNo: String? ,
                    function: String? , is_incoming: Boolean?){
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.deleteActivityData( equipLogId , code  , cmp,
                    flightPK, endEquipId  ,
                    flightNo ,
                    function ,
                    is_incoming)
                withContext(Dispatchers.Main) { handleDeleteDataResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { handleDeleteDataFailure(error) }
            }
        }
    }

    /**
     * This uses the same repository call as deleteData but sends its outcome to the
     * equipment-delete handlers.
     */
    fun deleteEquipments( equipLogId: Int?, code: String  , cmp: String?,
                          flightPK: Int,
                          flightNo: String?, function: String, is_incoming: Boolean?  ){
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The cmp and endEquipId slots are passed as null, whatever was given.
                val result = repository.deleteActivityData(equipLogId , code  , null,
                flightPK, null,
                flightNo , function , is_incoming       )
                withContext(Dispatchers.Main) { handleEquipmentDeleteResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { equipmentDeleteError(error) }
            }
        }
    }

    fun equipmentCallbacks(equipmentCallbacks: EquipmentCallbacks) {
        this.equipmentCallbacks = equipmentCallbacks
    }

    /**
     * This takes no arguments and fetches the whole equipment list.
     */
    fun equipmentListData() {
        resultEquipment.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.equipmentList()
                withContext(Dispatchers.Main) { handleEquipmentListResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { postEquipmentListThrowable(error) }
            }
        }
    }

    /**
     * The code, merged log id and direction flag are forwarded as given.
     */
    fun equipmentTypeListData(code: String,
                              mergedLogId: Int, is_incoming: Boolean?) {
        resultEquipmentType.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository
                    .equipmentTypeList(
                        code,
                        mergedLogId, is_incoming)
                withContext(Dispatchers.Main) {
                    handleEquipmentTypeListResponse(result)
                }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) {
                    postEquipmentTypeListError(error)
                }
            }
        }
    }

    /**
     * The list for logId reports on the shared stream, so a save or delete finishing later can
     * overwrite its Event there.
     */
    fun getActivitiesList(logId: Int, is_incoming: Boolean?) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getActivitiesList(logId, is_incoming)
                withContext(Dispatchers.Main) { handleActivitiesListResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { postActivitiesListError(error) }
            }
        }
    }

    /**
     * The outcome is shown on activityImagesList, separately from the level-images stream.
     */
    fun getActivityImages(operationType: String, flightPK: Int, is_incoming: Boolean?) {
        activityImages.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getActivityImagesList(operationType, flightPK, is_incoming)
                withContext(Dispatchers.Main) { activityImagesFetchResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { activityImagesFetchFailure(error) }
            }
        }
    }

    /**
     * The handlers here are classes whose run() does the work, and LOADING lands on the shared
     * stream rather than on activityDeleteImages.
     */
    fun getActivityImagesDelete(operationType: String, flightPK: Int, logId: Int, is_incoming: Boolean?) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getActivityDelete(operationType, flightPK, logId, is_incoming)
                withContext(Dispatchers.Main) { HandleDeleteImagesResponse(result, this@AirAsiaTurnaroundVM).run() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { HandleDeleteImagesError(this@AirAsiaTurnaroundVM, error).run() }
            }
        }
    }

    /**
     * These properties hand out the mutable streams typed as LiveData, so callers can observe them
     * but not write to them through this reference.
     */
    val activityImagesList: LiveData<Event<Resource<ResponseBody>>?>
        get() = activityImages

    /**
     * Level images are filtered by code and equipIds, either of which may be null. The outcome
     * shares _activityLevelImages with activityLevelImagesDelete.
     */
    fun getActivityLevelImages(code: String?, flightPK: Int, is_incoming: Boolean?, equipIds: String?) {
        _activityLevelImages.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getActivityImagesLevelList(code, flightPK, is_incoming, equipIds)
                withContext(Dispatchers.Main) { HandleActivityLevelImagesResponse(result, this@AirAsiaTurnaroundVM).run() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { HandleActivityLevelImagesError(this@AirAsiaTurnaroundVM, error).run() }
            }
        }
    }

    val activityLevelImagesList: LiveData<Event<Resource<ResponseBody>>?>
        get() = _activityLevelImages

    val activityLogsList: LiveData<Event<Resource<ResponseBody>>?>
        get() = activityLogs

    val activitySaveTime: LiveData<Event<Resource<ResponseBody>>?>
        get() = _activitySaveTime

    val imagesDelete: LiveData<Event<Resource<ResponseBody>>?>
        get() = activityDeleteImages

    /**
     * Log history for one flight and direction reports on activityLogs only.
     */
    fun getLogHistory(flightPK: Int, is_incoming: Boolean?) {
        activityLogs.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getLogHistoryList(flightPK, is_incoming)
                withContext(Dispatchers.Main) { handleLogHistoryResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { logHistoryFailure(error) }
            }
        }
    }

    val notificationList: LiveData<Event<Resource<ResponseBody>>?>
        get() = notifications

    val resultEquipmentsList: LiveData<Event<Resource<ResponseBody>>?>
        get() = resultEquipment

    val resultEquipmentsTypeList: LiveData<Event<Resource<ResponseBody>>?>
        get() = resultEquipmentType

    val resultPostBeforeArrival: LiveData<Event<Resource<ResponseBody>>?>
        get() = _resultPostBeforeArrival

    val resultSignatures: LiveData<Event<Resource<ResponseBody>>?>
        get() = resultSignature

    fun imagesCallbacks(imagesCallBacks: ImagesCallBacks) {
        this.imagesCallBacks = imagesCallBacks
    }

    fun imagesDeleteCallback(imagesDeleteCallBacks: ImagesDeleteCallBacks) {
        this.imagesDeleteCallBacks = imagesDeleteCallBacks
    }

    fun logCallbacks(logCallBacks: LogHistory) {
        this.logCallBacks = logCallBacks
    }
    fun notificationCallBack(callBacks: NotificationCallBacks){
        notificationCallBacks = callBacks
    }

    /**
     * This fetches the ongoing list for logId and reports on the shared stream.
     */
    fun onGoingUpdatedList ( logId: Int ) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.onGoingList(logId)
                withContext(Dispatchers.Main) {
                    handleOnGoingUpdatedResponse(result)
                }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) {
                    onGoingUpdatedListFailure(error)
                }
            }
        }
    }

    /**
     * This calls repository.postBeforeArrivalData despite the method's name, and reports on the
     * shared stream.
     */
    fun postArrivalData(logId: Int, is_incoming: Boolean?) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.postBeforeArrivalData(logId, is_incoming)
                withContext(Dispatchers.Main) { handlePostArrivalResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { postArrivalDataFailure(error) }
            }
        }
    }

    /**
     * This uses the same repository call as saveCrewSignTime, and only the handlers differ, so the
     * same PostEntity can end in different follow-up steps.
     */
    fun saveActivityTime(activityData: PostEntity) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.saveActivityData(activityData)
                withContext(Dispatchers.Main) { saveActivityTimeResponse(result, this@AirAsiaTurnaroundVM) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { saveActivityTimeError(this@AirAsiaTurnaroundVM, error) }
            }
        }
    }

    /**
     * The repository call is identical to saveActivityTime, while the crew-sign handlers process
     * the reply.
     */
    fun saveCrewSignTime(activityData: PostEntity) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.saveActivityData(activityData)
                withContext(Dispatchers.Main) { saveCrewSignResponse(result, this@AirAsiaTurnaroundVM) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { saveCrewSignError(this@AirAsiaTurnaroundVM, error) }
            }
        }
    }

    /**
     * This takes an ActivityPostEntity and calls repository.saveActivityTime. LOADING goes to
     * _activitySaveTime, not to the shared stream.
     */
    fun saveData(activityData: ActivityPostEntity) {
        _activitySaveTime.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.saveActivityTime(activityData)
                withContext(Dispatchers.Main) { SaveDataResponseHandler(result, this@AirAsiaTurnaroundVM).execute() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { SaveDataErrorHandler(this@AirAsiaTurnaroundVM, error).execute() }
            }
        }
    }

    /**
     * Equipment saves share the _resultPostBeforeArrival stream, and their handler classes are
     * driven through handle().
     */
    fun saveEquipments(activityData: PostEntity) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.saveEquipmentData(activityData)
                withContext(Dispatchers.Main) { SaveEquipmentsResponseHandler(result, this@AirAsiaTurnaroundVM).handle() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { SaveEquipmentsErrorHandler(this@AirAsiaTurnaroundVM, error).handle() }
            }
        }
    }

  /**
   * The request body and image parts are sent together. An empty image list is forwarded as is,
   * and the failure goes to a member function rather than a handler class.
   */
  fun savePreImageCaptureData(data: RequestBody, image: List<MultipartBody.Part>) {
        _activitySaveTime.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.savePreImageCaptureTime(data, image)
                withContext(Dispatchers.Main) { SavePreImageCaptureDataResponseHandler(result, this@AirAsiaTurnaroundVM).handle() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { savePreImageCaptureFailure(error) }
            }
        }
    }

    /**
     * Signature saves report on the shared stream, not on resultSignature.
     */
    fun saveSignature(signData: SignEntity) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.saveSignature(signData)
                withContext(Dispatchers.Main) { saveSignatureResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { saveSignatureError(error) }
            }
        }
    }

    /**
     * No LOADING is posted here, and the failure handler is called without the caught error, so
     * the cause is not passed on.
     */
    fun saveSignatureFlyDubai(signData: SignEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.saveSignatureFZ(signData)
                withContext(Dispatchers.Main) { SaveSignatureFlyDubaiResponseHandler(result, this@AirAsiaTurnaroundVM)() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { saveSignatureFlyDubaiFailure() }
            }
        }
    }

    /**
     * The JSON object is sent with a fixed second argument of 0. Lock results report on the shared
     * stream.
     */
    fun sendLockFlightData(submitData: JSONObject) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.postLockFlightData(submitData, 0)
                withContext(Dispatchers.Main) { SendLockFlightDataResponseHandler(result, this@AirAsiaTurnaroundVM)() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { SendLockFlightDataFailureHandler(this@AirAsiaTurnaroundVM, error)() }
            }
        }
    }


    fun setCallbacks(callbacks: AirAsiaTurnAroundVMCallbacks) {
        this.callbacks = callbacks
    }

    fun setDeleteCallbacks(callBack: DeleteDataCallBack) {
        deleteDataCallback = callBack
    }

    fun setEquipmentDeleteCallBack(callBack: EquipmentDeleteCallBack) {
        equipmentDeleteCallBack = callBack
    }

    fun setPostCallbacks(callbacks: ActivitySaveCallBacks) {
        postcallbacks = callbacks
    }

    fun signCallbacks(signCallbacks: SignCallbacks) {
        this.signcallbacks = signCallbacks
    }

    fun signViewCallbacks(signViewCallbacks: SignViewCallbacks) {
        this.signViewCallbacks = signViewCallbacks
    }

    /**
     * The signature is identified only by the Int passed in, and its outcome shares the
     * _resultPostBeforeArrival stream.
     */
    fun signatureDeleteApiCall(sign: Int) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.deleteSign(sign)
                withContext(Dispatchers.Main) { handleDeleteSignatureResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { reportDeleteError(error) }
            }
        }
    }

    /**
     * This is the only request writing resultSignature, so resultSignatures observers see just
     * signature views.
     */
    fun signatureViewApiCall(logId: Int) {
        resultSignature.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.viewSign(logId)
                withContext(Dispatchers.Main) { handleSignatureViewResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { reportSignatureFailure(error) }
            }
        }
    }

    fun submitCallbacks(submitCallBacks: SubmitCallbacks) {
        this.submitcallbacks = submitCallBacks
    }

    fun submitCrewCallbacks(crewCallbacks: CrewCallbacks) {
        this.crewCallbacks = crewCallbacks
    }

    /**
     * Submission reports on the shared stream, like save, sign and lock.
     */
    fun submitDataApiCall(submitData: SignEntity) {
        _resultPostBeforeArrival.value = Event(Resource(Status.LOADING, null, null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.submitData(submitData)
                withContext(Dispatchers.Main) { submitDataResponse(result) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { reportSubmitFailure(error) }
            }
        }
    }

    /**
     * Like saveSignatureFlyDubai, this posts no LOADING, so observers get no progress signal
     * before the handler runs.
     */
    fun submitFlyDubai(submitData: SignEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.submitDataFZ(submitData)
                withContext(Dispatchers.Main) { handleSubmitFlyDubaiResponse(result, this@AirAsiaTurnaroundVM) }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { handleSubmitFlyDubaiError(this@AirAsiaTurnaroundVM, error) }
            }
        }
    }

}
