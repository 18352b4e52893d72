/*
 * Shows PredTime entries as a vertical timeline. getItemViewType marks the first row 0, the last
 * row 2 and the rest 1, and onBindViewHolder picks the top, bottom or middle line drawable from
 * that type. All three types inflate one layout whose views are looked up in onCreateViewHolder.
 */
package com.lanmemex.com.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.PredTime;

import java.util.ArrayList;

public final class PredTimelineAdapter extends RecyclerView.Adapter {
	/**
	 * Holds PredTime items with no type parameter and must be set before the adapter is used.
	 */
	public ArrayList timeList;

	public int getItemCount() {
		return timeList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The first test wins, so a one-item list gives type 0 (top) even though that row is also
		// the last. With four items the types are 0, 1, 1, 2; with two items they are 0, 2.
		if (position == 0) {
			return 0;
		} else if (position == timeList.size() - 1) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PredViewHolder viewHolder = (PredViewHolder) holder;
		PredTime currentTime = (PredTime) timeList.get(position);

		viewHolder.text_nautical_value.setText(currentTime.nauticalMiles);
		String text = currentTime.predLanding;
		viewHolder.text_peta_value.setText(text);
		text = currentTime.predOnblock;
		viewHolder.text_pobl_value.setText(text);
		text = currentTime.createdOn;
		viewHolder.text_timestamp.setText(text);


		// Reads the type RecyclerView recorded for this holder from getItemViewType. A holder is
		// only ever reused for rows of the same type, so its drawable matches the row's place.
		switch (holder.getItemViewType()) {
			case 0:
				viewHolder.lineView.setBackgroundResource(R.drawable.timeline_top);
				break;
			case 1:
				viewHolder.lineView.setBackgroundResource(R.drawable.timeline_middle);
				break;
			case 2:
				viewHolder.lineView.setBackgroundResource(R.drawable.timeline_bottom);
				break;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The same layout is used for every viewType, because only the line drawable set in
		// onBindViewHolder differs between types.
		View adapterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_pred_item, parent, false);
		PredViewHolder viewHolder = new PredViewHolder(adapterView);
		viewHolder.text_nautical_value = (TextView) adapterView.findViewById(R.id.text_nautical_value);
		viewHolder.text_peta_value = (TextView) adapterView.findViewById(R.id.text_peta_value);
		viewHolder.text_pobl_value = (TextView) adapterView.findViewById(R.id.text_pobl_value);
		viewHolder.text_timestamp = (TextView) adapterView.findViewById(R.id.text_timestamp);
		viewHolder.lineView = adapterView.findViewById(R.id.lineView);
		return viewHolder;
	}
}
