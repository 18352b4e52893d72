/*
 * Holds one manual-post row with views found by id. A click forwards the post's postId to the
 * owning ManualPostAdapter's listener with the action "manual".
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.ManualPost;

public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final TextView noOfReplies;
	public final TextView authorName;
	public final TextView title;
	public final ImageView profilePicUrl;
	public final TextView timeStamp;
	public final TextView resp;
	public final TextView text_repliesLabel;

	/**
	 * Gives access to postList and listener when a click happens.
	 */
	private final ManualPostAdapter manualPostAdapter;

	public ViewHolder(ManualPostAdapter manualPostAdapter, View view) {
		super(view);
		this.manualPostAdapter = manualPostAdapter;
		noOfReplies = view.findViewById(R.id.noOfReplies);
		authorName = view.findViewById(R.id.authorName);
		title = view.findViewById(R.id.eventName);
		profilePicUrl = view.findViewById(R.id.profilePicture);
		timeStamp = view.findViewById(R.id.text_startTimeStamp);
		resp = view.findViewById(R.id.responsiblity);
		text_repliesLabel = view.findViewById(R.id.text_repliesLabel);
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The row may no longer have a position while it is being removed; such clicks are
		// ignored.
		final int position = getAdapterPosition();
		if (position == RecyclerView.NO_POSITION) return;
		ManualPostAdapter manualPostAdapter = this.manualPostAdapter;
		// Posts whose postId is zero or negative are not forwarded. The listener receives null in
		// place of the list that the group holders pass.
		if (((ManualPost) manualPostAdapter.postList.get(position)).postId > 0)
			manualPostAdapter.listener.onListItemClickListener(((ManualPost) manualPostAdapter.postList.get(position)).postId, null, position, "manual", view);
	}
}
