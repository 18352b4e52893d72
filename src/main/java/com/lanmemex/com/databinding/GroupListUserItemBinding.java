package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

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

  @NonNull
  public static GroupListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_list_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListUserItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.removeUser;
      TextView removeUser = DrawableUtils.findChildViewById(rootView, id);
      if (removeUser == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = DrawableUtils.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new GroupListUserItemBinding((RelativeLayout) rootView, removeUser, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
