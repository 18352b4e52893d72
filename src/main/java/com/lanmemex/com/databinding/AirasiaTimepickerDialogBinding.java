package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the time-picker dialog card. The TimePicker holds only hour and minute. Choosing today,
 * tomorrow or yesterday goes through three separate TextViews.
 */
public final class AirasiaTimepickerDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirm;

  /**
   * line20 is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line20;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView todayButton;

  @NonNull
  public final TextView tomorrowButton;

  @NonNull
  public final TextView yesterdayButton;

  public AirasiaTimepickerDialogBinding(@NonNull CardView rootView, @NonNull ImageView clear,
      @NonNull ImageView closeButton, @NonNull TextView confirm, @NonNull View line20,
      @NonNull TimePicker timePicker, @NonNull TextView todayButton,
      @NonNull TextView tomorrowButton, @NonNull TextView yesterdayButton) {
    this.rootView = rootView;
    this.clear = clear;
    this.closeButton = closeButton;
    this.confirm = confirm;
    this.line20 = line20;
    this.timePicker = timePicker;
    this.todayButton = todayButton;
    this.tomorrowButton = tomorrowButton;
    this.yesterdayButton = yesterdayButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
