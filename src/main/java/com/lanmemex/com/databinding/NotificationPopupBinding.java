package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a CardView root with a close button, a message text and a status Spinner; fields are final
 * and set once.
 */
public final class NotificationPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView msg;

  /**
   * status is a Spinner, so its value is read through the selection API, not getText.
   */
  @NonNull
  public final Spinner status;

  public NotificationPopupBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
      @NonNull TextView delete, @NonNull TextView msg, @NonNull Spinner status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.msg = msg;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
