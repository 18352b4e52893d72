package com.lanmemex.com.airaisa.activities

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.LocaleList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.LocaleListCompat
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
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
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

// Activity that shows the turnaround screen of a flight.
class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks, SignCallbacks,
    SubmitCallbacks, CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks, ImagesCallBacks,
    ImagesDeleteCallBacks, DeleteDataCallBack, EquipmentDeleteCallBack {
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private var equipList: List<EquipmentListEntity>? = null
    /**
     * Sent unchanged with every request, including the default 0 if it is never set.
     */
    var mergedLogId: Int = 0
    /**
     * Passed through to the view model as is, including null.
     */
    var is_incoming: Boolean? = null
    private var crewArrivalList: List<CrewData> = ArrayList()
    private var crewDepartureList: List<CrewData> = ArrayList()
    private lateinit var flightBeforeMap: Map<String, FlightEntityData>
    private lateinit var savedEquipList: List<EquipmentSavedEntity>
    private lateinit var writePermissions: ArrayList<String>
    private var flightArrival: String? = null
    private var flightDep: String? = null
    private fun fetchData() {
        val cm = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo
        // When there is no active connected network, only a snackbar is shown and no request or
        // observer is set up.
        if (networkInfo != null && networkInfo.isConnected) {
            initObservers()
            getViewModel().postArrivalData(mergedLogId, is_incoming)
            getViewModel().setCallbacks(this)
            getViewModel().equipmentListData()
            getViewModel().equipmentCallbacks(this)
        } else {
            val msg = this.resources.getString(R.string.internet_connection)
            val color = getResources().getColor(R.color.colorPrimaryAARed)
            showSnackbarBottom(msg, color)
        }

    }
    /**
     * position must be a valid index into crewArrivalList.
     */
    private fun creNamesObject(position: Int): CrewData {
        return crewArrivalList[position]
    }
    /**
     * position must be a valid index into crewDepartureList.
     */
    private fun creDepNamesObject(position: Int): CrewData {
        return crewDepartureList[position]
    }

    /**
     * Matches the code exactly, including case. writePermissions must be assigned before any
     * check.
     */
    private fun checkPermission(code: String): Boolean {
        return writePermissions.contains(code)
    }

    // Enables the departure input fields the user may write to, the rest are shown read-only.
    private fun checkRemarksPermission() {
        if (checkPermission("TappRemarks")) {
            binding!!.airasiaDepature.remarksEt.isEnabled = true
            binding!!.airasiaDepature.remarksLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.remarksEt.isEnabled = false
            binding!!.airasiaDepature.remarksLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("GateOffload")) {
            binding!!.airasiaDepature.gateNoShowEt.isEnabled = true
            binding!!.airasiaDepature.gateNoLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.gateNoShowEt.isEnabled = false
            binding!!.airasiaDepature.gateNoLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("DeadLoad")) {
            binding!!.airasiaDepature.deadLoadEt.isEnabled = true
            binding!!.airasiaDepature.deadLoadLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.deadLoadEt.isEnabled = false
            binding!!.airasiaDepature.deadLoadLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("CGOW")) {
            binding!!.airasiaDepature.cargoWtEt.isEnabled = true
            binding!!.airasiaDepature.cargoWtLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.cargoWtEt.isEnabled = false
            binding!!.airasiaDepature.cargoWtLL.setBackgroundResource(R.drawable.read_bg)
        }
        if (checkPermission("CGOP")) {
            binding!!.airasiaDepature.cargoPiecesEt.isEnabled = true
            binding!!.airasiaDepature.cargoPiecesLL.setBackgroundResource(R.drawable.edit_text_bg)
        } else {
            binding!!.airasiaDepature.cargoPiecesEt.isEnabled = false
            binding!!.airasiaDepature.cargoPiecesLL.setBackgroundResource(R.drawable.read_bg)
        }
    }


    private fun errorMsg(): String {
        var actContext: Context = this
        val appLocale: LocaleListCompat = LocaleManagerCompat.getApplicationLocales(this)
        // On API 32 and below, the per-app locales are applied to a copy of the configuration so
        // that the message resolves in the chosen language. The activity's own configuration is
        // left untouched. With an empty locale list, or on newer versions, the activity's
        // resources are used as they are.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !appLocale.isEmpty) {
            val config: Configuration = Configuration(resources.configuration)
            config.setLocales(appLocale.unwrap() as LocaleList)
            actContext = createConfigurationContext(config)
        }
        return actContext.getString(R.string.errormsg)
    }

    private fun errorColor(): Int {
        return getColor(R.color.applicationAARed)
    }

    private fun delDataAPiCall(data: FlightEntityData?, flag: String) {
        // Joins the two times with a slash, so arrival "X" and departure "Y" give "X/Y". A missing
        // departure gives just "X", and a missing arrival with departure "Y" gives "/Y".
        val date: String = flightArrival.orEmpty() + if (flightDep == null) "" else "/$flightDep"
        getViewModel().deleteData(data?.equip_id, flag, data?.cmp, mergedLogId, data?.end_equip_id, date, data?.function, is_incoming)
        getViewModel().setDeleteCallbacks(this)
    }
    private fun delEquipment(date:String, equipObj: EquipmentSavedEntity){
        // Prefers the departure time and falls back to the arrival time. This is null only when
        // both are null.
        val date2: String? = (flightDep ?: flightArrival)
        getViewModel().deleteEquipments(equipObj.equip_id, equipObj.code, null, mergedLogId, date2, equipObj.function, is_incoming)
        getViewModel().setEquipmentDeleteCallBack(this)
    }
    private var imageview_flightIcon: ImageView? = null
    private var imageView_statusIcon: ImageView? = null

    private var text_arrivalRegId: TextView? = null
    private var text_flightarrival: TextView? = null
    private var text_source: TextView? = null
    private var text_departureRegId: TextView? = null
    private var text_flightDeparture: TextView? = null
    private var text_destination: TextView? = null

    private var text_statusValue: TextView? = null
    private var text_beltValue: TextView? = null
    private var  text_bayValue: TextView? = null
    private var text_gateValue: TextView? = null

    // ETA row
    private var text_etaLabel: TextView? = null
    private var text_etaValue: TextView? = null
    private var text_ataLabel: TextView? = null
    private var text_ataValue: TextView? = null

    // ETD / TOBT row
    private var text_etdLabel: TextView? = null
    private var text_etdValue: TextView? = null
    private var text_atdLabel: TextView? = null
    private var text_atdValue: TextView? = null
    private var text_tobtLabel: TextView? = null
    private var text_tobtValue: TextView? = null
    private var text_cobtLabel: TextView? = null
    private var text_cobtValue: TextView? = null

    // First / Last bag
    private var text_firstbagLabel: TextView? = null
    private var text_firstbagValue: TextView? = null
    private var text_lastbagLabel: TextView? = null
    private var text_lastbagValue: TextView? = null

    // Task completed
    private var text_taskcompletedValue: TextView? = null

    // Flag
    private var text_flagValue: TextView? = null
    private var image_flagIcon: ImageView? = null

    private var text_via: TextView? = null

    private fun equipListObservers() {
        getViewModel().getResultEquipmentsList().observe(this) { equipResItem ->
            equipResItem?.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { body ->
                            try {
                                // The body must be a JSON array. Any parse failure is caught and
                                // leaves equipList at its previous value.
                                val jsonArray = JSONArray(body.string())
                                equipList = Gson().fromJson(
                                    jsonArray.toString(),
                                    object : TypeToken<List<EquipmentListEntity>>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    Status.ERROR -> {
                        // The toast and hiding of the loader happen only when an error message is
                        // present.
                        resource.message?.let {
                            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                            hideLoader()
                        }
                    }

                    Status.LOADING -> {
                    }

                    else -> {}
                }
            }
        }
    }

    private fun equipNamesObject(position: Int): EquipmentSavedEntity {
        // An empty list yields a blank placeholder entity instead of throwing. A non-empty list
        // still throws for a position outside its range.
        return if (savedEquipList.isNotEmpty()) {
            savedEquipList[position]
        } else {
            EquipmentSavedEntity("", 0, "", "", 0.0, "", "")
        }
    }

    /**
     * This expands the departure panel but leaves the arrows and takeoff view as they are. depGone
     * is the only place that sets those.
     */
    private fun depVisible() {
        binding!!.afterDepLayout.visibility = View.VISIBLE
        binding!!.relativeDep.setBackgroundResource(R.color.thick_blue)
        binding!!.depTitle.setTextColor(resources.getColor(android.R.color.white))
        binding!!.depTitleSubTitle.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Collapses the departure panel, shows the side arrow in place of the down arrow, and hides
     * the takeoff view.
     */
    private fun depGone() {
        binding!!.afterDepLayout.visibility = View.GONE
        binding!!.relativeDep.setBackgroundResource(R.color.sky_blue)
        binding!!.depTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.depTitleSubTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.departDownArrow.visibility = View.GONE
        binding!!.departSideArrow.visibility = View.VISIBLE
        binding!!.departureTakeoff.visibility = View.GONE
    }

    private fun getDrawableResourceId(imageName: String): Int {
        // Returns 0 when no drawable with that name exists in this package.
        return resources.getIdentifier(imageName, "drawable", packageName)
    }

    /**
     * Returns "" for a count of 0, so a blank is shown rather than "0". It returns null when the
     * key is absent or its count is null, and otherwise the number as text, so a count of 3 gives
     * "3". flightBeforeMap must be assigned before this runs.
     */
    private fun getCountKeyValue(key: String): String? {
        val obj = flightBeforeMap[key]
        val count = obj?.count?.toInt()

        return when (count) {
            0 -> ""
            null -> null
            else -> count.toString()
        }
    }

    /**
     * findViewById returns null for any id not in the current content view, so this must run after
     * the layout is set.
     */
    private fun getID() {
        imageview_flightIcon = findViewById(R.id.image_flightIcon)
        imageView_statusIcon = findViewById(R.id.imageView_statusIcon)
        text_arrivalRegId = findViewById(R.id.text_arrivalRegId)
        text_flightarrival = findViewById(R.id.text_flightName)
        text_source = findViewById(R.id.text_source)
        text_departureRegId = findViewById(R.id.text_departureRegId)
        text_flightDeparture = findViewById(R.id.text_flightDeparture)
        text_destination = findViewById(R.id.text_destination)
        text_statusValue = findViewById(R.id.text_statusValue)
        text_beltValue = findViewById(R.id.text_belt)
        text_bayValue = findViewById(R.id.text_bayValue)
        text_gateValue = findViewById(R.id.text_gate)
        text_etaLabel = findViewById(R.id.text_etaLabel)
        text_etaValue = findViewById(R.id.text_eta)
        text_ataLabel = findViewById(R.id.text_ataLabel)
        text_ataValue = findViewById(R.id.text_ataValue)
        text_etdLabel = findViewById(R.id.text_etdLabel)
        text_etdValue = findViewById(R.id.text_etdValue)
        text_atdLabel = findViewById(R.id.text_atdLabel)
        text_atdValue = findViewById(R.id.text_atdValue)
        text_tobtLabel = findViewById(R.id.text_tobtLabel)
        text_tobtValue = findViewById(R.id.text_tobtValue)
        text_cobtLabel = findViewById(R.id.text_cobtLabel)
        text_cobtValue = findViewById(R.id.text_cobtValue)
        text_firstbagLabel = findViewById(R.id.text_firstbagLabel)
        text_firstbagValue = findViewById(R.id.text_firstbagValue)
        text_lastbagLabel = findViewById(R.id.text_lastbagLabel)
        text_lastbagValue = findViewById(R.id.text_lastbagValue)
        text_taskcompletedValue = findViewById(R.id.text_taskcompletedValue)
        text_flagValue = findViewById(R.id.text_flagValue)
        image_flagIcon = findViewById(R.id.image_flagIcon)
        text_via = findViewById(R.id.text_via)
    }

}
