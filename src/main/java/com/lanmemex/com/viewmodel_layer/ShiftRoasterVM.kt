/*
 * Loads a shift roster and submits absences, check-in timing edits and shift changes through the
 * Retrofit shift-roster service, publishing each outcome to its own LiveData. Every method
 * launches its request on the IO dispatcher in viewModelScope, then switches to Main to assign the
 * result, because MutableLiveData.value may only be set on the main thread. Each outcome is
 * wrapped as Event(Resource(status, data, message)), and the four LiveData fields start as null
 * until their method first runs.
 */
package com.lanmemex.com.viewmodel_layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.MarkAbsentEntity
import com.lanmemex.com.modelLayer.EditCheckInEntity
import com.lanmemex.com.modelLayer.ShiftChangeEntity
import com.lanmemex.com.repository.Repositary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lanmemex.com.util.getError
import org.json.JSONObject

class ShiftRoasterVM(application: ApplicationCycle,val repository: Repositary) : ViewModel() {
    /**
     * Each of these four fields receives results from exactly one method: roster loads, absence
     * saves, timing saves and shift saves, in that order.
     */
    val _getShiftRoaster: MutableLiveData<Event<Resource<Any?>>?> = MutableLiveData(null)
    val _saveAbsence: MutableLiveData<Event<Resource<Any?>>?>  = MutableLiveData(null)
    val _saveTimings: MutableLiveData<Event<Resource<Any?>>?>  = MutableLiveData(null)
    val _saveShift: MutableLiveData<Event<Resource<Any?>>?>  = MutableLiveData(null)

    /**
     * The dates are required, while every filter defaults to null and is passed straight through
     * to the service, along with two further arguments fixed to null.
     */
    fun getRoaster(from_date:String,to_date:String,shift_title:String?=null,designation:String?=null,department_id:Int?=null,
                   department_code:String?=null,searchBy:String?=null,airlines:String?=null,page:Int?=null){
        // This is set synchronously before the coroutine starts, so the method must be called from
        // the main thread.
        _getShiftRoaster.value=Event(Resource(Status.LOADING,null,null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response=RetrofitInstance.getShiftRoaster().getShiftRoaster(null,from_date,to_date,shift_title,null,
                    designation,department_id,department_code,searchBy,airlines,page)

                withContext(Dispatchers.Main){
                    // Only 200 counts as success and carries the body with an empty message; 401
                    // gets a fixed text; every other code falls to the error branch.
                    if (response.code() ==200) {
                        _getShiftRoaster.value=Event(Resource(Status.SUCCESS, response.body(),""))
                    }
                    else if(response.code() ==401){
                        _getShiftRoaster.value=Event(Resource(Status.ERROR,null,"Unable to Authorize the user"))
                    }else{
                        // Retrofit gives a null errorBody for 2xx responses, so a 201 or 204 posts
                        // nothing and observers keep seeing LOADING.
                        response.errorBody()?.let {
                            // The error body is read once and parsed as JSON. If it is not JSON or
                            // has no "message" key, JSONObject throws, and the catch below posts
                            // e.getError() instead.
                            val message=JSONObject(response.errorBody()?.string()).getString("message")
                            _getShiftRoaster.value=Event(Resource(Status.ERROR,null,message ?: "Something went wrong!"))
                        }
                    }
                }

            }catch(e: Throwable) {
                withContext(Dispatchers.Main) {
                    _getShiftRoaster.value=Event(Resource(Status.ERROR,null,e.getError()))
                }
            }
        }
    }

    /**
     * Follows the same LOADING, request, then status-mapping path as getRoaster, posting to
     * _saveAbsence with the MarkAbsentEntity as the request body.
     */
    fun saveAbsence(abEntity:MarkAbsentEntity){
        _saveAbsence.value=Event(Resource(Status.LOADING,null,null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response=RetrofitInstance.getShiftRoaster().saveAbsence(abEntity)

                withContext(Dispatchers.Main){
                    if (response.code() ==200) {
                        _saveAbsence.value=Event(Resource(Status.SUCCESS, response.body(),""))
                    }
                    else if(response.code() ==401){
                        _saveAbsence.value=Event(Resource(Status.ERROR,null,"Unable to Authorize the user"))
                    }else{
                        response.errorBody()?.let {
                            val message=JSONObject(response.errorBody()?.string()).getString("message")
                            // The code is already on Main here, so this nested switch stays on the
                            // same thread.
                            withContext(Dispatchers.Main) {
                                _saveAbsence.value=Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                            }
                        }
                    }
                }

            }catch(e: Throwable) {
                withContext(Dispatchers.Main) {
                    _saveAbsence.value=Event(Resource(Status.ERROR,null,e.getError()))
                }
            }
        }

    }

    /**
     * Sends the whole list in one request, so an empty list is still sent, and results go to
     * _saveTimings.
     */
    fun saveTimings(json:List<EditCheckInEntity>){
        _saveTimings.value=Event(Resource(Status.LOADING,null,null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response=RetrofitInstance.getShiftRoaster().saveTimings(json)

                withContext(Dispatchers.Main){
                    if (response.code() ==200) {
                        _saveTimings.value=Event(Resource(Status.SUCCESS, response.body(),""))
                    }
                    else if(response.code() ==401){
                        _saveTimings.value=Event(Resource(Status.ERROR,null,"Unable to Authorize the user"))
                    }else{
                        response.errorBody()?.let {
                            val message=JSONObject(response.errorBody()?.string()).getString("message")
                            withContext(Dispatchers.Main) {
                                _saveTimings.value=Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                            }
                        }
                    }
                }

            }catch(e: Throwable) {
                withContext(Dispatchers.Main) {
                    _saveTimings.value=Event(Resource(Status.ERROR,null,e.getError()))
                }
            }
        }

    }

    /**
     * Unlike the other methods, this one posts no LOADING state first, so observers of _saveShift
     * see only the final SUCCESS or ERROR event.
     */
    fun saveShiftChange(shiftChangeEntity: ShiftChangeEntity){

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response=RetrofitInstance.getShiftRoaster().saveShift(shiftChangeEntity)

                withContext(Dispatchers.Main){
                    if (response.code() ==200) {
                        
                        // Already inside the outer Main context, so this adds no thread change.
                        withContext(Dispatchers.Main) {
                            _saveShift.value=Event(Resource(Status.SUCCESS, response.body(),""))
                        }
                    }
                    else if(response.code() ==401){
                        _saveShift.value=Event(Resource(Status.ERROR,null,"Unable to Authorize the user"))
                    }else{
                        // As in getRoaster, a null error body leaves _saveShift unchanged, and
                        // because nothing was posted earlier, it keeps its previous value or null.
                        response.errorBody()?.let {
                            val message=JSONObject(response.errorBody()?.string()).getString("message")
                            _saveShift.value=Event(Resource(Status.ERROR, null, message ?: "Something went wrong!"))
                        }
                    }
                }

            }catch(e: Throwable) {
                withContext(Dispatchers.Main) {
                    _saveShift.value=Event(Resource(Status.ERROR,null,e.getError()))
                }
            }
        }

    }
}
