/*
 * Loads a flight's TRC report and saves its sections and the final submit, publishing each outcome
 * as LiveData that starts out null. Each entry point sets a LOADING value on the caller's thread,
 * then launches its network work on the IO dispatcher inside viewModelScope, so that work is
 * cancelled when the model is cleared. The load writes to its own stream. All section saves share
 * one stream, and the final submit writes to a separate stream through the private postAll
 * setters.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.repository.TransactionElement
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.response_models.TRCAllResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.lanmemex.com.modelLayer.request.ArrivalDataRequest
import com.lanmemex.com.modelLayer.request.ChecklistRequest
import com.lanmemex.com.modelLayer.request.DeparturePaxRequest
import com.lanmemex.com.modelLayer.request.DepartureRequest
import com.lanmemex.com.modelLayer.request.SLARequest
import com.lanmemex.com.modelLayer.request.SignatureRequest
import com.lanmemex.com.modelLayer.request.TATRequest
import com.lanmemex.com.modelLayer.request.TRCSubmitRequest
import com.lanmemex.com.util.getError

/**
 * The primary constructor takes the repository key directly; the two secondary constructors below
 * each supply one of its arguments.
 */
class TRCReportViewModel(application: Application, private val repository: TransactionElement.Key): AndroidViewModel(application) {

    private val _resultAllTRCResponse = MutableLiveData<Event<Resource<TRCAllResponse>>?>(null)
    /**
     * The getter hands out the MutableLiveData itself, not a read-only LiveData view.
     */
    val resultAllTRCResponse get() = _resultAllTRCResponse

    val _resultPostArrivalResponse = MutableLiveData<Event<Resource<Any>>?>(null)

    val _resultPostAllResponse = MutableLiveData<Event<Resource<String>>?>(null)
    /**
     * The flightPk selects the report. The HTTP code picks the outcome: 200 gives SUCCESS or
     * ERROR, 401 gives a fixed message, and any other code shows the server's JSON "message".
     */
    fun getAllTRCResponse(flightPk: String, token: String) {
        _resultAllTRCResponse.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitInstance.trcReportApi.getAllTrcReportData(flightPk)
                // LiveData.value may only be set on the main thread, so every result is posted
                // after switching back from IO.
                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        200 -> response.run {
                            val r = response.body()
                            if (r == null) {
                                _resultAllTRCResponse.value =
                                    Event(Resource(Status.ERROR, null, "Something went wrong!"))
                                // This returns only from the run block, so the SUCCESS assignment
                                // below is skipped when the body is null.
                                return@run
                            }
                            _resultAllTRCResponse.value = Event(Resource(Status.SUCCESS, r, ""))
                        }
                        401 -> {
                            _resultAllTRCResponse.value =
                                Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                        }
                        else -> {
                            response.errorBody()?.let { err ->
                                val e = err.string()
                                // getString throws if the body is not JSON or has no "message"
                                // key; the catch below turns that into an ERROR result.
                                val message = JSONObject(e).getString("message")
                                _resultAllTRCResponse.value =
                                    Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable covers network failures and the JSON errors above, and
                // getError turns either into the shown message.
                withContext(Dispatchers.Main) {
                    val message = getError(e)
                    _resultAllTRCResponse.value = Event(Resource(Status.ERROR, null, message))
                }
            }
        }
    }

    /**
     * These three setters fill the final-submit stream; they assign .value, so they must run on
     * the main thread.
     */
    private fun postAllSuccess() {
        _resultPostAllResponse.value = Event(Resource(Status.SUCCESS, null, "Submit Successfully"))
    }

    private fun postAllUnauthorized() {
        _resultPostAllResponse.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
    }

    private fun postAllError(it: String?) {
        _resultPostAllResponse.value =
            Event(Resource(Status.ERROR, null, it ?: "Something went wrong!"))
    }


    /**
     * For the default factory of `by viewModels()` (the SLA and TAT tabs, the report screen):
     * the report's repository handle is always Key(15).
     */
    constructor(application: Application) : this(application, TransactionElement.Key(15))

    /**
     * For the tabs that build the model themselves with only a repository; the application is the
     * running ApplicationCycle.
     */
    constructor(repository: TransactionElement.Key) : this(ApplicationCycle.instance!!, repository)

    /** Result of every section save (arrival, departure, pax, checklist, TAT, SLA, signature). */
    val resultPostArrivalResponse: LiveData<Event<Resource<Any>>?> get() = _resultPostArrivalResponse

    /** Result of the final submit of the whole report. */
    val resultPostAllResponse: LiveData<Event<Resource<String>>?> get() = _resultPostAllResponse

    // Each save first reports LOADING on the main thread, then runs its POST {P}/trc-form on IO;
    // the helpers beside this class post the outcome to _resultPostArrivalResponse.
    private fun postSection(call: suspend () -> Unit) {
        // LOADING is set before the launch, so observers see it ahead of any result. This also
        // means postSection must be called from the main thread.
        _resultPostArrivalResponse.value = Event(Resource(Status.LOADING, null, null))
        // The call runs on IO, so any result it posts has to switch back to the main thread first.
        viewModelScope.launch(Dispatchers.IO) { call() }
    }

    /**
     * Inside these lambdas `this` is the view model, which the handler needs to post its result.
     */
    fun postArrivalData(request: ArrivalDataRequest) = postSection { ArrivalDataPost(this, request).run() }

    fun postDepartureData(request: DepartureRequest) = postSection { sendDepartureData(request) }

    fun postDeparturePaxData(request: DeparturePaxRequest) =
        postSection { PostDeparturePaxDataHandler(this, request)() }

    fun postChecklistData(request: ChecklistRequest) = postSection { ChecklistDataPost(this, request).run() }

    fun postSLAData(request: SLARequest) = postSection { postSlaDataAction(request) }

    fun postTATData(request: TATRequest) = postSection { postTATDataRequest(request) }

    fun postSignatureData(request: SignatureRequest) = postSection { postSignatureDataAction(request) }

    /**
     * The submit reports on its own stream, so it never overwrites the state of a section save.
     */
    fun postAllData(request: TRCSubmitRequest) {
        _resultPostAllResponse.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) { postAllResponseCall(request) }
    }

    /**
     * Despite the TAT name, this writes to the stream shared by every section save; it assigns
     * .value, so it must be called on the main thread.
     */
    fun postTATDataSuccess() {
        _resultPostArrivalResponse.value = Event(Resource(Status.SUCCESS, null, "Save Successfully"))
    }
}
