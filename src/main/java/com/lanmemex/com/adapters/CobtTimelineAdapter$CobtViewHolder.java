/*
 * Holds one timeline row's view with its line view and two text slots, all left null for the
 * adapter to fill in.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CobtTimelineAdapter$CobtViewHolder extends RecyclerView.ViewHolder {
   public View lineView;
   public TextView text_cobt_value;
   public TextView text_timestamp;

   public CobtTimelineAdapter$CobtViewHolder(View view) {
      super(view);
   }
}
