package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_heartbeat layout. */
public final class ActivityHeartbeatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshView;
    @NonNull
    public final ImageView fillterButton;
    @NonNull
    public final TextView totalCount;
    @NonNull
    public final RecyclerView recyclerViewDevice;
    @NonNull
    public final ProgressBar progressEquip;
    @NonNull
    public final TextView noData;

    private ActivityHeartbeatBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeToRefreshView, @NonNull ImageView fillterButton, @NonNull TextView totalCount, @NonNull RecyclerView recyclerViewDevice, @NonNull ProgressBar progressEquip, @NonNull TextView noData) {
        this.rootView = rootView;
        this.swipeToRefreshView = swipeToRefreshView;
        this.fillterButton = fillterButton;
        this.totalCount = totalCount;
        this.recyclerViewDevice = recyclerViewDevice;
        this.progressEquip = progressEquip;
        this.noData = noData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartbeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartbeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_heartbeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartbeatBinding bind(@NonNull View rootView) {
        SwipeRefreshLayout swipeToRefreshView = ViewBindings.findChildViewById(rootView, R.id.swipeToRefreshView);
        if (swipeToRefreshView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipeToRefreshView));
        }
        ImageView fillterButton = ViewBindings.findChildViewById(rootView, R.id.fillterButton);
        if (fillterButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fillterButton));
        }
        TextView totalCount = ViewBindings.findChildViewById(rootView, R.id.totalCount);
        if (totalCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.totalCount));
        }
        RecyclerView recyclerViewDevice = ViewBindings.findChildViewById(rootView, R.id.recyclerViewDevice);
        if (recyclerViewDevice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerViewDevice));
        }
        ProgressBar progressEquip = ViewBindings.findChildViewById(rootView, R.id.progress_equip);
        if (progressEquip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_equip));
        }
        TextView noData = ViewBindings.findChildViewById(rootView, R.id.no_data);
        if (noData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_data));
        }
        return new ActivityHeartbeatBinding((ConstraintLayout) rootView, swipeToRefreshView, fillterButton, totalCount, recyclerViewDevice, progressEquip, noData);
    }
}
