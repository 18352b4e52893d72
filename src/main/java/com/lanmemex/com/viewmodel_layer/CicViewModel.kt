/*
 * Holds the check-in counter LiveData: allCic receives getAllCic results and postCic receives
 * postCic results, each as a Resource that moves from Loading to Success or Error.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import coil3.memory.MemoryCacheService

import com.lanmemex.com.modelLayer.response_models.checkinCounter.CicGetResponse
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CicPostResponse
import com.lanmemex.com.util.Resource

class CicViewModel(val repository: MemoryCacheService): ViewModel() {
    val allCic: MutableLiveData<Resource<CicGetResponse>> = MutableLiveData()
    val postCic: MutableLiveData<Resource<CicPostResponse>> = MutableLiveData()
}
