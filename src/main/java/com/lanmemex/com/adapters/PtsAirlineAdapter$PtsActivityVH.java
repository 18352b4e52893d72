/*
 * Holds the views of one activity row in PtsAirlineAdapter and turns taps on that row into
 * callbacks or a media dialog. The constructor looks up each child view once and registers this
 * holder as the click listener for the player image, menu icon, activity image, serving toggle and
 * the row itself. onClick finds the row's current position, reads the item from the adapter's
 * activities list and branches on which view was tapped. A tap on the row itself matches no branch
 * and does nothing more. The media dialog needs the view's context to be a TurnaroundActivity so
 * it can reach its fragment manager.
 */
package com.lanmemex.com.adapters;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.activities.TurnaroundActivity;
import com.lanmemex.com.airaisa.permissions.ScreenPermissions;
import com.lanmemex.com.customObjects.PtsActivityNew;
import com.lanmemex.com.dialogactivities.Imageviewers;
import com.lanmemex.com.view.RoundImageView;

public final class PtsAirlineAdapter$PtsActivityVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Owning adapter. onClick reads its activities list, both listeners, tempData and context, and
     * onCreateViewHolder sets tempData and context before any holder exists.
     */
    public final PtsAirlineAdapter adapter;
    public final ImageView image_ptsImage;
    public final ConstraintLayout layout;
    public final TextView text_schDuration, text_duration, text_schTime, text_ptsCode, text_equipName, text_seperator;
    public final TextView text_start, text_remarks, text_end;
    public final ImageView image_activityMenu;
    public final ImageView image_serveActivities;
    public final ImageView ads_icon;
    public final RoundImageView playerImage;

    public PtsAirlineAdapter$PtsActivityVH(PtsAirlineAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;

        text_duration = itemView.findViewById(R.id.text_duration);
        text_remarks = itemView.findViewById(R.id.text_remarks);
        text_start = itemView.findViewById(R.id.text_start);
        text_end = itemView.findViewById(R.id.text_end);
        text_ptsCode = itemView.findViewById(R.id.text_ptsName);
        text_equipName = itemView.findViewById(R.id.text_equipName);
        text_seperator = itemView.findViewById(R.id.text_seperator);
        text_schTime = itemView.findViewById(R.id.text_schTime);
        text_schDuration = itemView.findViewById(R.id.text_schDuration);
        layout = itemView.findViewById(R.id.layout);
        image_ptsImage = itemView.findViewById(R.id.image_ptsImage);
        ads_icon = itemView.findViewById(R.id.additional_icon);
        image_activityMenu = itemView.findViewById(R.id.image_activityMenu);
        image_serveActivities = itemView.findViewById(R.id.image_serveActivities);
        playerImage = itemView.findViewById(R.id.playerImage);

        // All registered views share this one listener, and onClick tells them apart by comparing
        // the view reference with the stored fields.
        playerImage.setOnClickListener(this);
        image_activityMenu.setOnClickListener(this);
        image_ptsImage.setOnClickListener(this);
        image_serveActivities.setOnClickListener(this);
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // The position is NO_POSITION (-1) when the holder is not bound to a position, for example
        // during a pending layout update, so such clicks return before indexing the list.
        int currentPos = getBindingAdapterPosition();
        if (currentPos == RecyclerView.NO_POSITION) {
            return;
        }
        Object abstractObject = adapter.activities.get(currentPos);
        PtsActivityNew post = (PtsActivityNew) abstractObject;

        if (abstractObject instanceof PtsActivityNew) {
            if (v == image_ptsImage) {

                // The activity's postUniqueId is passed both as an int and as its decimal string,
                // e.g. 42 and "42", together with the row position and the tapped view.
                int postId = ((PtsActivityNew) abstractObject).postUniqueId;
                String sPostId = String.valueOf(postId);
                adapter.listener.onListItemClickListener(postId, null, currentPos, sPostId, v);

            } else if (v == playerImage && post.isImageAvail) {

                // Media opens only when the ScreenPermissions check on the adapter's tempData
                // passes; otherwise a long toast is shown.
                if (ScreenPermissions.Companion.getViewMedia(adapter.tempData)) {
                    Imageviewers prepareForAlert = new Imageviewers(adapter.context);
                    Bundle bundle = new Bundle();

                    // The id and the name are always put. Media ids (as their toString form),
                    // flog, tlog and refId are added only when non-null, so the dialog gets absent
                    // keys rather than null values.
                    bundle.putString("euipId", String.valueOf(post.postUniqueId));
                    bundle.putString("euipName", post.ptsActivityName);
                    if (post.mediaIds != null) {
                        bundle.putString("media", post.mediaIds.toString());
                    }

                    if (post.flogTimings != null) {
                        bundle.putString("flog", post.flogTimings);
                    }

                    if (post.tlogTimings != null) {
                        bundle.putString("tlog", post.tlogTimings);
                    }
                    if (post.frefidSpecific != null) {
                        bundle.putString("refId", post.frefidSpecific);
                    }

                    prepareForAlert.setCancelable(true);
                    prepareForAlert.setArguments(bundle);
                    // The cast requires the RecyclerView to be hosted by a TurnaroundActivity; any
                    // other context throws ClassCastException here.
                    FragmentManager manager = ((TurnaroundActivity) v.getContext()).getSupportFragmentManager();
                    prepareForAlert.show(manager, "image_view_transperent");
                } else {
                    Toast.makeText(adapter.context, "You don't have permission to view media", Toast.LENGTH_LONG).show();
                }
            } else if (v == image_activityMenu) {
                // The menu tap is reported with the tag "activity_menu" so the object listener can
                // tell it apart from the serving toggles. The item passed is re-read from the list
                // at the same position.
                if (adapter.activities.size() > 0) {
                    String dataText = "activity_menu";
                    adapter.objectListener.onListItemClickListenerWithObject(((PtsActivityNew) abstractObject).postUniqueId, v, (PtsActivityNew) adapter.activities.get(currentPos), dataText);
                }
            } else if (v == image_serveActivities) {
                PtsActivityNew parentActivity = (PtsActivityNew) abstractObject;
                // The expanded state is stored on the item itself. Each tap flips it, swaps the
                // arrow icon to match, and reports "hide_serving" or "show_serving" to the object
                // listener.
                if (parentActivity.isServingActivityShownInRV) {
                    parentActivity.isServingActivityShownInRV = false;
                    String dataText = "hide_serving";
                    image_serveActivities.setImageResource(R.drawable.ic_down_arrow);
                    adapter.objectListener.onListItemClickListenerWithObject(parentActivity.postUniqueId, v, (PtsActivityNew) adapter.activities.get(currentPos), dataText);
                } else if (!parentActivity.isServingActivityShownInRV) {
                    parentActivity.isServingActivityShownInRV = true;
                    image_serveActivities.setImageResource(R.drawable.ic_up_arrow);
                    String dataText = "show_serving";
                    adapter.objectListener.onListItemClickListenerWithObject(parentActivity.postUniqueId, v, (PtsActivityNew) adapter.activities.get(currentPos), dataText);
                }
            }
        }

    }


}
