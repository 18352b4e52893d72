/*
 * Binds an already inflated R.layout.fragment_task_calendar: a RelativeLayout root holding a today
 * button, a toolbar, a calendar view from the kizitonwose calendar library, four arrow images, two
 * LinearLayouts, a ProgressBar and six TextViews. bind is the only factory; it casts the given
 * root, looks each child up by id and passes the results in order to the constructor, so callers
 * must inflate the layout themselves first.
 */
package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendar.view.CalendarView;
import com.lanmemex.com.R;

public final class FragmentTaskCalendarBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnToday;

   @NonNull
   public final ConstraintLayout clToolbar;

   /**
    * CalendarView here is com.kizitonwose.calendar.view.CalendarView, not
    * android.widget.CalendarView.
    */
   @NonNull
   public final CalendarView exFiveCalendar;

   /**
    * Four separate ImageViews, found by iv_next, iv_next_year, iv_prev and iv_prev_year.
    */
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
      // Keeps all 16 views as given.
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

   @Override
   @NonNull
   public View getRoot() {
      // Returns the RelativeLayout that bind cast from its argument.
      return rootView;
   }

   /** Binds an inflated R.layout.fragment_task_calendar. */
   @NonNull
   public static FragmentTaskCalendarBinding bind(@NonNull View rootView) {
      // Ids in the layout are snake_case, e.g. R.id.btn_today fills btnToday and
      // R.id.ll_shift_data fills llShiftData, while exFiveCalendar and progress keep their own
      // names. Arguments are positional and several share a type, such as the six TextViews, so
      // their order must match the constructor's; a child missing under rootView is passed on as
      // null, and a root that is not a RelativeLayout throws ClassCastException.
      return new FragmentTaskCalendarBinding((RelativeLayout) rootView,
            ViewBindings.findChildViewById(rootView, R.id.btn_today),
            ViewBindings.findChildViewById(rootView, R.id.cl_toolbar),
            ViewBindings.findChildViewById(rootView, R.id.exFiveCalendar),
            ViewBindings.findChildViewById(rootView, R.id.iv_next),
            ViewBindings.findChildViewById(rootView, R.id.iv_next_year),
            ViewBindings.findChildViewById(rootView, R.id.iv_prev),
            ViewBindings.findChildViewById(rootView, R.id.iv_prev_year),
            ViewBindings.findChildViewById(rootView, R.id.ll_overtime),
            ViewBindings.findChildViewById(rootView, R.id.ll_shift_data),
            ViewBindings.findChildViewById(rootView, R.id.progress),
            ViewBindings.findChildViewById(rootView, R.id.tv_month),
            ViewBindings.findChildViewById(rootView, R.id.tv_shift_checkin),
            ViewBindings.findChildViewById(rootView, R.id.tv_shift_checkout),
            ViewBindings.findChildViewById(rootView, R.id.tv_shift_time),
            ViewBindings.findChildViewById(rootView, R.id.tv_shift_title),
            ViewBindings.findChildViewById(rootView, R.id.tv_year));
   }
}
