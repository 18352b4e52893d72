package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LogHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView signStatus;

  @NonNull
  public final TextView time;

  /**
   * Five TextView parameters follow the root; because they share a type, swapping two compiles and
   * silently binds text to the wrong view. Keep the order category, designation, name, signStatus,
   * time.
   */
  public LogHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView category,
      @NonNull TextView designation, @NonNull TextView name, @NonNull TextView signStatus,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.category = category;
    this.designation = designation;
    this.name = name;
    this.signStatus = signStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
