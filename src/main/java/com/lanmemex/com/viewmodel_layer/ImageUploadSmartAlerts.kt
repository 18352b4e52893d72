/*
 * Extension on CalendarVM that posts image parts with a JSON body to the smart alerts API and maps
 * the outcome onto _smartAlertsImages, also notifying the optional callbacks. A 200 gives SUCCESS
 * with the body, a 401 gives a fixed authorization ERROR, other codes give ERROR with the server's
 * message, and thrown errors give ERROR from getError.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import com.lanmemex.com.util.getError

// Uploads smart alert images and publishes the outcome to _smartAlertsImages
internal suspend fun CalendarVM.imageUploadSmartAlerts(list: ArrayList<MultipartBody.Part>?, json: RequestBody) =
            withContext(Dispatchers.Default){
                try {
                    // A null list is sent as an empty list, so the request still goes out with
                    // only the JSON part.
                    val result = RetrofitInstance.smartAlertsApi.saveImages(list.orEmpty(), json)

                    withContext(Dispatchers.Main) {
                        if(result.code() == 200){
                                withContext(Dispatchers.Main){
                                    result.body()?.let {
                                        callbacks?.onPostImageSuccess(it)
                                    }
                                    _smartAlertsImages.value = Event(Resource(Status.SUCCESS, result.body(), ""))
                            }
                        }else if (result.code() == 401){
                                // On 401 only _smartAlertsImages is set, and callbacks are not
                                // notified.
                                withContext(Dispatchers.Main){
                                    _smartAlertsImages.value = Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
                            }
                        }else{
                            // For other codes the error body must be JSON with a message field; a
                            // body that fails to parse or lacks that field throws, and the catch
                            // below handles it.
                            result.errorBody()?.let { body ->
                                val error = JSONObject(body.string())
                                val message = error.getString("message")
                                    withContext(Dispatchers.Main) {
                                        callbacks?.onPostImageFailure(message ?: "Something went wrong!")
                                    _smartAlertsImages.value = Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                                }
                            }
                        }
                    }
                }catch (t:Throwable){
                    withContext(Dispatchers.Main) {
                        callbacks?.onPostImageFailure(t.getError())
                        _smartAlertsImages.value = Event(Resource(Status.ERROR, null, t.getError()))
                    }
                }
            }
