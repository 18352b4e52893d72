/*
 * Holds the live surrounding-resources result that getSurroundingResourcesLive fills, with the
 * repository's mResponsePoster supplying that request's session.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanmemex.com.helperClasses.ExecutorDelivery
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.ResourcesResponseLive
import com.lanmemex.com.util.Resource

class TrackingViewModel(val repository: ExecutorDelivery) : ViewModel() {

    val surroundingResourcesLive = MutableLiveData<Resource<ResourcesResponseLive>>()

}
