package com.lanmemex.com.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import org.json.JSONArray

/** Lists the flight names of a common task, one text row each. */
class ComLegEventSpinnerAdapter(private val context: Context, private val names: JSONArray) : BaseAdapter() {
    override fun getCount(): Int = names.length()

    override fun getItem(position: Int): Any = names.optString(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        (view as TextView).text = names.optString(position)
        return view
    }
}
