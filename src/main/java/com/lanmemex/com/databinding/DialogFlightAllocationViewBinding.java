package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.lanmemex.com.R;

/** Views of the dialog_flight_allocation_view layout (allocated resources of a flight). */
public final class DialogFlightAllocationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TabLayout tabAllocation;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView recyclerAllocation;
    @NonNull
    public final ViewPager2 viewPagerAllocation;

    private DialogFlightAllocationViewBinding(LinearLayout rootView, TextView textTitle, TabLayout tabAllocation, ProgressBar progress, TextView noData, RecyclerView recyclerAllocation, ViewPager2 viewPagerAllocation) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.tabAllocation = tabAllocation;
        this.progress = progress;
        this.noData = noData;
        this.recyclerAllocation = recyclerAllocation;
        this.viewPagerAllocation = viewPagerAllocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFlightAllocationViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_flight_allocation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFlightAllocationViewBinding bind(@NonNull View rootView) {
        return new DialogFlightAllocationViewBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.text_title),
                ViewBindings.findChildViewById(rootView, R.id.tab_allocation),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.no_data),
                ViewBindings.findChildViewById(rootView, R.id.recycler_allocation),
                ViewBindings.findChildViewById(rootView, R.id.viewPager_allocation));
    }
}
