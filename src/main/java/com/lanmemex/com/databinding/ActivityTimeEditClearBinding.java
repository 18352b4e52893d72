/*
 * Binds the eight child views of activity_time_edit_clear under a RelativeLayout root: a
 * TimePicker, a TabLayout, a MaterialButton, a close image and four text views. inflate builds the
 * tree and passes the root to bind. bind looks up every id in turn and throws NullPointerException
 * for the first one missing; otherwise it returns a binding whose fields are all set. The binding
 * only holds references, and all listeners and picker values are left to the caller.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTimeEditClearBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView closeImageButton;

  @NonNull
  public final MaterialButton selectStartTime;

  /**
   * startTimePicker is the framework TimePicker. Reading or setting its hour and minute is left to
   * whoever holds this binding.
   */
  @NonNull
  public final TimePicker startTimePicker;

  /**
   * tabLayout is a Material TabLayout that bind only finds. Its tabs come from the layout or from
   * the caller, not from this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView todayButton;

  @NonNull
  public final TextView tomorrowButton;

  @NonNull
  public final TextView yesterdayButton;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeEditClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeEditClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_edit_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeEditClearBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageView closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.selectStartTime;
      // selectStartTime must be a MaterialButton in the layout. A plain Button under that id
      // passes the lookup but fails the assignment with ClassCastException.
      MaterialButton selectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (selectStartTime == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.tomorrowButton;
      TextView tomorrowButton = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowButton == null) {
        break missingId;
      }

      id = R.id.yesterdayButton;
      TextView yesterdayButton = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayButton == null) {
        break missingId;
      }

      // Every one of the eight lookups returned non-null before this line, so the constructor
      // never receives null from this path.
      return new ActivityTimeEditClearBinding((RelativeLayout) rootView, clear, closeImageButton, selectStartTime, startTimePicker, tabLayout, todayButton, tomorrowButton, yesterdayButton);
    }
    // id names the lookup that broke out of the block. For example, a layout lacking
    // yesterdayButton passes seven checks, and the message then ends in id/yesterdayButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
