/*
 * Posts a check-in counter entry for devId from startTime to endTime under logId in
 * viewModelScope, and posts Loading, then Success or Error, to postCic.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.viewModelScope
import com.lanmemex.com.util.PrefService

import com.lanmemex.com.api.CicApis
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CicPostResponse
import com.lanmemex.com.util.Resource

import kotlinx.coroutines.launch

fun CicViewModel.postCic(
    devId: String?,
    startTime:String?,
    endTime:String?,
    logId:Int?
) {
    viewModelScope.launch {
        postCic.postValue(Resource.Loading())

        val response = try {
            // Every call sends the session token along with the fixed strings "COGNITO",
            // "checkpassport" and "CHECKIN".
            RetrofitInstance.getRetrofitInstance()!!.create(CicApis::class.java).postCic(
                    (repository.imageLoader as PrefService).getSession(),
                    "COGNITO",
                    devId,startTime, endTime,"checkpassport","CHECKIN",logId
                    )
        } catch(e: Exception) {
            postCic.postValue(Resource.Error(null, "Something went wrong"))
            return@launch
        }
        try {
            // Unlike getAllCic, any 2xx response counts as Success even when the body is null, so
            // observers may receive Success with null data.
            val resource = if (response.isSuccessful) {
                val data = response.body()
                Resource.Success<CicPostResponse>(data)
            } else {
                Resource.Error<CicPostResponse>(null,  response.message())
            }
            postCic.postValue(resource)
        } catch (e: Exception) {
            postCic.postValue(Resource.Error(null, "Something went wrong"))
        }
    }
}
