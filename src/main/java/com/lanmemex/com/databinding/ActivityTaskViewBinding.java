package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_task_view layout (the operator's task dashboard). */
public final class ActivityTaskViewBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final TextView calenderDate;
    @NonNull
    public final RecyclerView rvFlightCommonActions;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView taskFilter;

    private ActivityTaskViewBinding(DrawerLayout rootView, TextView calenderDate,
                                    RecyclerView rvFlightCommonActions, ProgressBar progress,
                                    ImageView taskFilter) {
        this.rootView = rootView;
        this.calenderDate = calenderDate;
        this.rvFlightCommonActions = rvFlightCommonActions;
        this.progress = progress;
        this.taskFilter = taskFilter;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskViewBinding bind(@NonNull View rootView) {
        return new ActivityTaskViewBinding((DrawerLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.calenderDate),
                ViewBindings.findChildViewById(rootView, R.id.rvFlightCommonActions),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.taskFilter));
    }
}
