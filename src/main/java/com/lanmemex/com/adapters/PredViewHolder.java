/*
 * A plain holder whose fields stay null from its constructor until
 * PredTimelineAdapter.onCreateViewHolder fills them by id.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PredViewHolder extends RecyclerView.ViewHolder {
	public TextView text_nautical_value;
	public TextView text_peta_value;
	public TextView text_pobl_value;
	public TextView text_timestamp;
	public View lineView;

	public PredViewHolder(View view) {
		super(view);
	}
}
