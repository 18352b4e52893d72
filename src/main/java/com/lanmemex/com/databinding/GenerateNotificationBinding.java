/*
 * Gives typed access to the generate_notification layout, whose only bound view is its root
 * CardView. Both inflate overloads build the tree through the three-argument form, which hands the
 * root to bind; bind rejects a null root and wraps the cast CardView.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class GenerateNotificationBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public GenerateNotificationBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from it without adding the view. The add happens below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.generate_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateNotificationBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and give a binding whose rootView
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout root of any class other than CardView fails here with ClassCastException.
    return new GenerateNotificationBinding((CardView) rootView);
  }
}
