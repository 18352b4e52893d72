/*
 * Holds a row view holder whose root is the binding's mResponsePoster cast to ConstraintLayout,
 * which throws if that view is another type. The holder looks up its activity, state, last-update
 * and list views by id once, at construction.
 */
package com.lanmemex.com.adapters

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.helperClasses.ExecutorDelivery
import com.lanmemex.com.R

class DeviceStatusAdapter {
    class MyViewHolder(
        private val adapter: WifiAdapter,
        binding: ExecutorDelivery
    ) : RecyclerView.ViewHolder(binding.mResponsePoster as ConstraintLayout) {
        val activity = itemView.findViewById<TextView>(R.id.activity)
        val state = itemView.findViewById<TextView>(R.id.state)
        val lastUpdate = itemView.findViewById<TextView>(R.id.last_update)
        val layout = itemView.findViewById<LinearLayout>(R.id.layoutList)
    }
}
