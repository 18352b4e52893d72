/*
 * Binds the five child views of add_grop_name_activity, under a RelativeLayout root, into final
 * fields. inflate builds the tree and passes its root to bind. bind looks up each id in
 * alphabetical order and throws NullPointerException for the first one missing, so a binding
 * returned by bind never holds a null field.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AddGropNameActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addGroupName;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final EditText groupNameEt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * usersRecyclerView is only located here. It shows nothing until the caller gives it an adapter
   * and a layout manager.
   */
  @NonNull
  public final RecyclerView usersRecyclerView;

  public AddGropNameActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addGroupName, @NonNull ImageButton backBtn,
      @NonNull EditText groupNameEt, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.addGroupName = addGroupName;
    this.backBtn = backBtn;
    this.groupNameEt = groupNameEt;
    this.progressBar = progressBar;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGropNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGropNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it never attaches. The parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.add_grop_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGropNameActivityBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Success
    // returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.addGroupName;
      ImageView addGroupName = ViewBindings.findChildViewById(rootView, id);
      if (addGroupName == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.groupNameEt;
      // groupNameEt must be an EditText or a subclass. Another widget under this id fails the
      // assignment with ClassCastException rather than reaching the break.
      EditText groupNameEt = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      return new AddGropNameActivityBinding((RelativeLayout) rootView, addGroupName, backBtn, groupNameEt, progressBar, usersRecyclerView);
    }
    // For example, with backBtn absent the checks stop at the second one, id is R.id.backBtn, and
    // the remaining three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
