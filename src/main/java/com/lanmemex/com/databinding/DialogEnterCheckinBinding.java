package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Check-in and check-out times of a roster entry.
 */
public final class DialogEnterCheckinBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView checkInDate;

  @NonNull
  public final ImageView clearCheckIn;

  @NonNull
  public final TextView checkOutDate;

  @NonNull
  public final ImageView clearCheckOut;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  public DialogEnterCheckinBinding(@NonNull CardView rootView, @NonNull TextView checkInDate, @NonNull ImageView clearCheckIn, @NonNull TextView checkOutDate, @NonNull ImageView clearCheckOut, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm) {
    this.rootView = rootView;
    this.checkInDate = checkInDate;
    this.clearCheckIn = clearCheckIn;
    this.checkOutDate = checkOutDate;
    this.clearCheckOut = clearCheckOut;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCheckinBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.checkInDate;
      TextView checkInDate = DrawableUtils.findChildViewById(rootView, id);
      if (checkInDate == null) {
        break missingId;
      }

      id = R.id.clearCheckIn;
      ImageView clearCheckIn = DrawableUtils.findChildViewById(rootView, id);
      if (clearCheckIn == null) {
        break missingId;
      }

      id = R.id.checkOutDate;
      TextView checkOutDate = DrawableUtils.findChildViewById(rootView, id);
      if (checkOutDate == null) {
        break missingId;
      }

      id = R.id.clearCheckOut;
      ImageView clearCheckOut = DrawableUtils.findChildViewById(rootView, id);
      if (clearCheckOut == null) {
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

      return new DialogEnterCheckinBinding((CardView) rootView, checkInDate, clearCheckIn, checkOutDate, clearCheckOut, buttonCancel, buttonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
