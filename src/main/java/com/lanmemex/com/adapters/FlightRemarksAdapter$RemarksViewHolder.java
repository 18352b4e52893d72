/*
 * Builds a remarks row holder from a MetadataRepo binding. Its mMetadataList field is cast to
 * RelativeLayout and used as the item view, so that field must hold the row's RelativeLayout or
 * the cast throws.
 */
package com.lanmemex.com.adapters;

import android.widget.RelativeLayout;

import com.lanmemex.com.databinding.MetadataRepo;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class FlightRemarksAdapter$RemarksViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final MetadataRepo binding;

   public FlightRemarksAdapter$RemarksViewHolder(@NotNull MetadataRepo binding) {
      super((RelativeLayout)binding.mMetadataList);
      this.binding = binding;
   }
}
