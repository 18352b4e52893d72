package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_all_alerts layout. */
public final class ActivityAllAlertsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final ViewPager2 viewPagerAlerts;
    @NonNull
    public final TabLayout tabLayoutAlert;
    @NonNull
    public final ProgressBar progressAlerts;

    private ActivityAllAlertsBinding(SwipeRefreshLayout rootView, ViewPager2 viewPagerAlerts, TabLayout tabLayoutAlert, ProgressBar progressAlerts) {
        this.rootView = rootView;
        this.viewPagerAlerts = viewPagerAlerts;
        this.tabLayoutAlert = tabLayoutAlert;
        this.progressAlerts = progressAlerts;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllAlertsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllAlertsBinding bind(@NonNull View rootView) {
        return new ActivityAllAlertsBinding((SwipeRefreshLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.viewPagerAlerts),
                ViewBindings.findChildViewById(rootView, R.id.tabLayoutAlert),
                ViewBindings.findChildViewById(rootView, R.id.progressAlerts));
    }
}
