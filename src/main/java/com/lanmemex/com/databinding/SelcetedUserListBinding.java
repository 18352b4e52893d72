package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row holder with a removeUser icon and a username label on a ConstraintLayout root. Fields are
 * final and assigned once in the constructor.
 */
public final class SelcetedUserListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeUser;

  @NonNull
  public final TextView usernameTextView;

  public SelcetedUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeUser, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.removeUser = removeUser;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
