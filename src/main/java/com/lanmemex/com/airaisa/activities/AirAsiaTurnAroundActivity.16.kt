package com.lanmemex.com.airaisa.activities

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CommentsEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.util.MathUtils.dateToTime
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import okhttp3.ResponseBody
import org.json.JSONObject

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener,CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks, SignCallbacks, SubmitCallbacks, CrewCallbacks, EquipmentAdapter.EquipmentCallbacks,
    EquipmentCallbacks,ImagesCallBacks, ImagesDeleteCallBacks,
    DeleteDataCallBack, EquipmentDeleteCallBack {
    private var binding: ActivityAirAisaTurnAroundBinding?=null
    private lateinit var signaturesList: List<SignatureResponseEntity>
    private lateinit var savedEquipList: MutableList<EquipmentSavedEntity>
    var operationType: String = ""
    private var date: String = ""
    private lateinit var currentTextView: TextView
    private var turnaroundStatus = false
    private var postdepStatus = false
    private var beforeArrivalStatus = false
    private var position :Int=0
    private val remarksMap: MutableMap<String, String> = mutableMapOf()
    private lateinit var commentsList: List<CommentsEntity>
    var mergedLogId = 0
    private val apiHandler = Handler(Looper.getMainLooper())
    override fun onRestart() {
        super.onRestart()
        // Images are reloaded after another screen, since media may have changed while the
        // activity was stopped.
        refreshImagesAI(operationType,mergedLogId)
    }

    override fun onEquipSuccess(data: ResponseBody) {
        try {
            val jsonObject = JSONObject(data.string())

            val equipTime = jsonObject.getString("start")
            val name = jsonObject.getString("dev_name")
            val equipId = jsonObject.getInt("equip_id")
            val devId = jsonObject.getString("dev_id")
            val devCode = jsonObject.getString("code")
            val funcType = jsonObject.getString("function")
            // Drop the trailing placeholder row that has no equipment name yet
            if (savedEquipList[savedEquipList.size - 1].equipment_name.isNullOrEmpty()) {
                savedEquipList.removeAt(savedEquipList.size - 1)
            }

            // Matching on equip_id keeps one row per equipment and keeps a re-saved item in its
            // place; only unseen ids are appended.
            val index = savedEquipList.indexOfFirst { it.equip_id == equipId }
            if (index != -1) {
                savedEquipList[index] = EquipmentSavedEntity(devCode, equipId, name, funcType, 0.0, equipTime, devId)
            } else {
                savedEquipList.add(EquipmentSavedEntity(devCode, equipId, name, funcType, 0.0, equipTime,devId))
            }
            setEquipmentRV()
            // The media popup is keyed by the device code from the response, not the code that was
            // picked.
            openMediaPopup(mergedLogId,devCode,operationType)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs outside the try, so the remove button is hidden even when the response fails
        // to parse.
        binding!!.beforeArrivalLayout.ivRemoveEquip.setVisibility(View.GONE)

    }

    override fun onImagesDeleteFailure(message: String) {
        TODO("Not yet implemented")
    }

    override fun onImagesDeleteSuccess(data: ResponseBody) {
        try {
            // The delete reply carries the remaining images, so the gallery is rebuilt from it.
            getImagesFromJson(JSONObject(data.string()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.submit_btn ->
                when (operationType) {
                    "TURNAROUND","POST_DEPARTURE","BEFORE_ARRIVAL" ->
                        openSubmitPopup(
                            when (operationType) {
                                "TURNAROUND" -> turnaroundStatus
                                "POST_DEPARTURE" -> postdepStatus
                                "BEFORE_ARRIVAL" -> beforeArrivalStatus
                                else -> false
                            },operationType
                        )

                }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPause() {
        super.onPause()
        // Pending handler tasks are dropped so none fire while the screen is paused.
        apiHandler.removeCallbacksAndMessages(null) // Removes all pending tasks
    }

    override fun onResume() {
        super.onResume()
        // Tasks queued before the pause are also dropped here, so none run late on return.
        apiHandler.removeCallbacksAndMessages(null) // Removes all pending tasks
    }
    /**
     * Only the day is taken from time; hour and minute come from the arguments. For example, hour
     * 9 and minute 5 give "T09:05:00". Seconds are always 00.
     */
    override fun onSelectDateAndTime(hour:Int,minute:Int,time: Date, code: String) {
        val formattedMinute = if (minute.toString().length == 1) "0$minute" else minute
        val formattedHour = if (hour.toString().length == 1) "0$hour" else hour
        date = time.toString("yyyy-MM-dd") + "T$formattedHour:$formattedMinute:00"
        currentTextView.setText(dateToTime(date))

                // These are substring checks, so their order matters: a code containing both
                // "CREN_start" and "CREN_end" takes this branch, and any code matching no marker
                // falls through to the generic save.
                if (code.contains("CREN_start")) {
                    saveCreNamesApiCall(code, creNamesObject(position))
                    openMediaPopup(mergedLogId,code,operationType)
                } else if (code.contains("CREN_end")) {
                    saveCreNamesApiCall(code, creDepNamesObject(position))
                    openMediaPopup(mergedLogId,code,operationType)
                } else if (code.contains("EUPI")) {
                    // Equipment times skip the media popup here; onEquipSuccess opens it once the
                    // save returns.
                    saveEquipment(date, equipNamesObject(position))
                } else {
                    saveDataAPiCall(postObjectKey(code), code)
                }


    }

    override fun onSignFailure(message: String) {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
    }

    override fun onSignSuccess(data: ResponseBody) {
        try {
            val jsonObject = JSONObject(data.string())
            val gson = Gson()
            val signarray = jsonObject.getJSONArray("signatures")
            val type=object : TypeToken<List<SignatureResponseEntity>>() {}.type
            // Each response replaces the list. An empty one skips signatureListData, so the
            // signatures already shown stay.
            signaturesList = gson.fromJson<List<SignatureResponseEntity>>(signarray.toString(),type)
            if(signaturesList.isNotEmpty()){
                signatureListData(signaturesList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitSuccess(data: ResponseBody) {
        try {
            val jsonObj = JSONObject(data.string())
            val type = jsonObj.getString("type")
            val category=jsonObj.getString("category")
            val message = jsonObj.getString("message")
            // log_id is read before branching, so a reply without it fails even for "submit" and
            // changes nothing.
            val logId = jsonObj.getInt("log_id")
           if(type=="submit")
           {
               // The flag is chosen by the category in the response, not by the current
               // operationType.
               when (category) {
                   "TURNAROUND" -> turnaroundStatus = true
                   "POST_DEPARTURE"-> postdepStatus = true
                   "BEFORE_ARRIVAL"-> beforeArrivalStatus = true
               }
               openSuccessPopUp()
               setSubmitStatus()
               // The refresh uses the current screen's operationType and log id.
               refreshImagesAI(operationType,mergedLogId)
           }
            else  {
               // Each comment type updates its cached entry if present, records the text in
               // remarksMap, then locks its field and hides its send button.
               when (type) {
                   "remarks" -> {
                       val commentObj = commentsList.find { it.type == "remarks" }
                       if (commentObj != null) {
                           commentObj.message=message
                           commentObj.log_id=logId
                       }
                       remarksMap.put(type,message)
                       binding!!.airasiaDepature.remarksEt.setText(message)
                       binding!!.airasiaDepature.remarksEt.setClickable(false)
                       binding!!.airasiaDepature.remarksSend.setVisibility(View.GONE)

                   }
                   "gate_offload" -> {
                       val commentObj = commentsList.find { it.type == "gate_offload" }
                       if (commentObj != null) {
                           commentObj.message=message
                           commentObj.log_id=logId
                       }
                       remarksMap.put(type,message)
                       binding!!.airasiaDepature.gateNoShowEt.setText(message)
                       binding!!.airasiaDepature.gateNoShowEt.setClickable(false)
                       binding?.airasiaDepature?.gateNosend?.setVisibility(View.GONE)
                   }
                   "dead_load" -> {
                       val commentObj = commentsList.find { it.type == "dead_load" }
                       if (commentObj != null) {
                           commentObj.message=message
                           commentObj.log_id=logId
                       }
                       remarksMap.put(type,message)
                       binding!!.airasiaDepature.deadLoadEt.setText(message)
                       binding!!.airasiaDepature.deadLoadEt.setClickable(false)
                       binding?.airasiaDepature?.deadLoadSend?.setVisibility(View.GONE)
                   }

               }

           }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

}
