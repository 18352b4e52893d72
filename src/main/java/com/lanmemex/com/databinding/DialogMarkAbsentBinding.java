package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Mark an employee absent with a reason.
 */
public final class DialogMarkAbsentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AutoCompleteTextView spinnerReasons;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  public DialogMarkAbsentBinding(@NonNull CardView rootView, @NonNull AutoCompleteTextView spinnerReasons, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm) {
    this.rootView = rootView;
    this.spinnerReasons = spinnerReasons;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mark_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkAbsentBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.spinner_reasons;
      AutoCompleteTextView spinnerReasons = DrawableUtils.findChildViewById(rootView, id);
      if (spinnerReasons == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = DrawableUtils.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = DrawableUtils.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      return new DialogMarkAbsentBinding((CardView) rootView, spinnerReasons, buttonCancel, buttonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
