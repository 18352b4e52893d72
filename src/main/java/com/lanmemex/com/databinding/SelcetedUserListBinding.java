package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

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

  @NonNull
  public static SelcetedUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelcetedUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selceted_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelcetedUserListBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.removeUser;
      ImageView removeUser = DrawableUtils.findChildViewById(rootView, id);
      if (removeUser == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = DrawableUtils.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new SelcetedUserListBinding((ConstraintLayout) rootView, removeUser, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
