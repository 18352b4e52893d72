package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Assign a smart-alert task: search, the list of assignees, remarks, cancel and assign.
 */
public final class DialogAssignTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchAssignees;

  @NonNull
  public final RecyclerView rvUsersList;

  @NonNull
  public final EditText enterRemarks;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton assignBtn;

  public DialogAssignTaskBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchAssignees, @NonNull RecyclerView rvUsersList, @NonNull EditText enterRemarks, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton assignBtn) {
    this.rootView = rootView;
    this.searchAssignees = searchAssignees;
    this.rvUsersList = rvUsersList;
    this.enterRemarks = enterRemarks;
    this.cancelBtn = cancelBtn;
    this.assignBtn = assignBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_assign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignTaskBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.searchAssignees;
      EditText searchAssignees = DrawableUtils.findChildViewById(rootView, id);
      if (searchAssignees == null) {
        break missingId;
      }

      id = R.id.rvUsersList;
      RecyclerView rvUsersList = DrawableUtils.findChildViewById(rootView, id);
      if (rvUsersList == null) {
        break missingId;
      }

      id = R.id.enterRemarks;
      EditText enterRemarks = DrawableUtils.findChildViewById(rootView, id);
      if (enterRemarks == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = DrawableUtils.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.assignBtn;
      MaterialButton assignBtn = DrawableUtils.findChildViewById(rootView, id);
      if (assignBtn == null) {
        break missingId;
      }

      return new DialogAssignTaskBinding((ConstraintLayout) rootView, searchAssignees, rvUsersList, enterRemarks, cancelBtn, assignBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
