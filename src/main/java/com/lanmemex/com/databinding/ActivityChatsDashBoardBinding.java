/*
 * Holds typed references to the views of the activity_chats_dash_board layout, so callers read
 * fields instead of calling findViewById. The one-argument inflate delegates to the three-argument
 * form, which inflates the layout and hands its root to bind. bind looks up each child id once,
 * and getRoot returns the RelativeLayout root for the caller to display or attach.
 */
package com.lanmemex.com.databinding;

import com.lanmemex.com.R;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityChatsDashBoardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentOverlayContainer;

  @NonNull
  public final ImageView newMessage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityChatsDashBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentOverlayContainer,
      @NonNull ImageView newMessage, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentOverlayContainer = fragmentOverlayContainer;
    this.newMessage = newMessage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityChatsDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatsDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent's type, while leaving attachment to the step below. Attaching only through
    // addView means the root is never added twice, which would throw IllegalStateException.
    View root = inflater.inflate(R.layout.activity_chats_dash_board, parent, false);
    // parent is @Nullable, but attachToParent true requires a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatsDashBoardBinding bind(@NonNull View rootView) {
    // Each lookup result goes straight into the constructor with no check in between. The cast
    // requires the inflated root to be a RelativeLayout, or it throws ClassCastException.
    return new ActivityChatsDashBoardBinding((RelativeLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.fragment_container),
        ViewBindings.findChildViewById(rootView, R.id.fragment_overlay_container),
        ViewBindings.findChildViewById(rootView, R.id.newMessage),
        ViewBindings.findChildViewById(rootView, R.id.tabLayout),
        ViewBindings.findChildViewById(rootView, R.id.toolbar),
        ViewBindings.findChildViewById(rootView, R.id.viewPager));
  }
}
