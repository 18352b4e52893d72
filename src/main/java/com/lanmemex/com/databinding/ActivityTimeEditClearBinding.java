package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the time editing views. todayButton, tomorrowButton and yesterdayButton are plain
 * TextViews, not Button widgets.
 */
public final class ActivityTimeEditClearBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView closeImageButton;

  @NonNull
  public final MaterialButton selectStartTime;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView todayButton;

  @NonNull
  public final TextView tomorrowButton;

  @NonNull
  public final TextView yesterdayButton;

  /**
   * clear and the three day buttons are four TextView parameters. A swapped argument still
   * compiles, so order at the call site decides which field gets which view.
   */
  public ActivityTimeEditClearBinding(@NonNull RelativeLayout rootView, @NonNull TextView clear,
      @NonNull ImageView closeImageButton, @NonNull MaterialButton selectStartTime,
      @NonNull TimePicker startTimePicker, @NonNull TabLayout tabLayout,
      @NonNull TextView todayButton, @NonNull TextView tomorrowButton,
      @NonNull TextView yesterdayButton) {
    this.rootView = rootView;
    this.clear = clear;
    this.closeImageButton = closeImageButton;
    this.selectStartTime = selectStartTime;
    this.startTimePicker = startTimePicker;
    this.tabLayout = tabLayout;
    this.todayButton = todayButton;
    this.tomorrowButton = tomorrowButton;
    this.yesterdayButton = yesterdayButton;
  }

  /**
   * The root is the outer RelativeLayout, which contains the picker and the tabs.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
