package com.lanmemex.com.dialogactivities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.AdocListEntity
import com.lanmemex.com.airaisa.viewmodal.AdocTaskViewModel
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Lists the ad-hoc tasks that can be added to a flight (the "data" array of {P}/tApp/all_tasks,
 * by function name), with a close button.
 */
class AdocTaskDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.adoc_task_dialog, container, false)
        val list = view.findViewById<ListView>(R.id.adocTaskList)
        val progress = view.findViewById<ProgressBar>(R.id.adocTaskProgress)
        view.findViewById<Button>(R.id.adocTaskClose).setOnClickListener { dismiss() }

        // The endpoint ignores the log id; the other callers pass the same constant.
        ViewModelProvider(this)[AdocTaskViewModel::class.java].getAdocTaskList(1234).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    progress.visibility = View.GONE
                    try {
                        val data = JSONObject((it.data as okhttp3.ResponseBody).string()).getJSONArray("data")
                        val type = object : TypeToken<List<AdocListEntity>>() {}.type
                        val tasks: List<AdocListEntity> = Gson().fromJson(data.toString(), type)
                        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, tasks.map { task -> task.function })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.ERROR -> {
                    progress.visibility = View.GONE
                    Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
                else -> progress.visibility = View.VISIBLE
            }
        }
        return view
    }
}
