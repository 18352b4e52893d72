/*
 * Holds one row of the automated list and turns taps into adapter actions. Tapping text_show looks
 * up the row's item in the adapter's listToShow and asks the adapter to rebind that position with
 * the payload "collapse" if the item is expanded, or "expand" otherwise. This holder only reads
 * isExpanded and never changes it. Tapping image_specs forwards the row position with the tag
 * "specs" to the adapter's ALERT_VIEW.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.RhAutomated;
import com.lanmemex.com.fragments.RampAutomated;

import java.util.ArrayList;

public final class RhAutoAdapter$RhAutomatedVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Typed as AlertAdapter. For the casts in onClick to succeed, its listToShow must hold
     * RhAutomated items and ALERT_VIEW must be a RampAutomated.
     */
    public final AlertAdapter adapter;
    public final TextView text_activityName, text_start, text_end, text_type, text_equip, text_staff;
    public final TextView text_staff_label, text_type_label, text_equip_label, text_show;
    public final ImageView image_icon, image_specs;
    public final View divider;

    public RhAutoAdapter$RhAutomatedVH(AlertAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;

        text_activityName = itemView.findViewById(R.id.text_activityName);
        text_start = itemView.findViewById(R.id.text_start);
        text_end = itemView.findViewById(R.id.text_end);
        text_type = itemView.findViewById(R.id.text_type);
        text_equip = itemView.findViewById(R.id.text_equip);
        text_staff = itemView.findViewById(R.id.text_staff);
        image_icon = itemView.findViewById(R.id.image_icon);
        text_staff_label = itemView.findViewById(R.id.text_staff_label);
        text_type_label = itemView.findViewById(R.id.text_type_label);
        text_equip_label = itemView.findViewById(R.id.text_equip_label);
        text_show = itemView.findViewById(R.id.text_show);
        divider = itemView.findViewById(R.id.divider);
        image_specs = itemView.findViewById(R.id.image_specs);

        text_show.setOnClickListener(this);
        image_specs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == text_show) {
            // The lookup relies on getAdapterPosition being a valid index into listToShow.
            if (((ArrayList<RhAutomated>) adapter.listToShow).get(getAdapterPosition()).isExpanded) {
                adapter.notifyItemChanged(getAdapterPosition(), "collapse");
            } else {
                adapter.notifyItemChanged(getAdapterPosition(), "expand");
            }
        } else if (v == image_specs) {
            ((RampAutomated) adapter.ALERT_VIEW).onListItemClickListener(getAdapterPosition(), null, getAdapterPosition(), "specs", v);
        }
    }
}
