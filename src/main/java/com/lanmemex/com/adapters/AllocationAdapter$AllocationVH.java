/*
 * Builds a row holder from a ComponentRegistry.Builder whose fields carry the row's views. The
 * interceptors field must hold the row's RelativeLayout, which becomes the item view, and four
 * other fields must hold the TextViews; any other types make the casts throw ClassCastException.
 */
package com.lanmemex.com.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil3.ComponentRegistry;

public final class AllocationAdapter$AllocationVH extends RecyclerView.ViewHolder {
   public final TextView equipment;
   public final TextView name;
   public final TextView operation;
   public final TextView shift;

   public AllocationAdapter$AllocationVH(ComponentRegistry.Builder builder) {
      super((RelativeLayout)builder.interceptors);
      this.name = (TextView)builder.lazyFetcherFactories;
      this.operation = (TextView)builder.lazyDecoderFactories;
      this.equipment = (TextView)builder.keyers;
      this.shift = (TextView)builder.mappers;
   }
}
