/*
 * Sends activity, ad and ad hoc task data to a repository and reports each result through LiveData
 * that the caller observes. Every public method makes a fresh LiveData and sets it to LOADING. It
 * then starts a coroutine in viewModelScope, runs one repository call on the IO dispatcher and
 * resumes on the main thread to publish SUCCESS or ERROR. All methods share one repository
 * instance and follow the same response and error handling, so a change to that handling must be
 * repeated in each.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.airaisa.entity.ActivityPostEntity
import com.lanmemex.com.airaisa.entity.AdocPostEntity
import com.lanmemex.com.airaisa.entity.AdsEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class ActivitySaveViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created once per ViewModel and used by all four methods.
     */
    val repository = AirAsiaRepository()

    /**
     * Sends the ad entity as-is and returns LiveData that moves from LOADING to one SUCCESS or
     * ERROR value.
     */
    fun markAds(subData: AdsEntity): MutableLiveData<Resource<ResponseBody>> {
        val mutableLiveData: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()
        // Set before the coroutine can finish, so an observer that attaches after the return still
        // receives LOADING first, because LiveData replays its latest value.
        mutableLiveData.value = Resource(Status.LOADING, null, null)
        viewModelScope.launch{
            try {
                // The network call runs off the main thread, and execution returns to
                // viewModelScope's main dispatcher before the following value assignments, which
                // must run on the main thread.
                val response = withContext(Dispatchers.IO) {
                    repository.markAds(subData)
                }

                if (response.isSuccessful) {
                    // A successful status with no body is still reported as ERROR, with an empty
                    // message.
                    if (response.body()!=null){
                        mutableLiveData.value = Resource(Status.SUCCESS, response.body(), "")
                    }else{
                        mutableLiveData.value = Resource(Status.ERROR, null, "")
                    }
                }else{
                    var errorMessage:String
                    val errorBody = response.errorBody()
                    // The error body is read to a string only once here, and that string is reused
                    // below.
                    val errorString = errorBody?.string()
                    if (errorBody == null || errorString == null) {
                        errorMessage = response.message()
                    }else{

                        // If the error body is not JSON or has no "message" key, JSONObject or
                        // getString throws, the catch below reports that exception's message, and
                        // no Toast appears.
                        val jsonObject = JSONObject(errorString)
                        errorMessage= jsonObject.getString("message")
                    }

                    mutableLiveData.value=Resource(Status.ERROR, null,errorMessage)
                    // The Toast appears only for non-2xx responses, not for a null body or a
                    // thrown exception.
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                }

            } catch (e:Exception){
                // Covers network failures and JSON parsing errors; e.message can be null, so
                // observers may get ERROR with a null message.
                mutableLiveData.value = Resource(Status.ERROR, null, e.message)
            }

        }
        return mutableLiveData
    }
    /**
     * Serializes the entity to a JSON string with Gson and sends it through clearActivityTime, the
     * same request saveData makes when isClear is true.
     */
    fun deleteAdhoc(subData: ActivityPostEntity): MutableLiveData<Resource<ResponseBody>> {
        val mutableLiveData: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()
        mutableLiveData.value = Resource(Status.LOADING, null, null)
        viewModelScope.launch{
            try {
                val response = withContext(Dispatchers.IO) {
                    val gson=Gson()
                 val    taskDataStrings: String =gson.toJson(subData)
                    // The repository result is the last expression of the block, so withContext
                    // returns it as the response.
                    repository.clearActivityTime(taskDataStrings)

                }


                if (response.isSuccessful) {
                    if (response.body()!=null){
                        mutableLiveData.value = Resource(Status.SUCCESS, response.body(), "")
                    }else{
                        mutableLiveData.value = Resource(Status.ERROR, null, "")
                    }

                }else{
                    var errorMessage:String
                    val errorBody = response.errorBody()
                    val errorString = errorBody?.string()
                    if (errorBody == null || errorString == null) {
                        errorMessage = response.message()
                    }else{

                        val jsonObject = JSONObject(errorString)
                        errorMessage= jsonObject.getString("message")
                    }

                    mutableLiveData.value=Resource(Status.ERROR, null,errorMessage)
                    // Same handling as markAds: the parsed message goes into the LiveData, and the
                    // Toast always shows the fixed text.
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                }

            } catch (e:Exception){
                mutableLiveData.value = Resource(Status.ERROR, null, e.message)
            }

        }
        return mutableLiveData
    }
    /**
     * Sends the ad hoc entity through saveAdocData and reports the result the same way as the
     * other methods.
     */
    fun duplicateTask(subData: AdocPostEntity): MutableLiveData<Resource<ResponseBody>> {
        val mutableLiveData: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()
        mutableLiveData.value = Resource(Status.LOADING, null, null)
        viewModelScope.launch{
            try {
                val response = withContext(Dispatchers.IO) {
                   repository.saveAdocData(subData)
                }
                if (response.isSuccessful) {
                    if (response.body()!=null){
                        mutableLiveData.value = Resource(Status.SUCCESS, response.body(), "")
                    }else{
                        mutableLiveData.value = Resource(Status.ERROR, null, "")
                    }

                }else{
                    var errorMessage:String
                    val errorBody = response.errorBody()
                    val errorString = errorBody?.string()
                    if (errorBody == null || errorString == null) {
                        errorMessage = response.message()
                    }else{

                        val jsonObject = JSONObject(errorString)
                        errorMessage= jsonObject.getString("message")
                    }

                    mutableLiveData.value=Resource(Status.ERROR, null,errorMessage)
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                }

            } catch (e:Exception){
                mutableLiveData.value = Resource(Status.ERROR, null, e.message)
            }

        }
        return mutableLiveData
    }

    /**
     * Chooses one of three repository requests from the two flags and handles the response the
     * same way as the other methods.
     */
    fun saveData(subData: ActivityPostEntity,isClear:Boolean,isEdit:Boolean): MutableLiveData<Resource<ResponseBody>> {
        val mutableLiveData: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()
        mutableLiveData.value = Resource(Status.LOADING, null, null)
        viewModelScope.launch{
            try {
                val response = withContext(Dispatchers.IO) {
                    // isClear is checked first, so it wins over isEdit. For example, isClear=true
                    // with isEdit=true clears, isClear=false with isEdit=true edits, and both
                    // false saves.
                    if (isClear){
                        val gson=Gson()
                        val    taskDataStrings: String =gson.toJson(subData)
                        repository.clearActivityTime(taskDataStrings)
                    } else if (isEdit){
                        repository.editActivityTime(subData)
                    }else{
                        repository.saveActivityTime(subData)
                    }
                }
                if (response.isSuccessful) {
                    if (response.body()!=null){
                        mutableLiveData.value = Resource(Status.SUCCESS, response.body(), "")
                    }else{
                        mutableLiveData.value = Resource(Status.ERROR, null, "")
                    }

                }else{
                    var errorMessage:String
                    val errorBody = response.errorBody()
                    val errorString = errorBody?.string()
                    if (errorBody == null || errorString == null) {
                        errorMessage = response.message()
                    }else{

                        val jsonObject = JSONObject(errorString)
                        errorMessage= jsonObject.getString("message")
                    }

                    mutableLiveData.value=Resource(Status.ERROR, null,errorMessage)
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT)
                        .show()
                }

            } catch (e:Exception){
                // Any exception from the chosen request, or from parsing its error body, ends here
                // as an ERROR value.
                mutableLiveData.value = Resource(Status.ERROR, null, e.message)
            }

        }
        // Each call returns its own LiveData, so observers of an earlier call never see results
        // from a later call.
        return mutableLiveData
    }


}
