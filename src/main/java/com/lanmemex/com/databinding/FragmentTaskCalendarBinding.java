package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendar.view.CalendarView;

/**
 * Holds the views of one inflated layout. Each field is set once, from the constructor.
 */
public final class FragmentTaskCalendarBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnToday;

   @NonNull
   public final ConstraintLayout clToolbar;

   /**
    * This is the kizitonwose CalendarView, not android.widget.CalendarView, and its API differs
    * from the platform widget.
    */
   @NonNull
   public final CalendarView exFiveCalendar;

   @NonNull
   public final ImageView ivNext;

   @NonNull
   public final ImageView ivNextYear;

   @NonNull
   public final ImageView ivPrev;

   @NonNull
   public final ImageView ivPrevYear;

   @NonNull
   public final LinearLayout llOvertime;

   @NonNull
   public final LinearLayout llShiftData;

   @NonNull
   public final ProgressBar progress;

   @NonNull
   public final TextView tvMonth;

   @NonNull
   public final TextView tvShiftCheckin;

   @NonNull
   public final TextView tvShiftCheckout;

   @NonNull
   public final TextView tvShiftTime;

   @NonNull
   public final TextView tvShiftTitle;

   @NonNull
   public final TextView tvYear;

   public FragmentTaskCalendarBinding(@NonNull RelativeLayout rootView,
       @NonNull MaterialButton btnToday, @NonNull ConstraintLayout clToolbar,
       @NonNull CalendarView exFiveCalendar, @NonNull ImageView ivNext,
       @NonNull ImageView ivNextYear, @NonNull ImageView ivPrev, @NonNull ImageView ivPrevYear,
       @NonNull LinearLayout llOvertime, @NonNull LinearLayout llShiftData,
       @NonNull ProgressBar progress, @NonNull TextView tvMonth, @NonNull TextView tvShiftCheckin,
       @NonNull TextView tvShiftCheckout, @NonNull TextView tvShiftTime,
       @NonNull TextView tvShiftTitle, @NonNull TextView tvYear) {
      this.rootView = rootView;
      this.btnToday = btnToday;
      this.clToolbar = clToolbar;
      this.exFiveCalendar = exFiveCalendar;
      this.ivNext = ivNext;
      this.ivNextYear = ivNextYear;
      this.ivPrev = ivPrev;
      this.ivPrevYear = ivPrevYear;
      this.llOvertime = llOvertime;
      this.llShiftData = llShiftData;
      this.progress = progress;
      this.tvMonth = tvMonth;
      this.tvShiftCheckin = tvShiftCheckin;
      this.tvShiftCheckout = tvShiftCheckout;
      this.tvShiftTime = tvShiftTime;
      this.tvShiftTitle = tvShiftTitle;
      this.tvYear = tvYear;
   }

   /**
    * Returns the outer RelativeLayout, not clToolbar.
    */
   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

  @NonNull
  public static FragmentTaskCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCalendarBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.btnToday;
      MaterialButton btnToday = DrawableUtils.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = DrawableUtils.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.exFiveCalendar;
      CalendarView exFiveCalendar = DrawableUtils.findChildViewById(rootView, id);
      if (exFiveCalendar == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = DrawableUtils.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNextYear;
      ImageView ivNextYear = DrawableUtils.findChildViewById(rootView, id);
      if (ivNextYear == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = DrawableUtils.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivPrevYear;
      ImageView ivPrevYear = DrawableUtils.findChildViewById(rootView, id);
      if (ivPrevYear == null) {
        break missingId;
      }

      id = R.id.llOvertime;
      LinearLayout llOvertime = DrawableUtils.findChildViewById(rootView, id);
      if (llOvertime == null) {
        break missingId;
      }

      id = R.id.llShiftData;
      LinearLayout llShiftData = DrawableUtils.findChildViewById(rootView, id);
      if (llShiftData == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = DrawableUtils.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = DrawableUtils.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvShiftCheckin;
      TextView tvShiftCheckin = DrawableUtils.findChildViewById(rootView, id);
      if (tvShiftCheckin == null) {
        break missingId;
      }

      id = R.id.tvShiftCheckout;
      TextView tvShiftCheckout = DrawableUtils.findChildViewById(rootView, id);
      if (tvShiftCheckout == null) {
        break missingId;
      }

      id = R.id.tvShiftTime;
      TextView tvShiftTime = DrawableUtils.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.tvShiftTitle;
      TextView tvShiftTitle = DrawableUtils.findChildViewById(rootView, id);
      if (tvShiftTitle == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = DrawableUtils.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new FragmentTaskCalendarBinding((RelativeLayout) rootView, btnToday, clToolbar, exFiveCalendar, ivNext, ivNextYear, ivPrev, ivPrevYear, llOvertime, llShiftData, progress, tvMonth, tvShiftCheckin, tvShiftCheckout, tvShiftTime, tvShiftTitle, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
