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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One task-history entry with its status, remark and image strip.
 */
public final class ItemTaskHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView taskTimeStmp;

  @NonNull
  public final ImageView taskStatus;

  @NonNull
  public final ConstraintLayout remarkCL;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final RecyclerView imagesLayout;

  public ItemTaskHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView taskText, @NonNull TextView taskTimeStmp, @NonNull ImageView taskStatus, @NonNull ConstraintLayout remarkCL, @NonNull TextView remarkText, @NonNull RecyclerView imagesLayout) {
    this.rootView = rootView;
    this.taskText = taskText;
    this.taskTimeStmp = taskTimeStmp;
    this.taskStatus = taskStatus;
    this.remarkCL = remarkCL;
    this.remarkText = remarkText;
    this.imagesLayout = imagesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHistoryBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.taskText;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.taskTimeStmp;
      TextView taskTimeStmp = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeStmp == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      ImageView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.remarkCL;
      ConstraintLayout remarkCL = ViewBindings.findChildViewById(rootView, id);
      if (remarkCL == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      RecyclerView imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      return new ItemTaskHistoryBinding((ConstraintLayout) rootView, taskText, taskTimeStmp, taskStatus, remarkCL, remarkText, imagesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
