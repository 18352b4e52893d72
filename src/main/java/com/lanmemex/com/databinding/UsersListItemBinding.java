/*
 * Binds one users_list_item row: a root ConstraintLayout, a remove icon and a username text. The
 * two-argument inflate inflates into parent without attaching, checks avatar_imageView, userRemove
 * and username_textView in that order, and throws a NullPointerException naming the first missing
 * id. The three-argument inflate wraps it and attaches the row when asked. There is no bind
 * method, so a binding is only made by inflating.
 */
package com.lanmemex.com.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.lanmemex.com.R;

public final class UsersListItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since inflate passes the inflated root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView userRemove;

  @NonNull
  public final TextView usernameTextView;

  public UsersListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView userRemove,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.userRemove = userRemove;
    this.usernameTextView = usernameTextView;
  }
@NonNull @Override
public final View getRoot() { return rootView; }@NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent supplies layout params for the row, but false keeps it detached; attaching is left to
    // the overload that takes attachToParent.
    View root = inflater.inflate(R.layout.users_list_item, parent, false);

    int id;
    missingId: {
      // The avatar view must be present or inflate throws, even though the found view is not
      // stored in any field.
      id = R.id.avatar_imageView;
      ImageView avatarImageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (avatarImageView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.userRemove;
      ImageView userRemove = (ImageView) ViewBindings.findChildViewById(root, id);
      if (userRemove == null) {
        break missingId;
      }

      id = R.id.username_textView;
      TextView usernameTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new UsersListItemBinding((ConstraintLayout) root, rootLayout, userRemove,
          usernameTextView);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingResourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }

  


  /** Like inflate(inflater, parent), adding the row to parent when attachToParent is set. */
  @NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The row is built detached first and only then added, so parent must be non-null when
    // attachToParent is true.
    UsersListItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
