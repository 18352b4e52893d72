package com.lanmemex.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the CardView root, because this layout exposes no child views.
 */
public final class GenerateNotificationBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public GenerateNotificationBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
