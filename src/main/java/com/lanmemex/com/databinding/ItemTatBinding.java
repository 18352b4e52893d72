package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView etChokedOn2;

  @NonNull
  public final TextView tvLblChokesOn2;

  @NonNull
  public final View view3;

  public ItemTatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etChokedOn2,
      @NonNull TextView tvLblChokesOn2, @NonNull View view3) {
    this.rootView = rootView;
    this.etChokedOn2 = etChokedOn2;
    this.tvLblChokesOn2 = tvLblChokesOn2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
