package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * progress, rvManualAction and textNoData all exist in the layout together. Which one is visible
 * is left to the caller; nothing here changes visibility.
 */
public final class ActivityUserManualActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvManualAction;

  @NonNull
  public final TextView textNoData;

  public ActivityUserManualActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvManualAction,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvManualAction = rvManualAction;
    this.textNoData = textNoData;
  }

  /**
   * The root is the ConstraintLayout passed first.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManualActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManualActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_manual_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManualActionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = DrawableUtils.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvManualAction;
      RecyclerView rvManualAction = DrawableUtils.findChildViewById(rootView, id);
      if (rvManualAction == null) {
        break missingId;
      }

      id = R.id.text_noData;
      TextView textNoData = DrawableUtils.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new ActivityUserManualActionBinding((ConstraintLayout) rootView, progress, rvManualAction, textNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
