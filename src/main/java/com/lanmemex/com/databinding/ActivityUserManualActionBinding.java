/*
 * Gives typed access to the three child views of activity_user_manual_action, a ProgressBar, a
 * RecyclerView and a TextView, under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind, which looks up each id and hands the results straight to the constructor.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManualActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent carries no nullness annotation, yet the one-argument inflate passes null. That works as
   * long as attachToParent is false.
   */
  @NonNull
  public static ActivityUserManualActionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_manual_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManualActionBinding bind(@NonNull View rootView) {
    // The three lookups are not checked before construction, and the cast requires a
    // ConstraintLayout root.
    return new ActivityUserManualActionBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.progress),
        ViewBindings.findChildViewById(rootView, R.id.rvManualAction),
        ViewBindings.findChildViewById(rootView, R.id.textNoData));
  }
}
