/*
 * Loads and saves task data through the repository, handing each request back as a new LiveData
 * that first holds LOADING and then one SUCCESS or ERROR result. Both methods follow the same
 * path: launch in viewModelScope, run the repository call on the IO dispatcher, then publish the
 * outcome back on the main thread. The only state the two methods share is the repository
 * instance. Callers must observe the returned LiveData to see the outcome.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanmemex.com.airaisa.entity.AdocPostEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONObject

class AdocTaskViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per view model instance, used by both requests.
     */
    private val repository = AirAsiaRepository()

    /**
     * Each call makes a fresh LiveData and a separate request, so observers of an earlier call
     * never see later results.
     */
    fun getAdocTaskList(logId: Int) : MutableLiveData<Resource<ResponseBody>> {

        val responses = MutableLiveData<Resource<ResponseBody>>()
        // Set synchronously before launching, so an observer attached right after the call sees
        // LOADING first.
        responses.value = Resource(Status.LOADING, null, null)

        viewModelScope.launch {
            try {
                // After withContext returns, execution is back on viewModelScope's main
                // dispatcher, which is why value is assigned directly and the Toast can be shown.
                val result = withContext(Dispatchers.IO) {
                    repository.adocTaskList(logId)
                }
                if (result.isSuccessful) {
                    result.body()?.let { data ->
                        responses.value = Resource(Status.SUCCESS, data, "")
                    } ?: run {
                        // A successful HTTP status with no body still counts as an error, with an
                        // empty message.
                        responses.value = Resource(Status.ERROR, null, "")
                    }
                } else {
                    // Prefer the server's "message" field, fall back to the HTTP status message
                    val errorBody = result.errorBody()?.string()?.let {
                        // Throws if the body is not JSON or lacks "message"; the catch then reports
                        // an error.
                        JSONObject(it).getString("message")
                    } ?: result.message()
                    // The toast appears only for a non-success HTTP status; a missing body or a
                    // thrown exception sets ERROR without one.
                    responses.value = Resource(Status.ERROR, null, errorBody)
                    Toast.makeText(
                        getApplication(),
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }catch (e: Exception){
                // Failures are reported as an error state
                responses.value = Resource(Status.ERROR, null, e.message ?: "")
            }
        }
        return responses
    }


    /**
     * Same flow as getAdocTaskList, but sends subData through the repository's save call.
     */
    fun saveAdcoData(subData: AdocPostEntity) : MutableLiveData<Resource<ResponseBody>> {

        val responses = MutableLiveData<Resource<ResponseBody>>()
        responses.value = Resource(Status.LOADING, null, null)

        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    repository.saveAdocData(subData)
                }
                if (result.isSuccessful) {
                    result.body()?.let { data ->
                        responses.value = Resource(Status.SUCCESS, data, "")
                    } ?: run {
                        responses.value = Resource(Status.ERROR, null, "")
                    }
                } else {
                    // Prefer the server's "message" field, fall back to the HTTP status message
                    val errorBody = result.errorBody()?.string()?.let {
                        // A non-JSON body or a missing "message" field throws here, so the catch
                        // reports it instead.
                        JSONObject(it).getString("message")
                    } ?: result.message()
                    responses.value = Resource(Status.ERROR, null, errorBody)
                    Toast.makeText(
                        getApplication(),
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }catch (e: Exception){
                // Failures are reported as an error state
                responses.value = Resource(Status.ERROR, null, e.message ?: "")
            }
        }
        return responses
    }

}
