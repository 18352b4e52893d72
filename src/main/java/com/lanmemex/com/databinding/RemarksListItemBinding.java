package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RemarksListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is a TextView, not an EditText, so EditText-only members are not available on it.
   */
  @NonNull
  public final TextView remarksEditText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * All three views are TextViews; swapped arguments compile and bind the wrong view.
   */
  public RemarksListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView remarksEditText, @NonNull TextView time, @NonNull TextView userName) {
    this.rootView = rootView;
    this.remarksEditText = remarksEditText;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
