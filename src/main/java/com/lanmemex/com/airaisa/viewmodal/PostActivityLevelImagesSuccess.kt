/*
 * Publishes the response body as a SUCCESS Resource with an empty message on _activityLevelImages,
 * then logs the body under the "jsonImages" tag. HandleActivityLevelImagesResponse calls it on the
 * main dispatcher for 200 responses.
 */
package com.lanmemex.com.airaisa.viewmodal

import android.util.Log
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import okhttp3.ResponseBody
import retrofit2.Response

class PostActivityLevelImagesSuccess(val viewModel: AirAsiaTurnaroundVM,
                                     val response: Response<ResponseBody>
) {
    suspend fun run() {
        viewModel._activityLevelImages.value =
            Event(Resource(Status.SUCCESS, response.body(), ""))
        Log.d("jsonImages","getActivityLevelImages: ${response.body()}")
    }
}
