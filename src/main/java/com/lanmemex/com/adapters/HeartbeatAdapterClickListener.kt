/*
 * Handles a click on a row in one of four kinds of list, chosen by the type code fixed at
 * construction, and always acts on the item at the stored position. Type 0 opens
 * DeviceStatusActivity for a heartbeat row, type 1 passes the click to the alerts adapter's alert
 * listener, type 2 re-binds one time-picker row, and any other type goes to
 * SelectedUsersList.onClick with the clicked view.
 */
package com.lanmemex.com.adapters

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.snaptimepicker.TimePickerAdapter
import com.lanmemex.com.activities.DeviceStatusActivity
import com.lanmemex.com.activities.HeartbeatActivity
import com.lanmemex.com.chats.adapter.SelectedUsersList
import com.lanmemex.com.modelLayer.response_models.HeartbeatData

class HeartbeatAdapterClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val heartbeatAdapter = adapter as CicAdapter
                val activity = heartbeatAdapter.differ as HeartbeatActivity
                val data = (heartbeatAdapter.onItemClickListener as ArrayList<HeartbeatData>)[position]
                val intent = Intent(activity, DeviceStatusActivity::class.java)
                // Each field goes in as an extra under a fixed key, so the receiving screen must
                // read the same key names.
                intent.putExtra("devid", data.deviceId)
                intent.putExtra("devname", data.id)
                intent.putExtra("lastDate", data.lastDate)
                intent.putExtra("nextDate", data.nextDate)
                intent.putExtra("health", data.imageHealth)
                intent.putExtra("serviceability", data.serviceability)
                activity.startActivity(intent)
            }

            1 -> {
                val alertsAdapter = adapter as SmartAlertsAdapter
                // A row whose alert_id is null does nothing on click.
                if (alertsAdapter.list[position].alert_id != null) {
                    (alertsAdapter.onAlertClickListener as OnAlertClickListener).onAlertClick(position)
                }
            }

            // Only the clicked row is re-bound, and no data is changed here.
            2 -> (adapter as TimePickerAdapter).notifyItemChanged(position)

            else -> (adapter as SelectedUsersList).onClick(position, v) // Fallback/default case
        }
    }
}
