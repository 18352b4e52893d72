package com.lanmemex.com.airaisa.activities

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.DigitalSignAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.adapter.ImagesViewAdapter
import com.lanmemex.com.airaisa.entity.CommentsEntity
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.CrewNameEntity
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.NotificationEntity
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.modelLayer.TemporaryData
import org.json.JSONObject

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener,CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks,SignCallbacks,SubmitCallbacks,CrewCallbacks,
     EquipmentAdapter.EquipmentCallbacks,EquipmentCallbacks,
    ImagesCallBacks,ImagesDeleteCallBacks,DeleteDataCallBack,EquipmentDeleteCallBack {
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private lateinit var writePermissions:ArrayList<String>
    private lateinit var signaturesList: List<SignatureResponseEntity>
    private var FLIGHT_TYPE:String? = null
    private val repository = AirAsiaRepository()
    /**
     * The ViewModel is created lazily on first access to viewModel. The factory passes the shared
     * repository and this activity as its callbacks.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AirAsiaTurnaroundVM(repository, this@AirAsiaTurnAroundActivity) as T
        }
    }
    private var adapter: CrewAdapter? = null
    private var crewNamesList:List<CrewNameEntity>? = null
    private var crewDepNamesList:List<CrewNameEntity>? = null
    private var equipList:List<EquipmentListEntity>? = null
    private var savedEquipList:List<EquipmentSavedEntity>? = null
    private var signsAdapter:DigitalSignAdapter?=null
    private var equipAdapter: EquipmentAdapter?=null
    private var submit: MenuItem?=null
    private var imageAdapter:ImagesViewAdapter?=null
    private var  text_bayValue:TextView?=null
    private var  text_tobtLabel:TextView?=null
    private var  text_tobtValue:TextView?=null
    private var  text_cobtLabel:TextView?=null
    private var  text_cobtValue:TextView?=null
    private var  text_etdLabel:TextView?=null
    private var  text_etdValue:TextView?=null
    private var  text_atdLabel:TextView?=null
    private var  text_atdValue:TextView?=null
    private var text_arrivalRegId:TextView?=null
    private var  text_ataLabel:TextView?=null
    private var  text_ataValue:TextView?=null
    private var  text_etaLabel:TextView?=null
    private var  text_etaValue:TextView?=null
    private var  text_statusValue:TextView?=null
    private var  text_taskcompletedValue:TextView?=null
    private var currentTextView: TextView? = null
    private var text_alertValue:TextView?=null
    private var text_firstbagLabel:TextView?=null
    private var text_firstbagValue:TextView?=null
    private var  text_lastbagLabel:TextView?=null
    private var text_pastDaysOnBlValue:TextView?=null

    /**
     * TextView does not override equals or hashCode, so entries are keyed by view identity.
     */
    private var mapOfDates = HashMap<TextView,String>()

    private var crewArrivalList = ArrayList<CrewData>()
    private var crewDepartureList = ArrayList<CrewData>()
    private var timerHandler = Handler()
    private var timerRunnable: Runnable? = null

    private var singleFlightData: SingleFightDataEntity? = null
    private var text_lastbagValue:TextView?=null
    private  var  text_beltValue:TextView?=null
    private var  text_departureRegId:TextView?=null
    private var text_flightDeparture:TextView?=null
    private var text_flightarrival:TextView?=null
    private var text_gateValue:TextView?=null
    private var text_via:TextView?=null
    private var text_source:TextView?=null
    private var text_destination: TextView?=null
    private var text_flagValue: TextView?=null
    private var text_flightName: TextView?=null
    private var imageview_flightIcon: ImageView?=null
    private var text_flightIcon: TextView?=null
    private var image_flagIcon: ImageView?=null
    var is_incoming:Boolean?=null
    private var isFromNotification  = false
    var mergedLogId = 0
    private var cargoP = "-"
    private var cargoWt = "-"
    private var alerts_region: CardView?=null
    private var turnaroundStatus = false
    private var beforeArrivalStatus = false
    private var postdepStatus = false
    private var image_noalerticon: ImageView?=null
    private var commentsList:List<CommentsEntity>?= null

    private var flightDep: String?=null
    private var flightArrival:String?=null

    private var imageView_statusIcon: ImageView?=null
    private var delayJson: String?=null
    private var recyclerView: RecyclerView? =null
    private var signLogId:Int?=null

    private var selectedEquipemnt: EquipmentSavedEntity?=null

    private var notificationEntity: NotificationEntity? = null

    private var entityDetails: String?=null
    private var deletePermission = false

    private var departureTime: String? = null
    private var position = 0
    private var recyclerViewEquipment: RecyclerView? =null

    private var response: JSONObject? = null

    private var chatGroups: ChatGroups? = null
    private var temporaryData: TemporaryData? = null
    lateinit var view: View

    /**
     * LinkedHashMap keeps entries in insertion order when iterated.
     */
    private var flightBeforeMap: MutableMap<String, FlightEntityData> = LinkedHashMap()
    private val activityLinkedResult: MutableList<FlightEntityData> = ArrayList()
    /**
     * LinkedHashMap keeps remarks in insertion order.
     */
    private var remarksMap: MutableMap<String, String> = LinkedHashMap()
    private var date = ""
    var operationType = ""
    private var creName = ""
    private var equipCode = ""
    private var equipDevId = ""
    private var epDevname = ""
    private var epFunction = ""

    private val loaderFragment = LoaderUploadFragment()

    /**
     * Runnables posted here run on the main thread.
     */
    private val apiHandler = Handler(Looper.getMainLooper())

    private val tempData = TemporaryData.getInstance()

    /**
     * Collapsed state: content hidden, light header, side arrow shown, down arrow and grey icon
     * hidden.
     */
    private fun activityGone(){
        binding!!.activityLayout.visibility = View.GONE
        binding!!.relativeActivity.setBackgroundResource(R.color.sky_blue)
        binding!!.turnAroundTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.turnAroundSubTitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.activitySideArrow.visibility =View.VISIBLE
        binding!!.activityDownArrow.visibility = View.GONE
        binding!!.activityIconGray.visibility = View.GONE
    }

    /**
     * Only the layout and header colours change here. The arrows and the grey icon are set by the
     * caller, as in beforeArrivalLayoutClick.
     */
    private fun activityVisible(){
        binding!!.activityLayout.visibility = View.VISIBLE
        binding!!.relativeActivity.setBackgroundResource(R.color.thick_blue)
        binding!!.turnAroundTitle.setTextColor(resources.getColor(android.R.color.white))
        binding!!.turnAroundSubTitle.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Collapsed state for the before-arrival section, mirroring activityGone.
     */
    private fun arrivalGone(){
        binding!!.arrivalLayout.visibility = View.GONE
        binding!!.realtiveBeforeArrival.setBackgroundResource(R.color.sky_blue)
        binding!!.beforetitle.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.arrivalsubText.setTextColor(resources.getColor(R.color.thick_blue))
        binding!!.sideArrow.visibility = View.VISIBLE
        binding!!.inComingIconGray.visibility =View.GONE
        binding!!.downarrow.visibility = View.GONE
    }

    /**
     * Only the layout and header colours change here. The arrows and the grey icon are set by the
     * caller.
     */
    private fun arrivalVisible(){
        binding!!.arrivalLayout.visibility = View.VISIBLE
        binding!!.realtiveBeforeArrival.setBackgroundResource(R.color.thick_blue)
        binding!!.beforetitle.setTextColor(resources.getColor(android.R.color.white))
        binding!!.arrivalsubText.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Acts as a toggle. A collapsed arrival layout is opened and the departure and activity
     * sections are collapsed. Otherwise all three sections are collapsed. operationType is set
     * first so the image refresh below loads the BEFORE_ARRIVAL set.
     */
    private  fun beforeArrivalLayoutClick(){
        operationType = "BEFORE_ARRIVAL"
        submit?.isVisible = true
        if(binding!!.arrivalLayout.visibility == View.GONE ) {
            // Once the section has been submitted, the add-crew and add-equipment rows are hidden.
            // The same flag also goes to CrewAdapter.
            if(beforeArrivalStatus){
                Toast.makeText(this, "Submitted Already you can't modify or edit", Toast.LENGTH_SHORT).show()
                binding!!.beforeArrivalLayout.llAddCrew.visibility = View.GONE
                binding!!.beforeArrivalLayout.llAddEquip.visibility =View.GONE
            }

            refreshImagesAI(operationType,mergedLogId)
            // signaturesList and writePermissions are lateinit, so they must be assigned before
            // this click. Otherwise Kotlin throws UninitializedPropertyAccessException here.
            signatureListData(signaturesList)
            // The adapter is rebuilt only when there are rows. With an empty list the previously
            // set adapter stays.
            if (crewArrivalList.isNotEmpty()) {
                adapter = CrewAdapter(crewArrivalList,this,"CREN_start", writePermissions,this,beforeArrivalStatus)
                binding!!.beforeArrivalLayout.rvCrew.adapter = adapter
                binding!!.beforeArrivalLayout.rvCrew.hasFixedSize()
                binding!!.beforeArrivalLayout.rvCrew.layoutManager = LinearLayoutManager(this)
            }
            // lastOrNull keeps this safe on an empty list. With no rows, the name check is true
            // and the size is 0, so the grey branch runs with VISIBLE.
            val crewData1 = crewArrivalList.lastOrNull()
            // A last row with no name is still being filled. The listener is passed as null and
            // the grey colour is used until that row has a name. When it is the only row, GONE is
            // passed instead of VISIBLE.
            if (crewData1?.crewName.isNullOrEmpty()) {
                setViewVisibilityAndListeners(
                    if (crewArrivalList.size == 1) View.GONE else View.VISIBLE,
                    null,
                    R.color.lightGrey
                )
            } else {
                // The last row has a name, so the activity is passed as listener and blue is used.
                setViewVisibilityAndListeners(View.GONE, this, R.color.blue)
            }
            arrivalVisible()
            binding!!.sideArrow.visibility = View.GONE
            binding!!.downarrow.visibility = View.VISIBLE
            binding!!.inComingIconGray.visibility =View.VISIBLE
            depGone()
            activityGone()
        }else{
            arrivalGone()
            depGone()
            activityGone()
        }
    }

    private  fun addNewCrewNames() {
    // Appends an empty placeholder row. Its crewName is null, so the check below sees an unfilled
    // last row.
    crewArrivalList.add(CrewData(null,null,null,null))
        if (crewArrivalList.isNotEmpty() && crewArrivalList.last().crewName == null) {
            setViewVisibilityAndListeners(View.VISIBLE, null, R.color.lightGrey)
        } else {
            setViewVisibilityAndListeners(View.GONE, this, R.color.blue)
        }
        // The new row is the last index, e.g. index 2 after growing from 2 to 3 entries. This only
        // refreshes correctly while the adapter holds this same crewArrivalList instance, as it
        // does when created in beforeArrivalLayoutClick.
        adapter?.notifyItemInserted(crewArrivalList.size - 1)
    }

    private fun addDepNewCrewNames() {
        // Same placeholder logic as addNewCrewNames, applied to the departure crew list with the
        // departure visibility helper.
        crewDepartureList.add(CrewData(null,null,null,null))
        if (crewDepartureList.isNotEmpty() && crewDepartureList.last().crewName == null) {
            setViewVisibilityAndDepListeners(View.VISIBLE, null, R.color.lightGrey)
        } else {
            setViewVisibilityAndDepListeners(View.GONE, this, R.color.blue)
        }
        adapter?.notifyItemInserted(crewDepartureList.size - 1)
    }

}
