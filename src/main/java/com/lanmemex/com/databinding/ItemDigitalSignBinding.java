package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Signature row. signStatus is a LinearLayout container, while the date, name and time each have
 * their own TextView. References are stored without null checks, and getRoot returns the
 * RelativeLayout root.
 */
public final class ItemDigitalSignBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout signStatus;

  @NonNull
  public final TextView signedDate;

  @NonNull
  public final TextView signedName;

  @NonNull
  public final TextView signedTime;

  public ItemDigitalSignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout signStatus, @NonNull TextView signedDate, @NonNull TextView signedName,
      @NonNull TextView signedTime) {
    this.rootView = rootView;
    this.signStatus = signStatus;
    this.signedDate = signedDate;
    this.signedName = signedName;
    this.signedTime = signedTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
