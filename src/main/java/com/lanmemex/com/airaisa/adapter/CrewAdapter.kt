/*
 * Lists crew entries, each with a name field and a sign-in or sign-off time field. The permission
 * codes "CREN" and "CRENSIGN" decide whether each field can be edited. When postdepStatus is true,
 * both fields are locked. Text typed into any name field is saved by a TextWatcher into the single
 * creName value. A tap on a time field checks that value before calling openTimePicker and then
 * creName on the callback.
 */
package com.lanmemex.com.airaisa.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.lanmemex.com.util.MathUtils
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.CrewData
import com.lanmemex.com.databinding.ItemCrewListBinding

class CrewAdapter(
    private val crewList: MutableList<CrewData>,
    val callback: CrewAdapterCallbacks,
    s: String,
    writePermissions: ArrayList<String>,
    private val context: Context,
    postdepStatus: Boolean
) : RecyclerView.Adapter<CrewAdapter.MyViewHolder>() {
    /**
     * Only "CREN_start" selects the "Sign in" label. Any other value shows "Sign Off".
     */
    private val status: String = s
    private val permission: ArrayList<String> = writePermissions
    private val submitStatus: Boolean = postdepStatus
    /**
     * Shared by all rows rather than stored per row. It holds the last text set in any name field,
     * including text set by binding, and stays null until then.
     */
    private var creName: String? = null

    interface CrewAdapterCallbacks {
        fun openTimePicker(currentView: EditText, position: Int, status: String)
        fun creName(name: String)
    }

    inner class MyViewHolder(val binding: ItemCrewListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * crewSignTv and crewNameTv both refer to crewSignInTv, so the label set through
         * crewNameTv appears in that view.
         */
        val crewSignTv = binding.crewSignInTv
        val crewNameTv = binding.crewSignInTv
        val crewSignIn = binding.crewSignIn
        val crewName = binding.crewName
    }

    override fun getItemCount(): Int {
        return crewList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemCrewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The watcher is attached once per holder, and only while the list is not submitted.
        if (!submitStatus) {
            binding.crewName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // This also fires for setText in onBindViewHolder, so binding a row overwrites
                // creName with that row's stored name.
                override fun afterTextChanged(s: Editable?) {
                    val newText = s.toString()
                    saveText(newText)
                }
            })
        } else {
            binding.crewName.isEnabled = false
        }


        return MyViewHolder(binding)
    }

    private fun saveText(text: String) {
        creName = text
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Keeps this holder from being reused for other positions, so each holder keeps the one
        // watcher it was created with.
        holder.setIsRecyclable(false)
        val item = crewList[position]
        holder.crewName.setText(item.crewName)
        holder.crewSignIn.setText(MathUtils.dateToTime(item.crewTime))
        val isStart = status == "CREN_start"
        holder.crewNameTv.setText("Crew Reporting: ${if (isStart) "Sign in" else "Sign Off"} Time")
        val isPermission = permission.contains("CREN")
        val isPermissionSign = permission.contains("CRENSIGN")

        // Editable only with CREN, before submission, and while the stored name is blank. A row
        // already named "Ann" stays locked even with permission. The background, however, follows
        // permission alone.
        holder.crewName.isEnabled = if (isPermission && !submitStatus) {
            if (item.crewName.isNullOrBlank() || item.crewName.equals(null)) true else false
        } else {
            false
        }
        holder.crewName.setBackgroundResource(if (isPermission) R.drawable.edit_text_bg else R.drawable.read_bg)


        holder.crewSignIn.isEnabled = if (isPermissionSign && !submitStatus) true else false
        holder.crewSignIn.setBackgroundResource(if (isPermissionSign) R.drawable.edit_text_bg else R.drawable.read_bg)

        if (!submitStatus && isPermissionSign) {
            holder.crewSignIn.setOnClickListener {
               // Takes the name of the last entry in the whole list, not this row's entry. The
               // result is null when the list is empty.
               val crewNameX = if(crewList.lastOrNull()==null){
                   null
               }else{
                   crewList.lastOrNull()?.crewName
               }
                // Prefer the typed name, fall back to the last crew entry's name
                val name = creName ?: crewNameX
                // If creName is "Bob", the picker opens. If creName is null and the last entry is
                // "Ann", the picker opens using "Ann". If creName is "" (cleared) and the last
                // entry is "Ann", ?: keeps "", so the user sees "Please enter Crew Name". If both
                // are empty, the user sees "Enter Added Crew Name".
                if (!name.isNullOrEmpty() || !crewNameX.isNullOrEmpty()) {
                    if (!name.isNullOrEmpty()) {
                        val crewEditText = holder.crewSignIn
                        // position is captured at bind time, and the picker is opened before the
                        // name is reported.
                        callback.openTimePicker(crewEditText, position, status)
                        callback.creName(name)
                    } else {
                        showToast("Please enter Crew Name")
                    }
                } else {
                    showToast("Enter Added Crew Name")
                }

            }
        } else {
            // Removes any earlier listener so a read-only field does nothing when tapped.
            holder.crewSignIn.setOnClickListener(null)
        }
    }
}
