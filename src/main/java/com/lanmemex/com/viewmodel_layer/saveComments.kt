/*
 * Uploads an alert comment's remarks and image parts through the smart alerts API in the view
 * model's scope. It then maps the HTTP result onto comments as an Event-wrapped Resource on the
 * main thread.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status

import java.util.ArrayList

import com.lanmemex.com.util.error

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/*
    Post Comments Data Service Call
*/
fun SmartAlertsVM.saveComments(alert_id:RequestBody,
                              id:RequestBody,
                              enterRemarks:RequestBody,
                              imagelist:List<MultipartBody.Part>,
                              filesList:List<MultipartBody.Part>
){
    viewModelScope.launch {
        try {
            val request=RetrofitInstance.smartAlertsApi.saveCommentRemarks(alert_id, null, id,enterRemarks,imagelist)
            withContext(Dispatchers.Main){
                // Only exactly 200 counts as success, so every other code, including other 2xx
                // codes, reaches the branches below.
                if(request.code()==200)
                   comments.value=Event(Resource(Status.SUCCESS,request.body(),""))
                else if(request.code()==401){
                    comments.value=Event(Resource(Status.ERROR,null,"Unable to Authorize the user"))
                }
                else {
                    // With no error body, comments is left unchanged. Otherwise the body is parsed
                    // as JSON and its message field is shown. Malformed JSON or a missing message
                    // key makes org.json throw, and the outer catch then reports that failure
                    // through t.error.
                    request.errorBody()?.let{
                        val errorText: String? = JSONObject(
                                it.string())
                                .getString("message")
                        withContext(Dispatchers.Main) {
                            comments.value=Event(Resource(Status.ERROR,null,errorText ?: "Something went wrong!"))
                        }
                    }
                }
            }
        }catch (t:Throwable){
            withContext(Dispatchers.Main){
                comments.value= Event(Resource(Status.ERROR,null,t.error))
            }
        }
    }
}
