/*
 * Wraps an ItemLateByPtsBinding as a row holder. When the passed adapter reports isCompleted,
 * etChokedOn2 is disabled once at construction; nothing here enables it again.
 */
package com.lanmemex.com.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.databinding.ItemLateByPtsBinding;

public final class TRCLateByPtsAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public final ItemLateByPtsBinding binding;

    public TRCLateByPtsAdapter$MyViewHolder(TRCSLAAdapter adapter, ItemLateByPtsBinding binding) {
        super(binding.rootView);
        this.binding = binding;

        if (adapter.isCompleted()) {
            binding.etChokedOn2.setEnabled(false);
        }
    }
}
