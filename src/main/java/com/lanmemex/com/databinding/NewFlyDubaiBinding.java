/*
 * Binds a layout whose RelativeLayout root holds a Toolbar and a RecyclerView. inflate creates the
 * tree and passes its root to bind. bind fetches both children by id, checks that they exist and
 * returns a binding holding them with the root.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NewFlyDubaiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView viewPager2;

  public NewFlyDubaiBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView viewPager2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFlyDubaiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not resolved at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFlyDubaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new RelativeLayout, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.new_fly_dubai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFlyDubaiBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is checked first, so a layout missing both children reports the toolbar's id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // The field named viewPager2 is declared and looked up as a RecyclerView, so the view at
      // this id must be a RecyclerView or the assignment throws ClassCastException.
      RecyclerView viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class fails this cast after both lookups
      // pass.
      return new NewFlyDubaiBinding((RelativeLayout) rootView, toolbar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
