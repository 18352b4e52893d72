package com.lanmemex.com.adapters;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding's root must hold the row's ConstraintLayout, and flagChecked must hold the
 * CheckBox. Otherwise the casts throw.
 */
public final class FlagSelectionAdapter$FlagsSelectionVH extends RecyclerView.ViewHolder {
   public final CheckBox flagChecked;

   public FlagSelectionAdapter$FlagsSelectionVH(FlagReasonRowViews binding) {
      super((ConstraintLayout)binding.root);
      this.flagChecked = (CheckBox)binding.flagChecked;
   }
}
