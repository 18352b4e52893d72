/*
 * Binds the item_digital_sign layout: a RelativeLayout root with a LinearLayout, signStatus, and
 * three TextViews, signedDate, signedName and signedTime. The inflate overloads produce the tree
 * and pass it to bind. bind fetches the four children in that order and stops at the first absent
 * one with a NullPointerException that names its id.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ItemDigitalSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only lends layout params, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_digital_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalSignBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.signStatus;
      // signStatus must be a LinearLayout; its own children get no fields here.
      LinearLayout signStatus = ViewBindings.findChildViewById(rootView, id);
      if (signStatus == null) {
        break missingId;
      }

      id = R.id.signedDate;
      // signedDate, signedName and signedTime each require a TextView or a subclass.
      TextView signedDate = ViewBindings.findChildViewById(rootView, id);
      if (signedDate == null) {
        break missingId;
      }

      id = R.id.signedName;
      TextView signedName = ViewBindings.findChildViewById(rootView, id);
      if (signedName == null) {
        break missingId;
      }

      id = R.id.signedTime;
      TextView signedTime = ViewBindings.findChildViewById(rootView, id);
      if (signedTime == null) {
        break missingId;
      }

      // The three TextView parameters can be swapped without a compile error, so keep this order
      // in step with the constructor.
      return new ItemDigitalSignBinding((RelativeLayout) rootView, signStatus, signedDate, signedName, signedTime);
    }
    // For example, with signedName absent the message ends in id/signedName, and signedTime is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
