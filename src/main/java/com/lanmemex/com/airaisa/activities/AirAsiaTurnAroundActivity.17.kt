package com.lanmemex.com.airaisa.activities

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.util.MathUtils
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.SignEntity
import com.lanmemex.com.airaisa.fragments.CustomAelrtDialog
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks, SignCallbacks,
    SubmitCallbacks, CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks, ImagesCallBacks,
    ImagesDeleteCallBacks, DeleteDataCallBack, EquipmentDeleteCallBack {

    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private lateinit var currentTextView: TextView
    var mergedLogId = 0
    private var position = 0
    private var selectedEquipemnt: EquipmentSavedEntity? = null
    lateinit var view: View
    private var cargoP = "-"
    private var cargoWt = "-"
    private var mapOfDates = HashMap<TextView, String>()
    var crewArrivalList: List<CrewData> = ArrayList()
    var crewDepartureList: List<CrewData> = ArrayList()
    private var flightArrival: String? = null
    private var flightDep: String? = null
    var is_incoming:Boolean? = null
    lateinit var flightBeforeMap: Map<String, FlightEntityData>
    lateinit var remarksMap: Map<String, String>
    var operationType:String? = null
    lateinit var timerHandler: Handler

    override fun onSubmitFailure(message: String) {
    }

    override fun onCrewFailure(message: String) {
    }

    override fun onEquipFailure(message: String) {
    }

    override fun onFailure(message: String) {
    }


    override fun onSuccess(data: ResponseBody) {
        try {
            // Any exception here, whether from parsing or from a !! below, is only logged by the
            // catch at the end, and no dialog is shown.
            val jsonObject = JSONObject(data.string())
            val bool = jsonObject.optBoolean("status", false)
            val message = jsonObject.optJSONArray("message")
            val bingKeys = jsonObject.optJSONArray("binding_keys")

            if (bool) {
                // Android's optString returns the text "null" for a JSON null value and the Kotlin
                // null fallback only when the key is absent, so the checks below look for the text
                // "null".
                var now: String? = jsonObject.optString("activity_time", null)
                val equipId = jsonObject.optInt("equip_id", 0)
                val function = jsonObject.optString("function", null)
                val code = jsonObject.optString("code", null)
                val cmp = jsonObject.optString("cmp", null)
                val start = jsonObject.optString("start", null)
                val endTime = jsonObject.optString("end", null)
                val validationJsonObjecjt = jsonObject.optJSONArray("validation_codes")
                val count = jsonObject.optInt("count")
                val endEquipId = jsonObject.optInt("end_equip_id",0)

                var validationCode = arrayListOf<String>()
                if (validationJsonObjecjt != null) {
                    val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                    validationCode = Gson().fromJson(validationJsonObjecjt.toString(), type)
                }

                var updateMapKey: String?

                // Without an activity time, the start/end values decide which key is updated
                if (now == "null") {

                    // Only a start value updates the _start entry. An end value, alone or with a
                    // start, updates the _end entry. With neither, the bare code is used and no
                    // time is stored.
                    if (start != "null" && endTime == "null") {
                        updateMapKey = code + "_start"
                        now = start
                    } else if(endTime != "null" && start == "null")
                    {
                        updateMapKey = code + "_end"
                        now = endTime
                    }
                    else if (endTime != "null" && start != "null") {
                        updateMapKey = code + "_end"
                        now = endTime
                    } else {
                        updateMapKey = code
                        now = null
                    }
                } else {
                    updateMapKey = code
                }

                if (now != null) {
                    // The !! throws if the conversion yields null, which ends the handler without
                    // updating any map.
                    val updateTime = MathUtils.dateToTime(now)!!
                    mapOfDates[currentTextView] = updateTime
                }

                // The update is made on a copy, and flightBeforeMap is replaced as a whole
                // afterwards. Only keys that already exist are overwritten; no new key is ever
                // added.
                val flightBeforeCopyMap =
                    flightBeforeMap.toMutableMap()

                val flightBeforeEntiry =
                    flightBeforeCopyMap.entries.firstOrNull { it.key == updateMapKey }

                if (flightBeforeEntiry != null) {
                    flightBeforeCopyMap.put(
                        flightBeforeEntiry.key,
                        FlightEntityData(
                            code,
                            equipId,
                            function,
                            now,
                            cmp,
                            validationCode,
                            count,
                            endEquipId
                        )
                    )
                }

                // An end update also adjusts the matching start/end pair, based on which entry
                // from postObjectKey has no equipment.
                if (updateMapKey == code + "_end") {
                    val ipickeyKeyObj =
                        flightBeforeCopyMap.entries.firstOrNull { it.key == code + "_end" }
                    val startKeyObj =
                        flightBeforeCopyMap.entries.firstOrNull { it.key == code + "_start" }

                    val startPostObj = postObjectKey(code + "_start")
                    val endPostObj = postObjectKey(code + "_end")
                    if (endPostObj != null && startPostObj != null) {
                        // CIC_end skips the equipment checks and always rewrites its end entry
                        // with the end function.
                        if (updateMapKey == "CIC_end") {
                            if (ipickeyKeyObj != null) {
                                flightBeforeCopyMap.put(
                                    ipickeyKeyObj.key, FlightEntityData(
                                        code,
                                        equipId,
                                        endPostObj.function,
                                        endTime,
                                        cmp,
                                        validationCode,
                                        count,
                                        endEquipId
                                    )
                                )
                            }
                        } else {

                            // If the end has no equipment but the start has, the end entry keeps
                            // the end function and the new time.
                            if (endPostObj.equip_id == null && startPostObj.equip_id != null) {

                                if (ipickeyKeyObj != null) {
                                    flightBeforeCopyMap.put(
                                        ipickeyKeyObj.key, FlightEntityData(
                                            code,
                                            equipId,
                                            endPostObj.function,
                                            now,
                                            cmp,
                                            validationCode,
                                            count,
                                            endEquipId
                                        )
                                    )
                                }
                            } else if (startPostObj.equip_id == null) {

                                // If the start has no equipment, its stored time is cleared to
                                // null. The !! throws when the map holds no _start key for this
                                // code.
                                flightBeforeCopyMap.put(
                                    startKeyObj!!.key, FlightEntityData(
                                        code,
                                        equipId,
                                        startPostObj.function,
                                        null,
                                        cmp,
                                        validationCode,
                                        count,
                                        endEquipId
                                    )
                                )
                            }

                        }
                    }

                }

                flightBeforeMap = flightBeforeCopyMap


                // Cargo counts open no media popup.
                if (!code.equals("CGOW") && !code.equals("CGOP")) {
                    openMediaPopup(mergedLogId, updateMapKey!!, operationType)
                }
               changeWriteBackground("",true)


                // A count of 0 empties the field and shows "-" in the summary. The summary reads
                // pieces/weight, for example cargoP "12" and cargoWt "-" give "12/-".
                if (code.equals("CGOW")) {
                    binding!!.airasiaDepature.cargoWtEt.setText(
                        if (count == 0) "" else count.toString())
                    cargoWt = if (count == 0) "-" else count.toString()
                    binding!!.textCargoValue.text = cargoP + "/" + cargoWt
                    binding!!.airasiaDepature.cargoWtEt.clearFocus()
                    binding!!.airasiaDepature.cargoWtSend.visibility = View.GONE
                }
                if (code.equals("CGOP")) {
                    binding!!.airasiaDepature.cargoPiecesEt.setText(
                        if (count == 0) "" else count.toString())
                    cargoP = if (count == 0) "-" else count.toString()
                    binding!!.textCargoValue.text = cargoP + "/" + cargoWt
                    binding!!.airasiaDepature.cargoPiecesEt.clearFocus()
                    binding!!.airasiaDepature.cargoPieceSend.visibility = View.GONE
                }
            } else {

                // Two messages "a" and "b" give "1. a\n\n2. b\n\n".
                var compiledString = ""
                if (message != null) {
                    for (i in 0 until message.length()) {
                        val item = message.optString(i)
                        compiledString += "${i + 1}. $item\n\n"
                    }
                }
                // Each binding key named by the failed response has its background changed with
                // the false flag.
                if (bingKeys != null) {
                    for (i in 0 until bingKeys.length()) {
                        val bingKey = bingKeys.optString(i)
                        changeWriteBackground(bingKey,false)
                    }
                }
                val alertDailog = CustomAelrtDialog(compiledString)
                alertDailog.show(supportFragmentManager,alertDailog.tag)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Animates the bar linearly from its current progress to progressTo over 500 ms through the
     * "progress" property setter.
     */
    fun redAnimation(pb: ProgressBar, progressTo: Int) {
        val animation =
            ObjectAnimator.ofInt(pb, "progress", pb.progress, progressTo)
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.start()
    }

    override fun sendSignature(base64: String, activityType: String) {

        var signEntitiry = SignEntity(mergedLogId, base64, activityType,"sign",null,is_incoming,flightArrival,flightDep)
        getViewModel().saveSignature(signEntitiry)
        getViewModel().signCallbacks(this)
    }

    /**
     * The view and position are kept so that a later onSuccess writes its converted time against
     * this field, and the equipment is looked up by the same position.
     */
    override fun openTimePicker(currentView: EditText, position: Int, status: String) {
        currentTextView = currentView
        this.position = position
        selectedEquipemnt = equipNamesObject(position)
        openTimePicker(status)

    }

    override fun onImagesSuccess(data: ResponseBody) {

    }

    override fun onImagesFailure(message: String) {

    }

}
