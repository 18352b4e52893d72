package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the calendar_day layout (one day cell of the task calendar: date and shift). */
public final class CalendarDayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flDayMain;
    @NonNull
    public final LinearLayout exFiveDayLayout;
    @NonNull
    public final TextView exFiveDayText;
    @NonNull
    public final TextView exShiftTxt;

    private CalendarDayBinding(FrameLayout rootView, FrameLayout flDayMain, LinearLayout exFiveDayLayout, TextView exFiveDayText, TextView exShiftTxt) {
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
    public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayBinding bind(@NonNull View rootView) {
        return new CalendarDayBinding((FrameLayout) rootView,
                (FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.exFiveDayLayout),
                ViewBindings.findChildViewById(rootView, R.id.exFiveDayText),
                ViewBindings.findChildViewById(rootView, R.id.exShiftTxt));
    }
}
