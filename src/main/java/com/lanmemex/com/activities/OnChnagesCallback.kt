/*
 * Filters the task view's loaded rows by the choices a filter dialog sends back and shows the
 * result in the task list. Every call reads the host activity's current row list, adapter and
 * binding. It must therefore run only after the activity's initViews has created the adapter. The
 * activity gives each of its dialogs an instance.
 */
package com.lanmemex.com.activities

import androidx.fragment.app.FragmentManager
import com.lanmemex.com.util.PrefService

import com.lanmemex.com.modelLayer.response_models.taskViewClass
import com.lanmemex.com.viewmodel_layer.DepartedVM

import org.json.JSONObject

/**
 * The name the task dialogs (filter, actions) use for their link back to the task view.
 */
typealias TaskViewActivityOnChnages4 = OnChnagesCallback

/**
 * Open so the activity can hand each dialog its own anonymous instance; none of those override
 * finish, so any of them filters the list the same way.
 */
open class OnChnagesCallback(private val activity: TaskViewActivity) {
    /** The task view's stored preferences, its view model and fragment manager, for the dialogs. */
    val pref: PrefService get() = activity.prefService
    val viewModel: DepartedVM get() = activity.mViewModel
    val supportFragmentManager: FragmentManager get() = activity.supportFragmentManager

    /**
     * Filters in two stages, type then status; a key missing from obj reads as false. Example:
     * checkBoxFlights and checkBoxPending set keeps a flight row with task_status "pending", drops
     * a flight row marked "completed" and drops every common row. With no type box set nothing
     * passes.
     */
    open fun finish(obj: JSONObject) {
        val checkBoxAll = obj.optBoolean("checkBoxAll")
        val checkBoxFlights = obj.optBoolean("checkBoxFlights")
        val checkBoxCommon = obj.optBoolean("checkBoxCommon")
        val checkBoxPending = obj.optBoolean("checkBoxPending")
        val checkBoxCompleted = obj.optBoolean("checkBoxCompleted")
        val filteredList = ArrayList<taskViewClass>()
        val finalArray = ArrayList<taskViewClass>()
        activity.arryListData.forEach { cl ->
            val add =
                (checkBoxAll) || (checkBoxFlights && cl.allocatedType == "flight") || checkBoxCommon && cl.allocatedType == "common"
            if (add) {
                filteredList.add(cl)
            }
        }
        if (checkBoxPending || checkBoxCompleted) {
            filteredList.forEach { cl ->
                val pending = (checkBoxPending && cl.task_status == "pending")
                val completed = (checkBoxCompleted && cl.task_status == "completed")
                if (pending || completed) {
                    finalArray.add(cl)
                }
            }
        }
        // With neither status box set, the status stage is skipped rather than emptying the list.
        val array = if (checkBoxPending || checkBoxCompleted) finalArray else filteredList
        // A new list each call, so the differ takes it even when the contents match what it shows.
        activity.TaskViewAdapter.differ.submitList(array)
        activity.binding.run {
            rvFlightCommonActions.adapter = activity.TaskViewAdapter
        }
    }
}
