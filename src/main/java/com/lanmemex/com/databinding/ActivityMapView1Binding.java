package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Bay map screen: bay, equipment counts and the tracked equipment list.
 */
public final class ActivityMapView1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bayName;

  @NonNull
  public final TextView equipNumber;

  @NonNull
  public final TextView textTotalEquip;

  @NonNull
  public final TextView textAvailableEquip;

  @NonNull
  public final MaterialButton resetFocusButton;

  @NonNull
  public final RecyclerView rvTracking;

  public ActivityMapView1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView bayName, @NonNull TextView equipNumber, @NonNull TextView textTotalEquip, @NonNull TextView textAvailableEquip, @NonNull MaterialButton resetFocusButton, @NonNull RecyclerView rvTracking) {
    this.rootView = rootView;
    this.bayName = bayName;
    this.equipNumber = equipNumber;
    this.textTotalEquip = textTotalEquip;
    this.textAvailableEquip = textAvailableEquip;
    this.resetFocusButton = resetFocusButton;
    this.rvTracking = rvTracking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapView1Binding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.bayName;
      TextView bayName = DrawableUtils.findChildViewById(rootView, id);
      if (bayName == null) {
        break missingId;
      }

      id = R.id.equipNumber;
      TextView equipNumber = DrawableUtils.findChildViewById(rootView, id);
      if (equipNumber == null) {
        break missingId;
      }

      id = R.id.textTotalEquip;
      TextView textTotalEquip = DrawableUtils.findChildViewById(rootView, id);
      if (textTotalEquip == null) {
        break missingId;
      }

      id = R.id.textAvailableEquip;
      TextView textAvailableEquip = DrawableUtils.findChildViewById(rootView, id);
      if (textAvailableEquip == null) {
        break missingId;
      }

      id = R.id.resetFocusButton;
      MaterialButton resetFocusButton = DrawableUtils.findChildViewById(rootView, id);
      if (resetFocusButton == null) {
        break missingId;
      }

      id = R.id.rv_tracking;
      RecyclerView rvTracking = DrawableUtils.findChildViewById(rootView, id);
      if (rvTracking == null) {
        break missingId;
      }

      return new ActivityMapView1Binding((ConstraintLayout) rootView, bayName, equipNumber, textTotalEquip, textAvailableEquip, resetFocusButton, rvTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
