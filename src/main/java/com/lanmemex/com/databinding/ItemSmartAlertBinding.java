package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * One smart-alert card: severity image, flight, alert name and detail, severity text and status icon.
 */
public final class ItemSmartAlertBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final TextView flightName;

  @NonNull
  public final TextView alertName;

  @NonNull
  public final TextView alertDetail;

  @NonNull
  public final TextView alertSeverity;

  @NonNull
  public final ImageView statusIcon;

  public ItemSmartAlertBinding(@NonNull CardView rootView, @NonNull ImageView imageAlert, @NonNull TextView flightName, @NonNull TextView alertName, @NonNull TextView alertDetail, @NonNull TextView alertSeverity, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.imageAlert = imageAlert;
    this.flightName = flightName;
    this.alertName = alertName;
    this.alertDetail = alertDetail;
    this.alertSeverity = alertSeverity;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartAlertBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.imageAlert;
      ImageView imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.flightName;
      TextView flightName = ViewBindings.findChildViewById(rootView, id);
      if (flightName == null) {
        break missingId;
      }

      id = R.id.alertName;
      TextView alertName = ViewBindings.findChildViewById(rootView, id);
      if (alertName == null) {
        break missingId;
      }

      id = R.id.alertDetail;
      TextView alertDetail = ViewBindings.findChildViewById(rootView, id);
      if (alertDetail == null) {
        break missingId;
      }

      id = R.id.alertSeverity;
      TextView alertSeverity = ViewBindings.findChildViewById(rootView, id);
      if (alertSeverity == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ItemSmartAlertBinding((CardView) rootView, imageAlert, flightName, alertName, alertDetail, alertSeverity, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
