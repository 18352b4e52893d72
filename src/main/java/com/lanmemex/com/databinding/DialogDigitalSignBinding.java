package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds views that were already looked up. The constructor does no checks, so getRoot returns
 * whatever CardView it was given.
 */
public final class DialogDigitalSignBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView signatureView;

  public DialogDigitalSignBinding(@NonNull CardView rootView, @NonNull Button cancel,
      @NonNull ImageView signatureView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
