package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_flight_operator layout. */
public final class ActivityFlightOperatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextInputEditText dateText;
    @NonNull
    public final Spinner spinnerDepartmentSelector;
    @NonNull
    public final ImageView imageCalenderPicker;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshView;
    @NonNull
    public final TextView textNoData;
    @NonNull
    public final ProgressBar progressBarFragment;

    private ActivityFlightOperatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText dateText, @NonNull Spinner spinnerDepartmentSelector, @NonNull ImageView imageCalenderPicker, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefreshView, @NonNull TextView textNoData, @NonNull ProgressBar progressBarFragment) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.spinnerDepartmentSelector = spinnerDepartmentSelector;
        this.imageCalenderPicker = imageCalenderPicker;
        this.recyclerView = recyclerView;
        this.swipeToRefreshView = swipeToRefreshView;
        this.textNoData = textNoData;
        this.progressBarFragment = progressBarFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlightOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlightOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_flight_operator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlightOperatorBinding bind(@NonNull View rootView) {
        TextInputEditText dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateText));
        }
        Spinner spinnerDepartmentSelector = ViewBindings.findChildViewById(rootView, R.id.spinnerDepartmentSelector);
        if (spinnerDepartmentSelector == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinnerDepartmentSelector));
        }
        ImageView imageCalenderPicker = ViewBindings.findChildViewById(rootView, R.id.image_calender_picker);
        if (imageCalenderPicker == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_calender_picker));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        SwipeRefreshLayout swipeToRefreshView = ViewBindings.findChildViewById(rootView, R.id.swipeToRefreshView);
        if (swipeToRefreshView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipeToRefreshView));
        }
        TextView textNoData = ViewBindings.findChildViewById(rootView, R.id.textNoData);
        if (textNoData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textNoData));
        }
        ProgressBar progressBarFragment = ViewBindings.findChildViewById(rootView, R.id.progressBarFragment);
        if (progressBarFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBarFragment));
        }
        return new ActivityFlightOperatorBinding((ConstraintLayout) rootView, dateText, spinnerDepartmentSelector, imageCalenderPicker, recyclerView, swipeToRefreshView, textNoData, progressBarFragment);
    }
}
