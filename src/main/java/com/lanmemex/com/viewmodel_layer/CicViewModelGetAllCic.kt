/*
 * Fetches all check-in counters in viewModelScope and posts Loading, then Success or Error, to
 * allCic.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.viewModelScope
import com.lanmemex.com.util.PrefService

import com.lanmemex.com.api.CicApis
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CicGetResponse
import com.lanmemex.com.util.Resource

import kotlinx.coroutines.launch

fun CicViewModel.getAllCic() {
    viewModelScope.launch {
        allCic.postValue(Resource.Loading())


        // Any exception thrown here, including from casting repository.imageLoader to PrefService
        // for the session, ends the coroutine with a generic error.
        val response = try {
            RetrofitInstance.getRetrofitInstance()!!.create(CicApis::class.java)
                .getAllCic(
                    (repository.imageLoader as PrefService).getSession(),"COGNITO",true
                )
        } catch(e: Exception) {
            allCic.postValue(Resource.Error(null,  "Something went wrong"))
            return@launch
        }
        try {
            val data = response.body()
            // Success needs both a 2xx code and a non-null body; otherwise the error carries the
            // HTTP status message.
            val resource = if (response.isSuccessful && data != null) {
                Resource.Success(data)
            } else {
                Resource.Error<CicGetResponse>(null,  response.message())
            }
            allCic.postValue(resource)
        } catch (e: Exception) {
            allCic.postValue(Resource.Error(null, "Something went wrong"))
        }
    }
}
