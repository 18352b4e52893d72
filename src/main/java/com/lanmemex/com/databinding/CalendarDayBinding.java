package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One day cell of the task calendar.
 */
public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDayMain;

  @NonNull
  public final LinearLayout exFiveDayLayout;

  @NonNull
  public final TextView exFiveDayText;

  @NonNull
  public final TextView exShiftTxt;

  public CalendarDayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDayMain, @NonNull LinearLayout exFiveDayLayout, @NonNull TextView exFiveDayText, @NonNull TextView exShiftTxt) {
    this.rootView = rootView;
    this.flDayMain = flDayMain;
    this.exFiveDayLayout = exFiveDayLayout;
    this.exFiveDayText = exFiveDayText;
    this.exShiftTxt = exShiftTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.flDayMain;
      FrameLayout flDayMain = DrawableUtils.findChildViewById(rootView, id);
      if (flDayMain == null) {
        break missingId;
      }

      id = R.id.exFiveDayLayout;
      LinearLayout exFiveDayLayout = DrawableUtils.findChildViewById(rootView, id);
      if (exFiveDayLayout == null) {
        break missingId;
      }

      id = R.id.exFiveDayText;
      TextView exFiveDayText = DrawableUtils.findChildViewById(rootView, id);
      if (exFiveDayText == null) {
        break missingId;
      }

      id = R.id.exShiftTxt;
      TextView exShiftTxt = DrawableUtils.findChildViewById(rootView, id);
      if (exShiftTxt == null) {
        break missingId;
      }

      return new CalendarDayBinding((FrameLayout) rootView, flDayMain, exFiveDayLayout, exFiveDayText, exShiftTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
