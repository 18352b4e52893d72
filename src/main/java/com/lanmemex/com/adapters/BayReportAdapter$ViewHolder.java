/*
 * Holds one bay report row's view along with five TextView slots that stay null until the creating
 * code assigns them.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BayReportAdapter$ViewHolder extends RecyclerView.ViewHolder {
   public TextView text_bayNumber;
   public TextView text_bay_time;
   public TextView text_deviation;
   public TextView text_flightName;
   public TextView text_touch_time;

   public BayReportAdapter$ViewHolder(View view) {
      super(view);
   }
}
