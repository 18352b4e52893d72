package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Submitted-signature row on a ConstraintLayout. The date-time, signer and sign text are each a
 * TextView, stored as given without null checks.
 */
public final class ItemListSignSubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView signedBy;

  @NonNull
  public final TextView textSign;

  public ItemListSignSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView signedBy, @NonNull TextView textSign) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.signedBy = signedBy;
    this.textSign = textSign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
