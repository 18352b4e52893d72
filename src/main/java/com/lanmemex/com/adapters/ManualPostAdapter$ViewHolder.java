package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.ManualPost;

/**
 * One issue row of ManualPostAdapter (layout manual_post_test). A tap opens the issue: the post id
 * goes to adapter.listener as a "manual" item.
 */
public final class ManualPostAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ManualPostAdapter adapter;
    public final ImageView profilePicUrl;
    public final TextView authorName, title, resp, timeStamp, text_repliesLabel, noOfReplies;

    public ManualPostAdapter$ViewHolder(ManualPostAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        profilePicUrl = itemView.findViewById(R.id.profilePicture);
        authorName = itemView.findViewById(R.id.authorName);
        title = itemView.findViewById(R.id.eventName);
        resp = itemView.findViewById(R.id.responsiblity);
        timeStamp = itemView.findViewById(R.id.text_startTimeStamp);
        text_repliesLabel = itemView.findViewById(R.id.text_repliesLabel);
        noOfReplies = itemView.findViewById(R.id.noOfReplies);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.listener == null) {
            return;
        }
        ManualPost post = (ManualPost) adapter.postList.get(position);
        adapter.listener.onListItemClickListener(post.postId, null, position, "manual", v);
    }
}
