package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Flights per operator: date, department picker and the paged list.
 */
public final class ActivityFlightOperatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageCalenderPicker;

  @NonNull
  public final Spinner spinnerDepartmentSelector;

  @NonNull
  public final ProgressBar progressBarFragment;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFlightOperatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText, @NonNull ImageView imageCalenderPicker, @NonNull Spinner spinnerDepartmentSelector, @NonNull ProgressBar progressBarFragment, @NonNull TextView textNoData, @NonNull SwipeRefreshLayout swipeToRefreshView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.imageCalenderPicker = imageCalenderPicker;
    this.spinnerDepartmentSelector = spinnerDepartmentSelector;
    this.progressBarFragment = progressBarFragment;
    this.textNoData = textNoData;
    this.swipeToRefreshView = swipeToRefreshView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightOperatorBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = DrawableUtils.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image_calender_picker;
      ImageView imageCalenderPicker = DrawableUtils.findChildViewById(rootView, id);
      if (imageCalenderPicker == null) {
        break missingId;
      }

      id = R.id.spinnerDepartmentSelector;
      Spinner spinnerDepartmentSelector = DrawableUtils.findChildViewById(rootView, id);
      if (spinnerDepartmentSelector == null) {
        break missingId;
      }

      id = R.id.progressBar_fragment;
      ProgressBar progressBarFragment = DrawableUtils.findChildViewById(rootView, id);
      if (progressBarFragment == null) {
        break missingId;
      }

      id = R.id.text_noData;
      TextView textNoData = DrawableUtils.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshView;
      SwipeRefreshLayout swipeToRefreshView = DrawableUtils.findChildViewById(rootView, id);
      if (swipeToRefreshView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = DrawableUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityFlightOperatorBinding((ConstraintLayout) rootView, dateText, imageCalenderPicker, spinnerDepartmentSelector, progressBarFragment, textNoData, swipeToRefreshView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
