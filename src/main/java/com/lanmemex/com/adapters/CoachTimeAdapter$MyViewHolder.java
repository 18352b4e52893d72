/*
 * Keeps a generated view binding for one row; the binding's root becomes the item view, and the
 * binding stays available for binding data later.
 */
package com.lanmemex.com.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.databinding.ItemLateByPtsBinding;

public final class CoachTimeAdapter$MyViewHolder extends RecyclerView.ViewHolder {
   public final ItemLateByPtsBinding binding;

   public CoachTimeAdapter$MyViewHolder(ItemLateByPtsBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}
