package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_wifi_list layout. */
public final class ActivityWifiListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvWifiListing;

    private ActivityWifiListBinding(ConstraintLayout rootView, RecyclerView rvWifiListing) {
        this.rootView = rootView;
        this.rvWifiListing = rvWifiListing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiListBinding bind(@NonNull View rootView) {
        return new ActivityWifiListBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rvWifiListing));
    }
}
