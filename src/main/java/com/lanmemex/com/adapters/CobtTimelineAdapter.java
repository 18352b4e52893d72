/*
 * Shows a list of CobtTime entries as a vertical timeline in which each row shows a value and its
 * creation time. getItemViewType classifies each position as top, middle or bottom,
 * onBindViewHolder maps that type to the matching line drawable, and onCreateViewHolder inflates
 * the same layout for every type. timeList is not set here, so it must be assigned before the
 * RecyclerView asks for items.
 */
package com.lanmemex.com.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.CobtTime;

import java.util.ArrayList;

public final class CobtTimelineAdapter extends RecyclerView.Adapter {
   public ArrayList timeList;

   public int getItemCount() {
      return this.timeList.size();
   }

   /**
    * Examples: with three items, the types are 0, 1, 2; with two items, 0, 2; and with one item,
    * just 0, because the first check wins and a single row is drawn as the top.
    */
   public int getItemViewType(int position) {
      if (position == 0) {
         return 0;
      } else {
         return position == this.timeList.size() - 1 ? 2 : 1;
      }
   }

   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      CobtTimelineAdapter$CobtViewHolder cobtHolder = (CobtTimelineAdapter$CobtViewHolder)holder;
      CobtTime time = (CobtTime)this.timeList.get(position);
      cobtHolder.text_cobt_value.setText(time.value);
      cobtHolder.text_timestamp.setText(time.createdOn);
      // Holders are only reused for rows of the same view type, so the type stored on the holder
      // matches this position's type. The background is reset on every bind, so a recycled line
      // never keeps another row's drawable.
      int itemViewType = holder.getItemViewType();
      View lineView = cobtHolder.lineView;
      if (itemViewType != 0) {
         if (itemViewType != 1) {
            if (itemViewType == 2) {
               lineView.setBackgroundResource(R.drawable.timeline_bottom);
            }
         } else {
            lineView.setBackgroundResource(R.drawable.timeline_middle);
         }
      } else {
         lineView.setBackgroundResource(R.drawable.timeline_top);
      }

   }

   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Holders inflate without attaching to the parent, which the RecyclerView handles itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_cobt_item, parent, false);
      CobtTimelineAdapter$CobtViewHolder holder = new CobtTimelineAdapter$CobtViewHolder(view);
      holder.text_cobt_value = (TextView)view.findViewById(R.id.text_cobt_value);
      holder.text_timestamp = (TextView)view.findViewById(R.id.text_timestamp);
      holder.lineView = view.findViewById(R.id.lineView);
      return holder;
   }
}
