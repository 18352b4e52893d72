package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Lock a flight with a reason and remarks.
 */
public final class LockFlightDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final EditText remarksEt;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton proceed;

  public LockFlightDialogBinding(@NonNull CardView rootView, @NonNull TextView flightNumber, @NonNull EditText reasonEt, @NonNull EditText remarksEt, @NonNull MaterialButton cancel, @NonNull MaterialButton proceed) {
    this.rootView = rootView;
    this.flightNumber = flightNumber;
    this.reasonEt = reasonEt;
    this.remarksEt = remarksEt;
    this.cancel = cancel;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFlightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFlightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_flight_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFlightDialogBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.flightNumber;
      TextView flightNumber = DrawableUtils.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.reasonEt;
      EditText reasonEt = DrawableUtils.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.remarksEt;
      EditText remarksEt = DrawableUtils.findChildViewById(rootView, id);
      if (remarksEt == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = DrawableUtils.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.proceed;
      MaterialButton proceed = DrawableUtils.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      return new LockFlightDialogBinding((CardView) rootView, flightNumber, reasonEt, remarksEt, cancel, proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
