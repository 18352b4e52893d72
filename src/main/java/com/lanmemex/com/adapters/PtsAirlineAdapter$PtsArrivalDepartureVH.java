/*
 * Holds a group heading row; the constructor leaves text_heading null, and
 * PtsAirlineAdapter.onCreateViewHolder assigns it right after construction.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PtsAirlineAdapter$PtsArrivalDepartureVH extends RecyclerView.ViewHolder {
    public TextView text_heading;

    public PtsAirlineAdapter$PtsArrivalDepartureVH(@NonNull View itemView) {
        super(itemView);
    }
}
