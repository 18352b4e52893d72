/*
 * Shows the roles passed in the "rolesList" argument, lets the user narrow them by typing a name
 * prefix, pick one and add remarks, then hands the role and remarks to onRoleSelected and closes.
 * onAttach binds the host and a default callback before any views exist, and onViewCreated builds
 * the list, the search watcher and the two buttons. The full role list and the selected role are
 * shared between the adapter's click lambda, the search watcher and the Assign button.
 */
package com.lanmemex.com.dialogactivities

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.activities.AssignRoleCallback
import com.lanmemex.com.activities.SmartAlertActivity
import com.lanmemex.com.adapters.AssignToAdapter
import com.lanmemex.com.databinding.DialogAssignTaskBinding
import com.lanmemex.com.modelLayer.RolesCodeEntity
import com.lanmemex.com.repository.SmartAlertsRepo
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.SmartAlertsVM

class AssignTaskDialog : DialogFragment() {

    // The host screen, so a dialog that Android re-creates (rotation, restore) finds it too.
    private lateinit var context: SmartAlertActivity

    private lateinit var binding: DialogAssignTaskBinding
    private var adapter: AssignToAdapter? = null
    private var listOfRoles: List<RolesCodeEntity>? = null
    /**
     * Set only by the adapter's row-click lambda and never cleared by filtering, so a role picked
     * before a search still counts even if it is now hidden.
     */
    private var selectedRole: RolesCodeEntity? = null

    /**
     * Receives the chosen role and the remarks text, which may be an empty string; onAttach
     * assigns a default only when the caller has not set one.
     */
    var onRoleSelected: ((RolesCodeEntity,String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a dialog window the fragment dismisses itself, but inflation still runs and the
        // view is returned.
        if (dialog?.window == null) {
            dismiss()
        }
        binding = DialogAssignTaskBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onAttach(host: Context) {
        super.onAttach(host)
        // A host of any other type makes this cast throw, so the dialog works only from
        // SmartAlertActivity.
        context = host as SmartAlertActivity
        // A re-created dialog reports to the host as the one the screen opened did.
        if (onRoleSelected == null) onRoleSelected = AssignRoleCallback(context)
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists: full width, height fitted to the
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = dialog!!.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

        val smartAlertsVM = ViewModelProvider(
            this, SmartAlertsVMF(
                ApplicationCycle(),
                SmartAlertsRepo()
            )
        )[SmartAlertsVM::class]

        // Retrieve roles list from arguments safely
        listOfRoles = arguments?.getParcelableArrayList("rolesList") ?: emptyList()

        // listOfRoles keeps the full list while updateList swaps in subsets, so each keystroke
        // filters from all roles, not from the previous result.
        adapter = AssignToAdapter(listOfRoles!!, context) {roleSelect->
            selectedRole = roleSelect
        }

        binding.rvUsersList.adapter = adapter
        binding.rvUsersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Search Filter Logic
        binding.searchAssignees.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (listOfRoles.isNullOrEmpty()) return // Ensure list is available before filtering

                // Case-insensitive prefix match: "ad" keeps "Admin" but not "Road Admin". Roles
                // with a null role_name never match. An empty query matches every role.
                val filteredList = (listOfRoles as ArrayList<RolesCodeEntity>).filter { role ->
                    role.role_name?.startsWith(s.toString(), ignoreCase = true) == true
                }

                adapter?.updateList(filteredList)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Assign Button Click Listener
        binding.assignBtn.setOnClickListener {
            if (selectedRole != null) {
                // Remarks are read at click time; with no role selected, the click does nothing
                // and the dialog stays open.
                onRoleSelected?.invoke(selectedRole!!,binding.enterRemarks.text.toString())
                dismiss()
            }
        }

        // Cancel Button Click Listener
        binding.cancelBtn.setOnClickListener {
            // Closes without calling onRoleSelected.
            dismiss()
        }
    }
}
