/*
 * Binds the on_success_popup layout, whose only referenced view is its CardView root. inflate
 * creates the card, and bind checks the root for null and wraps it; no child lookups take place.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static OnSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the card's layout_* attributes are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attachment is left off; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.on_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnSuccessPopupBinding bind(@NonNull View rootView) {
    // A null root is rejected with NullPointerException carrying the message "rootView" before the
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root of any class other than CardView fails this cast with ClassCastException.
    return new OnSuccessPopupBinding((CardView) rootView);
  }
}
