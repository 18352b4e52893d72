package com.lanmemex.com.databinding;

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
}
