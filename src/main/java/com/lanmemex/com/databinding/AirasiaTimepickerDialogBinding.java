/*
 * Binds a CardView-rooted dialog layout holding a TimePicker, three TextViews labelled for days, a
 * confirm TextView, two ImageViews and a plain View. inflate builds the tree and calls bind, which
 * checks each required id in sequence. bind either constructs the binding with all of them or
 * throws naming the first missing id. Callers read the picker and attach their own listeners
 * through the fields.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and assigned once. A complete binding exists only after bind has found all
 * eight child views.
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
   * line20 is typed only as View, so any view class under this id is accepted, but it must still
   * exist.
   */
  @NonNull
  public final View line20;

  /**
   * Held as a TimePicker, so the view under R.id.timePicker must be one, or the typed assignment
   * in bind fails.
   */
  @NonNull
  public final TimePicker timePicker;

  /**
   * todayButton, tomorrowButton and yesterdayButton are plain TextViews. This class gives them no
   * behaviour of their own.
   */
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

  @NonNull
  public static AirasiaTimepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirasiaTimepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.airasia_timepicker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all eight ids below rootView and a CardView root. When several ids are missing, it
   * reports the first one checked.
   */
  @NonNull
  public static AirasiaTimepickerDialogBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.line20;
      // Because the local is a plain View, this lookup can fail only by the id being absent, never
      // by a type mismatch.
      View line20 = ViewBindings.findChildViewById(rootView, id);
      if (line20 == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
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

      // The cast to CardView comes after all lookups. The argument order must match the
      // constructor's, which it does here.
      return new AirasiaTimepickerDialogBinding((CardView) rootView, clear, closeButton, confirm, line20, timePicker, todayButton, tomorrowButton, yesterdayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
