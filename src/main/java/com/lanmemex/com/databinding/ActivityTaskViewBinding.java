package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Task view: date, filter and the flight task list.
 */
public final class ActivityTaskViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calenderDate;

  @NonNull
  public final ImageView taskFilter;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvFlightCommonActions;

  public ActivityTaskViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calenderDate, @NonNull ImageView taskFilter, @NonNull ProgressBar progress, @NonNull RecyclerView rvFlightCommonActions) {
    this.rootView = rootView;
    this.calenderDate = calenderDate;
    this.taskFilter = taskFilter;
    this.progress = progress;
    this.rvFlightCommonActions = rvFlightCommonActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskViewBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.calenderDate;
      TextView calenderDate = DrawableUtils.findChildViewById(rootView, id);
      if (calenderDate == null) {
        break missingId;
      }

      id = R.id.taskFilter;
      ImageView taskFilter = DrawableUtils.findChildViewById(rootView, id);
      if (taskFilter == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = DrawableUtils.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvFlightCommonActions;
      RecyclerView rvFlightCommonActions = DrawableUtils.findChildViewById(rootView, id);
      if (rvFlightCommonActions == null) {
        break missingId;
      }

      return new ActivityTaskViewBinding((ConstraintLayout) rootView, calenderDate, taskFilter, progress, rvFlightCommonActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
