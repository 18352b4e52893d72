/*
 * Shows a filter dialog of five check boxes and returns the choices to a host activity as a
 * JSONObject. onCreateView inflates the layout, verifies each required child, builds binding and
 * calls onChanges, which sets the title and wires Cancel, Confirm and the "All" box. onViewCreated
 * and onActivityCreated each call onChanges again, and every call just replaces the same
 * listeners. Confirm reads the five checked states, passes them to mDialogResult.finish when that
 * host is set, and then closes the dialog. Checking "All" clears and locks the other four boxes,
 * while unchecking it clears everything and unlocks them.
 */
package com.lanmemex.com.dialogactivities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import androidx.viewbinding.ViewBindings

import com.lanmemex.com.R
import com.lanmemex.com.activities.TaskViewActivityOnChnages4
import com.lanmemex.com.databinding.ActivityTaskFilterDialogBinding
import com.google.android.material.button.MaterialButton

import org.json.JSONException
import org.json.JSONObject

class taskFilterDialog : DialogFragment() {

    /**
     * Assigned only in onCreateView, so a callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTaskFilterDialogBinding
    /**
     * Receives the confirmed filter object through finish; while it is null, Confirm just closes
     * the dialog.
     */
    var mDialogResult: TaskViewActivityOnChnages4? = null



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding.textTitle as TextView).text = "Filters"
        // This wires the same listeners a third time, after onCreateView and onViewCreated; the
        // check box states are not reset by it.
        this.onChanges()
    }

    fun onChanges(){
        (binding.textTitle as TextView).text = "Filters"
        (binding.buttonCancel as MaterialButton).setOnClickListener { v: View? -> dismiss() }
        (binding.buttonConfirm as MaterialButton).setOnClickListener {
            // Each key mirrors one box's isChecked. With only Pending ticked the object is
            // {"checkBoxAll":false,"checkBoxFlights":false,"checkBoxCommon":false,"checkBoxPending":true,"checkBoxCompleted":false}.
            val data = JSONObject()
            try {
                data.put("checkBoxAll", (binding.checkBoxAll as CheckBox).isChecked)
                data.put("checkBoxFlights", (binding.checkBoxFlights as CheckBox).isChecked)
                data.put("checkBoxCommon", (binding.checkBoxCommon as CheckBox).isChecked)
                data.put("checkBoxPending", (binding.checkBoxPending as CheckBox).isChecked)
                data.put("checkBoxCompleted", (binding.checkBoxCompleted as CheckBox).isChecked)
                if (mDialogResult != null) {
                    mDialogResult!!.finish(data)
                }
                // Reached only when every put and the finish call complete. A JSONException skips
                // it, prints the trace and leaves the dialog open.
                dismiss()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        (binding.checkBoxAll as CheckBox).setOnClickListener {
            // Setting isChecked from code fires no OnClickListener, so this handler never
            // re-enters itself. Example: with Pending ticked, tapping All clears Pending and
            // disables all four boxes. Tapping All again leaves all five false with the four
            // enabled, so the user starts from no selection.
            if((binding.checkBoxAll as CheckBox).isChecked){
                (binding.checkBoxFlights as CheckBox).isChecked=false
                (binding.checkBoxCommon as CheckBox).isChecked=false
                (binding.checkBoxPending as CheckBox).isChecked=false
                (binding.checkBoxCompleted as CheckBox).isChecked=false
                (binding.checkBoxFlights as CheckBox).isEnabled=false
                (binding.checkBoxCommon as CheckBox).isEnabled=false
                (binding.checkBoxPending as CheckBox).isEnabled=false
                (binding.checkBoxCompleted as CheckBox).isEnabled=false
            }else{
                (binding.checkBoxAll as CheckBox).isChecked=false
                (binding.checkBoxFlights as CheckBox).isChecked=false
                (binding.checkBoxCommon as CheckBox).isChecked=false
                (binding.checkBoxPending as CheckBox).isChecked=false
                (binding.checkBoxCompleted as CheckBox).isChecked=false
                (binding.checkBoxFlights as CheckBox).isEnabled=true
                (binding.checkBoxCommon as CheckBox).isEnabled=true
                (binding.checkBoxPending as CheckBox).isEnabled=true
                (binding.checkBoxCompleted as CheckBox).isEnabled=true
            }

        }


    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so layout params on the XML root are ignored.
        val view = layoutInflater.inflate(R.layout.activity_task_filter_dialog, null, false)
        // Every child the binding needs must exist; otherwise report the first missing id
        var missingId = R.id.button_cancel
        val buttonCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_cancel)
        if (buttonCancel != null) {
            missingId = R.id.button_confirm
            val buttonConfirm = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_confirm)
            if (buttonConfirm != null) {
                missingId = R.id.checkBoxAll
                val checkBoxAll = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBoxAll)
                if (checkBoxAll != null) {
                    missingId = R.id.checkBoxCommon
                    val checkBoxCommon = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBoxCommon)
                    if (checkBoxCommon != null) {
                        missingId = R.id.checkBoxCompleted
                        val checkBoxCompleted = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBoxCompleted)
                        if (checkBoxCompleted != null) {
                            missingId = R.id.checkBoxFlights
                            val checkBoxFlights = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBoxFlights)
                            if (checkBoxFlights != null) {
                                missingId = R.id.checkBoxPending
                                val checkBoxPending = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBoxPending)
                                if (checkBoxPending != null) {
                                    missingId = R.id.progress
                                    // progress only has to exist; it is not passed to the binding.
                                    if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) != null) {
                                        missingId = R.id.text_title
                                        val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_title)
                                        if (textTitle != null) {
                                            // The views found above are passed by position after
                                            // the root. Swapping two of the same type would still
                                            // compile but would wire the wrong box.
                                            binding = ActivityTaskFilterDialogBinding(view as ConstraintLayout, buttonCancel,
                                                buttonConfirm, checkBoxAll, checkBoxCommon, checkBoxCompleted,
                                                checkBoxFlights, checkBoxPending, textTitle)
                                            // dialog is non-null because DialogFragment creates it
                                            // before onCreateView. The transparent window
                                            // background leaves only the layout's own drawing
                                            // visible.
                                            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                            onChanges()
                                            // The returned view becomes the fragment's view, the
                                            // one that onViewCreated receives next.
                                            return binding.root as ConstraintLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing checkBoxPending gives "Missing required view with ID:
        // com.lanmemex.com:id/checkBoxPending".
        val resourceName = view.resources.getResourceName(missingId)
        // Thrown out of onCreateView, so a layout that lacks any checked id stops the dialog from
        // being created.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.textTitle as TextView).text = "Filters"
        // The listeners set here replace those from onCreateView, and the title is rewritten with
        // the same text.
        this.onChanges()
    }
}
