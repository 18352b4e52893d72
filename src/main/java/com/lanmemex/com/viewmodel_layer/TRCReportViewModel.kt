package com.lanmemex.com.viewmodel_layer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.TransactionElement
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.response_models.TRCAllResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.lanmemex.com.util.getError

class TRCReportViewModel(application: Application, private val repository: TransactionElement.Key): AndroidViewModel(application) {

    private val _resultAllTRCResponse = MutableLiveData<Event<Resource<TRCAllResponse>>?>(null)
    val resultAllTRCResponse get() = _resultAllTRCResponse

    private val _resultPostArrivalResponse = MutableLiveData<Event<Resource<Any>>?>(null)

    private val _resultPostAllResponse = MutableLiveData<Event<Resource<String>>?>(null)
    fun getAllTRCResponse(flightPk: String, token: String) {
        // Runs on the caller's thread before the launch, so this must be called from the main
        // thread; observers see LOADING before any network work starts.
        _resultAllTRCResponse.value = Event(Resource(Status.LOADING, null, null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitInstance.trcReportApi.getAllTrcReportData(flightPk)
                // LiveData.value may only be set on the main thread, so results from the IO call
                // are posted after switching back.
                withContext(Dispatchers.Main) {
                    when (response.code()) {
                        200 -> response.run {
                            val r = response.body()
                            if (r == null) return@run
                            _resultAllTRCResponse.value = Event(Resource(Status.SUCCESS, r, ""))
                        }
                        401 -> {
                            _resultAllTRCResponse.value =
                                Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                        }
                        else -> {
                            response.errorBody()?.let { err ->
                                val e = err.string()
                                // JSONObject and getString throw if the error body is not JSON or
                                // has no "message"; the catch below then reports that failure
                                // instead.
                                val message = JSONObject(e).getString("message")
                                _resultAllTRCResponse.value =
                                    Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Covers network failures and the parse errors above, on the main thread for the
                // same reason.
                withContext(Dispatchers.Main) {
                    val message = getError(e)
                    _resultAllTRCResponse.value = Event(Resource(Status.ERROR, null, message))
                }
            }
        }
    }

    /**
     * These setters also write value directly and need the main thread.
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

}
