/*
 * Exposes four network lookups (user token, user list, group list, flight chat group) to the UI as
 * LiveData streams of Resource values. Each public method creates its own MutableLiveData, marks
 * it LOADING, then starts a coroutine in viewModelScope that runs the matching AirAsiaRepository
 * call on the IO dispatcher. The Retrofit response is then mapped back on the scope's dispatcher
 * into SUCCESS with the raw body, or ERROR with a message. Callers must observe the returned
 * LiveData, since results arrive after the method has returned.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

class UserTokenViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance is created with the ViewModel and shared by all four methods.
     */
    val repository = AirAsiaRepository()

    /**
     * Each call builds a fresh LiveData and sends a new request, so observers of an earlier call
     * never see results from a later one.
     */
    fun userToken(userId: String): MutableLiveData<Resource<ResponseBody?>> {
        val liveData = MutableLiveData<Resource<ResponseBody?>>()
        // Set synchronously with value, so this must run on the main thread, and an observer
        // attached right away sees LOADING first.
        liveData.value = Resource(Status.LOADING,null,null)
        viewModelScope.launch {
            try{

                // Only the repository call runs on IO, so the later value assignments happen back
                // on viewModelScope's main dispatcher, where setting value is allowed.
                val responseLiveData = withContext(Dispatchers.IO){

                    repository.getUserToken(
                          userId
                    )
                }
                if (responseLiveData.isSuccessful) {
                    val hub = responseLiveData.body()
                    // A successful response with no body becomes ERROR with an empty-string
                    // message, unlike the exception path, whose message is null.
                    if(hub!=null)
                        liveData.value = Resource(Status.SUCCESS, hub,"")
                    else
                        liveData.value = Resource(Status.ERROR, null,"")
                } else {
                    // An error body of {"message":"Invalid user"} yields the message "Invalid
                    // user". With no error body, the HTTP status message from message() is used
                    // instead.
                    val errorString = responseLiveData.errorBody()?.string()
                    val customError = errorString?.let {
                        // If the error body is not JSON or has no "message" key, JSONObject
                        // throws. The catch below then reports ERROR with a null message and no
                        // toast.
                        JSONObject(it).getString("message")
                    } ?: responseLiveData.message()

                    liveData.value = Resource(Status.ERROR, null, customError)
                    // The toast appears only for non-successful HTTP responses, not for empty
                    // bodies or thrown exceptions.
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (ex: Exception) {
                // failures are reported as ERROR here
                liveData.value  = Resource(Status.ERROR, null,null)
            }
        }

        return liveData
    }

    /**
     * Same flow as userToken, but the repository call takes no arguments.
     */
    fun userList(): MutableLiveData<Resource<ResponseBody?>> {
        val liveData = MutableLiveData<Resource<ResponseBody?>>()
        liveData.value = Resource(Status.LOADING,null,null)
        viewModelScope.launch {
            try{

                val responseLiveData = withContext(Dispatchers.IO){

                    repository.getUserList()
                }
                if (responseLiveData.isSuccessful) {
                    val hub = responseLiveData.body()
                    if(hub!=null)
                        liveData.value = Resource(Status.SUCCESS, hub,"")
                    else
                        liveData.value = Resource(Status.ERROR, null,"")
                } else {
                    val errorString = responseLiveData.errorBody()?.string()
                    val customError = errorString?.let {
                        JSONObject(it).getString("message")
                    } ?: responseLiveData.message()

                    liveData.value = Resource(Status.ERROR, null, customError)
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (ex: Exception) {
                // failures are reported as ERROR here
                liveData.value  = Resource(Status.ERROR, null,null)
            }
        }

        return liveData
    }

    /**
     * cid and b are passed to the repository unchanged. The response handling matches userToken.
     */
    fun groupList(cid: String, b: Boolean): MutableLiveData<Resource<ResponseBody?>> {
        val liveData = MutableLiveData<Resource<ResponseBody?>>()
        liveData.value = Resource(Status.LOADING,null,null)
        viewModelScope.launch {
            try{

                val responseLiveData = withContext(Dispatchers.IO){

                    repository.getGroupList(
                          cid,
                        b
                    )
                }
                if (responseLiveData.isSuccessful) {
                    val hub = responseLiveData.body()
                    if(hub!=null)
                        liveData.value = Resource(Status.SUCCESS, hub,"")
                    else
                        liveData.value = Resource(Status.ERROR, null,"")
                } else {
                    val errorString = responseLiveData.errorBody()?.string()
                    val customError = errorString?.let {
                        JSONObject(it).getString("message")
                    } ?: responseLiveData.message()

                    liveData.value = Resource(Status.ERROR, null, customError)
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (ex: Exception) {
                // failures are reported as ERROR here
                liveData.value  = Resource(Status.ERROR, null,null)
            }
        }

        return liveData
    }

    /**
     * Takes cid as an Int, unlike groupList's String, and maps the response in the same way as the
     * other methods.
     */
    fun flightChatGroup(cid: Int): MutableLiveData<Resource<ResponseBody?>> {
        val liveData = MutableLiveData<Resource<ResponseBody?>>()
        liveData.value = Resource(Status.LOADING,null,null)
        viewModelScope.launch {
            try{

                val responseLiveData = withContext(Dispatchers.IO){

                    repository.getFlightChatGroup(
                          cid
                    )
                }
                if (responseLiveData.isSuccessful) {
                    val hub = responseLiveData.body()
                    if(hub!=null)
                        liveData.value = Resource(Status.SUCCESS, hub,"")
                    else
                        liveData.value = Resource(Status.ERROR, null,"")
                } else {
                    val errorString = responseLiveData.errorBody()?.string()
                    val customError = errorString?.let {
                        JSONObject(it).getString("message")
                    } ?: responseLiveData.message()

                    liveData.value = Resource(Status.ERROR, null, customError)
                    Toast.makeText(getApplication(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (ex: HttpException) {
                // An HttpException gets the same ERROR with a null message as the generic catch
                // below, so both paths look the same to observers.
                liveData.value  = Resource(Status.ERROR, null,null)
            }
            catch (ex: Exception) {
                liveData.value  = Resource(Status.ERROR, null,null)
            }
        }

        // Returned before the request completes, still holding LOADING.
        return liveData
    }

}
