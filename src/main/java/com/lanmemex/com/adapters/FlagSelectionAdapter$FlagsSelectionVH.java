package com.lanmemex.com.adapters;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding's mCardBackground must hold the row's ConstraintLayout root, and this$0 must hold
 * the CheckBox. Otherwise the casts throw.
 */
public final class FlagSelectionAdapter$FlagsSelectionVH extends RecyclerView.ViewHolder {
   public final CheckBox flagChecked;

   public FlagSelectionAdapter$FlagsSelectionVH(CardView$1 binding) {
      super((ConstraintLayout)binding.mCardBackground);
      this.flagChecked = (CheckBox)binding.this$0;
   }
}
