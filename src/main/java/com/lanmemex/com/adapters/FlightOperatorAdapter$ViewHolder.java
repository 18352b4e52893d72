/*
 * Keeps a generated view binding for one flights-per-operator row; getRoot supplies the item view,
 * and the binding is kept so its views can be reached when binding data.
 */
package com.lanmemex.com.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.databinding.ItemFlightsPerOperatorBinding;

public final class FlightOperatorAdapter$ViewHolder extends RecyclerView.ViewHolder {
   public final ItemFlightsPerOperatorBinding binding;

   public FlightOperatorAdapter$ViewHolder(ItemFlightsPerOperatorBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
