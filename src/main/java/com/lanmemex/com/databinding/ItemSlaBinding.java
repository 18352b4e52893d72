package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a yes/no RadioButton pair with a RadioGroup and a label. It only stores the references and
 * sets no checked state, and nothing is checked for null.
 */
public final class ItemSlaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvLblPaxDisemabark2;

  public ItemSlaBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rbGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvLblPaxDisemabark2) {
    this.rootView = rootView;
    this.rbGroup = rbGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvLblPaxDisemabark2 = tvLblPaxDisemabark2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
