/*
 * Holds typed references to the eight child views of add_members_activity, under a RelativeLayout
 * root, including two RecyclerViews, an EditText and a ProgressBar. inflate builds the tree and
 * passes its root to bind. bind runs every lookup and feeds the results directly to the
 * constructor, with no check between lookup and field.
 */
package com.lanmemex.com.databinding;

import com.lanmemex.com.R;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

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

  /**
   * selectedUsers and usersRecyclerView are two separate RecyclerViews, and each needs its own
   * adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView selectedUsers;

  @NonNull
  public final TextView usersNotFound;

  @NonNull
  public final RecyclerView usersRecyclerView;

  /**
   * view is a plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View view;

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
    // Passing false keeps the inflater from attaching, so the addView below is the only attach,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.add_members_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMembersActivityBinding bind(@NonNull View rootView) {
    // Each lookup searches only below the root and is passed on without a null check. The root
    // itself must be a RelativeLayout, or the cast throws ClassCastException.
    return new AddMembersActivityBinding((RelativeLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.addGroupName),
        ViewBindings.findChildViewById(rootView, R.id.backBtn),
        ViewBindings.findChildViewById(rootView, R.id.messageBox),
        ViewBindings.findChildViewById(rootView, R.id.progressBar),
        ViewBindings.findChildViewById(rootView, R.id.selectedUsers),
        ViewBindings.findChildViewById(rootView, R.id.usersNotFound),
        ViewBindings.findChildViewById(rootView, R.id.usersRecyclerView),
        ViewBindings.findChildViewById(rootView, R.id.view));
  }
}
