package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_shift_roaster layout. */
public final class ActivityShiftRoasterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView roasterRv;
    @NonNull
    public final SwipeRefreshLayout roasterRefresh;
    @NonNull
    public final ImageView filterRoaster;
    @NonNull
    public final SearchView searchRoaster;
    @NonNull
    public final TextView noRoaster;
    @NonNull
    public final ProgressBar loadingRoaster;
    @NonNull
    public final RelativeLayout detailRl;
    @NonNull
    public final TextView detailTitle;
    @NonNull
    public final Button detailAction;
    @NonNull
    public final Button detailClose;

    private ActivityShiftRoasterBinding(ConstraintLayout rootView, RecyclerView roasterRv, SwipeRefreshLayout roasterRefresh, ImageView filterRoaster, SearchView searchRoaster, TextView noRoaster, ProgressBar loadingRoaster, RelativeLayout detailRl, TextView detailTitle, Button detailAction, Button detailClose) {
        this.rootView = rootView;
        this.roasterRv = roasterRv;
        this.roasterRefresh = roasterRefresh;
        this.filterRoaster = filterRoaster;
        this.searchRoaster = searchRoaster;
        this.noRoaster = noRoaster;
        this.loadingRoaster = loadingRoaster;
        this.detailRl = detailRl;
        this.detailTitle = detailTitle;
        this.detailAction = detailAction;
        this.detailClose = detailClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShiftRoasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShiftRoasterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shift_roaster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShiftRoasterBinding bind(@NonNull View rootView) {
        return new ActivityShiftRoasterBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.roasterRv),
                ViewBindings.findChildViewById(rootView, R.id.roasterRefresh),
                ViewBindings.findChildViewById(rootView, R.id.filterRoaster),
                ViewBindings.findChildViewById(rootView, R.id.searchRoaster),
                ViewBindings.findChildViewById(rootView, R.id.noRoaster),
                ViewBindings.findChildViewById(rootView, R.id.loadingRoaster),
                ViewBindings.findChildViewById(rootView, R.id.detailRl),
                ViewBindings.findChildViewById(rootView, R.id.detailTitle),
                ViewBindings.findChildViewById(rootView, R.id.detailAction),
                ViewBindings.findChildViewById(rootView, R.id.detailClose));
    }
}
