/*
 * Binds ManualPost entries from postList into the holder created in onCreateViewHolder. The reply
 * label's text and colours from the first inflated holder are saved, so that binding an open issue
 * can undo the changes a closed issue made to a recycled holder.
 */
package com.lanmemex.com.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.activities.TurnaroundActivity;
import com.lanmemex.com.customObjects.ManualPost;
import com.lanmemex.com.helperClasses.ApplicationColors;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class ManualPostAdapter extends RecyclerView.Adapter {
	/**
	 * Holds ManualPost items with no type parameter. It must be set before the adapter is used,
	 * since getItemCount calls size() on it.
	 */
	public ArrayList postList;
	public TurnaroundActivity listener;
	/**
	 * Captured once from a freshly inflated holder, before any bind has changed the label.
	 */
	private CharSequence defaultRepliesLabel;
	private ColorStateList defaultRepliesColors;

	@Override
	public int getItemCount() {
		return postList.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ManualPostAdapter$ViewHolder postHolder = (ManualPostAdapter$ViewHolder) holder;
		ManualPost current = (ManualPost) postList.get(position);

		postHolder.authorName.setText(current.username);
		String text = current.timeString;
		postHolder.timeStamp.setText(text);
		text = current.postTitle;
		postHolder.title.setText(text);
		text = current.replies;
		// Kept in a local because the closed and open branches below hide or show the reply count.
		TextView textView = postHolder.noOfReplies;
		textView.setText(text);
		text = current.responsibility;
		postHolder.resp.setText(text);

		text = current.postPic;
		// A non-empty URL is loaded at low priority with a progress placeholder and a broken-image
		// fallback. A null path starts no load but still goes through into(), which clears the
		// recycled ImageView's earlier request.
		if (text != null && !text.isEmpty())
			Picasso.get().load(text).priority(Picasso.Priority.LOW).placeholder(R.drawable.progress_animation).error(R.drawable.broken_image).into(postHolder.profilePicUrl);
		else
			Picasso.get().load((String) null).into(postHolder.profilePicUrl);

		// Closed issues turn the label into a red "CLOSED" and hide the count. The open branch
		// must restore both, or a recycled row that once showed a closed post would keep that
		// look.
		if (!current.isIssueOpen) {
			TextView repliesLabel = postHolder.text_repliesLabel;
			repliesLabel.setText("CLOSED");
			textView.setVisibility(View.GONE);
			repliesLabel.setTextColor(ApplicationColors.ALERT_RED_COLOR);
		} else {
			postHolder.text_repliesLabel.setText(defaultRepliesLabel);
			postHolder.text_repliesLabel.setTextColor(defaultRepliesColors);
			textView.setVisibility(View.VISIBLE);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manual_post_test, parent, false);
		ManualPostAdapter$ViewHolder created = new ManualPostAdapter$ViewHolder(this, view);
		// Only the first inflation records the defaults. Every holder comes from the same layout,
		// so later ones would give the same values.
		if (defaultRepliesLabel == null) {
			defaultRepliesLabel = created.text_repliesLabel.getText();
			defaultRepliesColors = created.text_repliesLabel.getTextColors();
		}
		return created;
	}
}
