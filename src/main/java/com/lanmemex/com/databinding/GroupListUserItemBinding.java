package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row holder for one user entry with a RelativeLayout root. The constructor stores the name and
 * remove-user views as given, without null checks.
 */
public final class GroupListUserItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView removeUser;

  @NonNull
  public final TextView userName;

  public GroupListUserItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView removeUser,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.removeUser = removeUser;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
