package com.lanmemex.com.airaisa.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.airaisa.entity.EquipmentListEntity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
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

/**
 * Implements the adapter and view-model callback interfaces so each can report back to this
 * activity, which also handles its own add-row clicks.
 */
class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks,
    AirAsiaTurnAroundVMCallbacks, SignCallbacks, SubmitCallbacks, CrewCallbacks,
    EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks, ImagesCallBacks, ImagesDeleteCallBacks,
    DeleteDataCallBack, EquipmentDeleteCallBack {

    /**
     * Every method here reads this with !!, so it must be set before any of them runs, or a
     * NullPointerException is thrown.
     */
    private var binding: ActivityAirAisaTurnAroundBinding?=null

    /**
     * Arrival and departure crews are separate lists, and each add/remove toggle looks only at the
     * last entry of its own list.
     */
    private var crewArrivalList:MutableList<CrewData> = mutableListOf()
    private var crewDepartureList:MutableList<CrewData> = mutableListOf()


    // While the last crew entry has no name, adding another crew is disabled and removing is offered
    fun setCrewArrNamesVisibleIcon() {
        // isNotEmpty is checked first so last() cannot throw on an empty list, and an empty list
        // enables adding.
        if (crewArrivalList.isNotEmpty()
            && (crewArrivalList.last().crewName == null
            || crewArrivalList.last().crewName.equals(""))
        ) {
            binding!!.beforeArrivalLayout.ivRemoveCrew.visibility = View.VISIBLE
            // Clearing the listener is what blocks adding; the grey colour only signals it. The
            // else branch restores it with this.
            binding!!.beforeArrivalLayout.llAddCrew.setOnClickListener(null)
            binding!!.beforeArrivalLayout.tvLblAddRemark.setTextColor(resources.getColor(R.color.lightGrey))
            binding!!.beforeArrivalLayout.ivAddCrew.setColorFilter(resources.getColor(R.color.lightGrey))
        } else {
            binding!!.beforeArrivalLayout.ivRemoveCrew.visibility = View.GONE
            binding!!.beforeArrivalLayout.llAddCrew.setOnClickListener(this)
            binding!!.beforeArrivalLayout.tvLblAddRemark.setTextColor(resources.getColor(R.color.blue))
            binding!!.beforeArrivalLayout.ivAddCrew.setColorFilter(resources.getColor(R.color.blue))
        }
    }

    fun setCrewDepNamesVisibleIcon() {
        if (crewDepartureList.isNotEmpty()
            && crewDepartureList.last().crewName == null
            && !crewDepartureList.last().crewName.equals("")
        ) {
            binding!!.airasiaDepature.ivRemoveDepCrew.visibility = View.VISIBLE
            binding!!.airasiaDepature.addDepCrew.setOnClickListener(null)
            binding!!.airasiaDepature.tvLblAddRemark.setTextColor(resources.getColor(R.color.lightGrey))
            binding!!.airasiaDepature.depCrew.setColorFilter(resources.getColor(R.color.lightGrey))
        } else {
            binding!!.airasiaDepature.ivRemoveDepCrew.visibility = View.GONE
            binding!!.airasiaDepature.addDepCrew.setOnClickListener(this)
            binding!!.airasiaDepature.tvLblAddRemark.setTextColor(resources.getColor(R.color.blue))
            binding!!.airasiaDepature.depCrew.setColorFilter(resources.getColor(R.color.blue))
        }
    }

    /**
     * equipList and savedEquipList are lateinit and must be assigned before this runs, or reading
     * them throws UninitializedPropertyAccessException.
     */
    private fun setEquipmentRV() {
        //setting equipment details recyclerView
        equipAdapter = EquipmentAdapter()
        recyclerViewEquipment = findViewById(
            R.id.rvEquipment
        )
        recyclerViewEquipment.adapter = equipAdapter
        recyclerViewEquipment.layoutManager = LinearLayoutManager(this)
        equipAdapter?.submitList(
            savedEquipList,
            equipList,
            this,
            beforeArrivalStatus
        )
        equipAdapter?.notifyItemInserted(savedEquipList.size - 1)

        // isNullOrBlank also treats whitespace as unnamed, so an equipment name of "  " disables
        // adding, while the crew check only tests null or "".
        if (savedEquipList.isNotEmpty() && savedEquipList.lastOrNull()?.equipment_name.isNullOrBlank()) {
            binding!!.beforeArrivalLayout.ivRemoveEquip.visibility = View.VISIBLE
            binding!!.beforeArrivalLayout.llAddEquip.setOnClickListener(null)
            setEquipmentViewsColor(resources.getColor(R.color.lightGrey))
        } else {
            binding!!.beforeArrivalLayout.ivRemoveEquip.visibility = View.GONE
            binding!!.beforeArrivalLayout.llAddEquip.setOnClickListener(this)
            setEquipmentViewsColor(resources.getColor(R.color.blue))
        }
    }

    private lateinit var recyclerViewEquipment: RecyclerView
    private lateinit var equipList: List<EquipmentListEntity>
    private lateinit var savedEquipList: List<EquipmentSavedEntity>
    private var beforeArrivalStatus: Boolean = false
    private var equipAdapter: EquipmentAdapter? = null

    /**
     * Keeps the add-equipment label and icon in the same colour.
     */
    private fun setEquipmentViewsColor(color: Int) {
        binding!!.beforeArrivalLayout.tvLblAddEquipment.setTextColor(color)
        binding!!.beforeArrivalLayout.ivAddEquip.setColorFilter(color)
    }

}
