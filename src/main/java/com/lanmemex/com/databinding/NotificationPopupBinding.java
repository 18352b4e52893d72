/*
 * Binds the notification_popup layout. inflate creates the card and passes it to bind, which looks
 * up six children in sequence. On success, bind hands them to the constructor; the first absent id
 * instead ends binding with an exception naming it.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a CardView root with a close button, the flight number, title and message texts and a
 * status Spinner; fields are final and set once.
 */
public final class NotificationPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Spinner status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView flightNumber;

  /**
   * Only assigns references, in parameter order; bind is responsible for ensuring each argument is
   * non-null.
   */
  public NotificationPopupBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
      @NonNull TextView delete, @NonNull TextView msg, @NonNull Spinner status,
      @NonNull TextView title, @NonNull TextView flightNumber) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.msg = msg;
    this.status = status;
    this.title = title;
    this.flightNumber = flightNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the popup card's layout_* attributes are ignored by the inflater until the
    // card joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the card, which bind casts to
    // CardView. The optional addView then attaches it manually.
    View root = inflater.inflate(R.layout.notification_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPopupBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.closeButton;
      // The close button comes first in the chain, so if it is absent, nothing after it is
      // searched.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.status;
      // Assigning to a Spinner casts the found view, so a different widget class at R.id.status
      // throws ClassCastException rather than the missing-view exception.
      Spinner status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.flightNumber;
      // flightNumber is the final lookup. If only it is missing, the message ends in
      // id/flightNumber after all earlier searches succeed.
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      // Every argument here is non-null because each lookup above broke out on null.
      return new NotificationPopupBinding((CardView) rootView, closeButton, delete, msg, status, title,
          flightNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
