package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root with one control, continueBtn, which is a TextView. getRoot returns
 * that RelativeLayout.
 */
public final class AirasiaSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView continueBtn;

  public AirasiaSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView continueBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
