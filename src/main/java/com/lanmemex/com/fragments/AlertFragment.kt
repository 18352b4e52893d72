/*
 * Shows a list of smart alerts passed in as a JSON argument and opens SmartAlertActivity for the
 * one tapped. onCreateView builds AlertFragmentBinding after checking that both of its views
 * exist. onViewCreated decodes "ALERT_LIST" into smartAlertsList and gives it, with the "type"
 * argument, to SmartAlertsAdapter. The fragment passes itself as the adapter's
 * OnAlertClickListener, and onAlertClick looks up the tapped position in that same list.
 */
package com.lanmemex.com.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import com.lanmemex.com.R
import com.lanmemex.com.activities.SmartAlertActivity
import com.lanmemex.com.adapters.OnAlertClickListener
import com.lanmemex.com.adapters.SmartAlertsAdapter
import com.lanmemex.com.databinding.AlertFragmentBinding
import com.lanmemex.com.modelLayer.SmartAlertsEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AlertFragment : Fragment(), OnAlertClickListener {

    var type: String? = null

    lateinit var alertsAdapter: SmartAlertsAdapter

    lateinit var binding: AlertFragmentBinding
    /**
     * Stays empty when no "ALERT_LIST" argument is given, which makes the empty-state text appear.
     */
    var smartAlertsList: ArrayList<SmartAlertsEntity> = ArrayList()

    override fun onAlertClick(position: Int) {
        try {
            val intent = Intent(context, SmartAlertActivity::class.java)
            // The alert is passed on as Gson JSON under "smartAlert". Any exception here, such as
            // a position outside the list, is printed and the tap is ignored.
            intent.putExtra("smartAlert", Gson().toJson(smartAlertsList[position]))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate = layoutInflater.inflate(R.layout.alert_fragment, viewGroup, false)
        val alertsRv = ViewBindings.findChildViewById(inflate, R.id.alertsRv) as RecyclerView?
        val noDataToShow = ViewBindings.findChildViewById(inflate, R.id.noDataToShow) as TextView?
        if (alertsRv != null && noDataToShow != null) {
            binding = AlertFragmentBinding(inflate as ConstraintLayout, alertsRv, noDataToShow)
            return inflate
        }
        // Names the recycler view when it is missing, otherwise the text view, so only one missing
        // view is reported.
        val missingId = if (alertsRv == null) R.id.alertsRv else R.id.noDataToShow
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
            val alertList = arguments?.getString("ALERT_LIST")
            if (alertList != null) {
                // The TypeToken keeps the element type so Gson builds SmartAlertsEntity objects
                // rather than generic maps.
                val token = object : TypeToken<ArrayList<SmartAlertsEntity>>() {}.type
                smartAlertsList =
                    Gson().fromJson(alertList, token)
            }
        type = arguments?.getString("type")
        alertsAdapter = SmartAlertsAdapter(this)
        binding.alertsRv.layoutManager = LinearLayoutManager(context)
        alertsAdapter = SmartAlertsAdapter(this)
        binding.alertsRv.adapter = alertsAdapter
        // type is passed with the list and is null when that argument is absent.
        alertsAdapter.submitList(smartAlertsList,type)
        // Only the empty case changes the empty-state text's visibility here. A non-empty list
        // leaves it as inflated.
        if(smartAlertsList.isEmpty()){
            binding.noDataToShow.visibility=View.VISIBLE
        }
    }
}
