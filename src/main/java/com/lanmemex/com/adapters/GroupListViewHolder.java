/*
 * Holds a compact list row of flight fields, looked up by id in the constructor. Only the row root
 * is clickable, and every click sends the action "pts" with the group's mergedLogId to the
 * adapter's listener fragment.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener;
import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.ChatGroups;

import java.util.ArrayList;

public final class GroupListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	/**
	 * Each field is filled once by findViewById in the constructor and is null if the inflated
	 * layout lacks that id.
	 */
	public final TextView text_flightNameArr;
	public final TextView text_flightNameDep;
	public final TextView text_source;
	public final TextView text_destination;
	public final TextView text_airline_code;
	public final TextView text_operations;
	public final ImageView image_flightStatus;
	public final TextView text_lateBy;
	public final TextView text_arrival;
	public final TextView text_departure;
	public final TextView text_std;
	public final TextView text_sta;
	public final TextView timeCount;
	/**
	 * Two separate progress bars are exposed: one for positive and one for negative remaining
	 * time.
	 */
	public final ProgressBar positiveTimeProgress;
	public final ProgressBar negativeTimeProgress;
	/**
	 * Found under R.id.imageViewStatusIconList. findViewById infers RelativeLayout from this
	 * field's type, so a different view type under that id throws ClassCastException in the
	 * constructor.
	 */
	public final RelativeLayout counterLayout;

	/**
	 * Used only in onClick to reach listToShow and listener.
	 */
	private final GroupAdapter groupAdapter;

	public GroupListViewHolder(GroupAdapter groupAdapter, View view) {
		super(view);
		this.groupAdapter = groupAdapter;

		text_flightNameArr = view.findViewById(R.id.text_flightNameArr);
		text_flightNameDep = view.findViewById(R.id.text_flightNameDep);
		text_source = view.findViewById(R.id.text_source);
		text_destination = view.findViewById(R.id.text_destination);
		text_airline_code = view.findViewById(R.id.text_airlineCode);
		text_sta = view.findViewById(R.id.text_sta);
		text_std = view.findViewById(R.id.text_std);
		text_operations = view.findViewById(R.id.text_operations);
		image_flightStatus = view.findViewById(R.id.image_flightStatus);
		text_lateBy = view.findViewById(R.id.text_lateBy);
		text_arrival = view.findViewById(R.id.text_arrival);
		text_departure = view.findViewById(R.id.text_departure);
		ImageView ivTrcReport = view.findViewById(R.id.ivTrcReport);
		timeCount = view.findViewById(R.id.tvTimeLeft);
		positiveTimeProgress = view.findViewById(R.id.positiveProgressBar);
		negativeTimeProgress = view.findViewById(R.id.negativeProgressBar);
		counterLayout = view.findViewById(R.id.imageViewStatusIconList);

		// Only the root gets a listener, so a tap on any child view without its own listener still
		// reaches onClick with the root as view.
		this.itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		try {
			// There is no bounds check. A -1 or stale position makes list.get throw, the catch
			// prints it, and the tap is ignored.
			int position = getAbsoluteAdapterPosition();
			ArrayList<ChatGroups> list = groupAdapter.listToShow;
			ChatGroups group = list.get(position);
			Fragment fragment = groupAdapter.listener;

			((I_RecyclerItemClickListener) fragment).onListItemClickListener(group.mergedLogId, list, position, "pts", view);
		} catch (Exception e) {
			// The tap is dropped after the trace is printed.
			e.printStackTrace();
		}
	}
}
