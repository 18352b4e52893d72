package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import com.lanmemex.com.R;

/**
 * Views of the activity_terminal_view layout (one flight's bay map, manpower counts and the
 * turnaround operations by Airside/Landside tab). TerminalViewActivity builds it with the
 * constructor after checking each view itself.
 */
public final class ActivityTerminalViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView latText;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView rvTerminalView;
    @NonNull
    public final TabLayout tabLayoutResourceType;
    @NonNull
    public final TextView textAvailableManpower;
    @NonNull
    public final TextView textNoData;
    @NonNull
    public final TextView textTotalManpower;
    @NonNull
    public final FragmentContainerView trackingMapview;

    public ActivityTerminalViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView latText,
            @NonNull ProgressBar progress, @NonNull RecyclerView rvTerminalView,
            @NonNull TabLayout tabLayoutResourceType, @NonNull TextView textAvailableManpower,
            @NonNull TextView textNoData, @NonNull TextView textTotalManpower,
            @NonNull FragmentContainerView trackingMapview) {
        this.rootView = rootView;
        this.latText = latText;
        this.progress = progress;
        this.rvTerminalView = rvTerminalView;
        this.tabLayoutResourceType = tabLayoutResourceType;
        this.textAvailableManpower = textAvailableManpower;
        this.textNoData = textNoData;
        this.textTotalManpower = textTotalManpower;
        this.trackingMapview = trackingMapview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTerminalViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_terminal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTerminalViewBinding bind(@NonNull View rootView) {
        return new ActivityTerminalViewBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.latText),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.rv_terminal_view),
                ViewBindings.findChildViewById(rootView, R.id.tabLayout_resourceType),
                ViewBindings.findChildViewById(rootView, R.id.text_available_manpower),
                ViewBindings.findChildViewById(rootView, R.id.text_noData),
                ViewBindings.findChildViewById(rootView, R.id.text_total_manpower),
                ViewBindings.findChildViewById(rootView, R.id.tracking_mapview));
    }
}
