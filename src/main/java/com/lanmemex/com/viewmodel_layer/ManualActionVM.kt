/*
 * Loads today's manual-action allocations and posts a start or end time for one allocation,
 * publishing each result through LiveData as Resource Loading, Success or Error. setSelectedTime
 * fills activity_start first, then activity_end, and hands both to postManualAction. A successful
 * post stores the allocation id in lastStartedId, and every later load marks that allocation
 * expanded. User-facing notices go through toastMessage, and both network calls pass the session
 * from repository.prefService.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.modelLayer.response_models.UserManualAction.AllAllocation
import com.lanmemex.com.modelLayer.response_models.UserManualAction.ManualActionGetResponse
import com.lanmemex.com.modelLayer.response_models.UserManualAction.ManualActionPost
import com.lanmemex.com.repository.UserManualActionRepository
import com.lanmemex.com.util.Resource
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.api.UserManualActionApi

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Response

@Keep
class ManualActionVM(  internal val repository: UserManualActionRepository) : ViewModel() {
 /**
  * Observers see Loading first, then exactly one Success or Error per call.
  */
 val allManualActionsLive: MutableLiveData<Resource<ManualActionGetResponse>> = MutableLiveData()
 val postManualActionLive: MutableLiveData<Resource<ManualActionPost>> = MutableLiveData()
 var selectedStartTime: String = ""
 var selectedEndTime: String = ""
 val toastMessage: MutableLiveData<String> = MutableLiveData()
 /**
  * Holds -1 until a post succeeds, so no allocation is marked expanded before then.
  */
 var lastStartedId: Int = -1

 /**
  * Mutates the allocations in place, so the Success value already carries isExpanded = true for
  * the matching id.
  */
 private fun findAndReplaceLastId(allAllocations: List<AllAllocation?>) {
  allAllocations.forEach { allocation ->
   if (allocation != null && allocation.id == lastStartedId) {
    allocation.isExpanded = true
   }
  }
 }

 private fun handleManualActionResponse(response: Response<ManualActionGetResponse>): Resource<ManualActionGetResponse> {
  if (response.isSuccessful) {
   // A successful status with a null body falls through to Error with the HTTP message.
   response.body()?.let { manualActionResponse ->
    findAndReplaceLastId(manualActionResponse.all_allocations)
    return Resource.Success(manualActionResponse)
   }
  }
  return Resource.Error(null, response.message())
 }

 private fun handlePostResponse(response: Response<ManualActionPost>): Resource<ManualActionPost> {
  if (response.isSuccessful) {
   // The body may still be null here, and Success wraps it anyway.
   return Resource.Success(response.body())
  }
  return Resource.Error(null, response.message())
 }

 private fun postManualAction(activity_start: String?,
  activity_end: String?, id: Int, isEnd: Boolean) = viewModelScope.launch {
  postManualActionLive.postValue(Resource.Loading())
  try {
   // If getRetrofitInstance returns null, the !! throws and the catch below reports the generic
   // error.
   val api = RetrofitInstance.getRetrofitInstance()!!.create(UserManualActionApi::class.java)
   val response = api.postManualAction(repository.prefService.session, "COGNITO", activity_start,
    activity_end, id, "manual_actions")
   postManualActionLive.postValue(handlePostResponse(response))
   // This and the toast run only after a successful response.
   // An error status or an exception skips them.
   if (response.isSuccessful) {
    lastStartedId = id
    if (isEnd) {
     toastMessage.postValue("Ended successfully")
    } else {
     toastMessage.postValue("Started successfully")
    }
   }
  } catch (e: Exception) {
   postManualActionLive.postValue(Resource.Error(null, "Something went wrong"))
  }
 }

 fun getManualActions() =
  viewModelScope.launch {
   allManualActionsLive.postValue(Resource.Loading())
   try {
    // The single M leaves the month unpadded, so month 3 and day 5 format as "3-05".
    val date =SimpleDateFormat("yyyy-M-dd", Locale.ENGLISH).format(Date()).toString()
    val api = RetrofitInstance.getRetrofitInstance()!!.create(UserManualActionApi::class.java)
    val response = api.getUserManualActions(repository.prefService.session, "COGNITO", date)
    allManualActionsLive.postValue(handleManualActionResponse(response))
   } catch (e: Exception) {
    allManualActionsLive.postValue(Resource.Error(null, "Something went wrong"))
   }
  }

 fun getDisplayStartTime(): String = selectedStartTime
 fun getDisplayEndTime(): String = selectedEndTime

 /**
  * The first pick sets the start, and the second sets the end. Once both are set, the existing
  * values are posted again with isEnd false.
  */
 fun setSelectedTime(calendar: Calendar, allocation: AllAllocation) {
  val callSelectedTime =
   getStringFromDate("yyyy-M-dd HH:mm:ss", calendar.time)
  var isEnd = false;
  if (allocation.activity_start == null) {
   allocation.activity_start = callSelectedTime
  }else if (allocation.activity_end == null) {
   val startTime = allocation.start_time!!
   // The end is checked against start_time, not activity_start, and a null start_time makes the !!
   // throw here.
   val dateTimeFromString = getDateTimeFromString(startTime, "yyyy-MM-dd'T'HH:mm:ss")
   if (calendar.time.before(dateTimeFromString)) {
    toastMessage.postValue("Start time should be less than End time")
    // Returning before assignment leaves activity_end null, so the next pick is treated as an end
    // again.
    return
   }
   allocation.activity_end = callSelectedTime
   isEnd = true
  }
  // The date pattern here uses a single M, unlike the yyyy-MM-dd'T' form parsed above.
  postManualAction(allocation.activity_start, allocation.activity_end, allocation.id,isEnd)
 }
}
