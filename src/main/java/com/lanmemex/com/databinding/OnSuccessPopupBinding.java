package com.lanmemex.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the CardView root; this binding exposes no child views.
 */
public final class OnSuccessPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public OnSuccessPopupBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
