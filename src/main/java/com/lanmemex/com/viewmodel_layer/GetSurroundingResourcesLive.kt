/*
 * Fetches live surrounding-resource data for one flight and publishes Loading, Success or Error on
 * surroundingResourcesLive via postValue, which works from any thread.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.util.PrefService

import com.lanmemex.com.api.ResourceTrackingApis
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.util.Resource

internal suspend fun TrackingViewModel.getSurroundingResourcesLive(
    showLoading:Boolean,
    flightPk: Int,
    bay : String,
    airlineCode : String,
    aircraftType : String,
    flightType : String,
    phase : String
) {
    // With showLoading false, observers get only the final Success or Error.
    if(showLoading) {
        surroundingResourcesLive.postValue(Resource.Loading())
    }
    try{
        // A null instance here or a non-PrefService poster below throws, and the catch reports
        // that as the generic Error.
        val api = RetrofitInstance.retrofitInstance!!.create(ResourceTrackingApis::class.java)
        val response = api.getBeaconsLiveData(
            ((repository.mResponsePoster as PrefService).session),
                "COGNITO",
                flightPk,
                bay,
                airlineCode,
                aircraftType,
                flightType,
                phase
        )
        if(response.isSuccessful){
            // A 2xx response with no body still posts Error, with the status message.
            response.body()?.let{
                surroundingResourcesLive.postValue(Resource.Success(
                    response.body()!!
                ))
            }?: kotlin.run{
                surroundingResourcesLive.postValue(Resource.Error(null,response.message()))
            }
        }else{
            surroundingResourcesLive.postValue(Resource.Error(null,response.message()))
        }

    }
    catch(t:Exception) {
        surroundingResourcesLive.postValue(Resource.Error(null,"Something went wrong"))
    }
}
