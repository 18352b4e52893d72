package com.lanmemex.com.databinding;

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

  /**
   * This field is a RecyclerView, so code expecting a ViewPager2 API will not compile against it.
   */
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
}
