package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * selectedUsers and usersRecyclerView are both RecyclerViews in the same layout. Swapping them at
 * construction still compiles but puts each list in the other's view.
 */
public final class AddMembersActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addGroupName;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final EditText messageBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView selectedUsers;

  @NonNull
  public final TextView usersNotFound;

  @NonNull
  public final RecyclerView usersRecyclerView;

  @NonNull
  public final View view;

  /**
   * Arguments are stored in declaration order. view is a plain View, with no type to check it
   * against.
   */
  public AddMembersActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addGroupName, @NonNull ImageButton backBtn,
      @NonNull EditText messageBox, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView selectedUsers, @NonNull TextView usersNotFound,
      @NonNull RecyclerView usersRecyclerView, @NonNull View view) {
    this.rootView = rootView;
    this.addGroupName = addGroupName;
    this.backBtn = backBtn;
    this.messageBox = messageBox;
    this.progressBar = progressBar;
    this.selectedUsers = selectedUsers;
    this.usersNotFound = usersNotFound;
    this.usersRecyclerView = usersRecyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMembersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMembersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_members_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMembersActivityBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.addGroupName;
      ImageView addGroupName = DrawableUtils.findChildViewById(rootView, id);
      if (addGroupName == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = DrawableUtils.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.messageBox;
      EditText messageBox = DrawableUtils.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = DrawableUtils.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedUsers;
      RecyclerView selectedUsers = DrawableUtils.findChildViewById(rootView, id);
      if (selectedUsers == null) {
        break missingId;
      }

      id = R.id.usersNotFound;
      TextView usersNotFound = DrawableUtils.findChildViewById(rootView, id);
      if (usersNotFound == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = DrawableUtils.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = DrawableUtils.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AddMembersActivityBinding((RelativeLayout) rootView, addGroupName, backBtn, messageBox, progressBar, selectedUsers, usersNotFound, usersRecyclerView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
