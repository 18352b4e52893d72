package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * addGroupName is an ImageView, not the text field. The group name is typed into groupNameEt.
 */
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

  @NonNull
  public final RecyclerView usersRecyclerView;

  /**
   * The constructor only stores the references it is given; it does not inflate or look up any
   * view.
   */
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
}
