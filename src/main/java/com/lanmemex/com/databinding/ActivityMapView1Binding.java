package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_map_view1 layout. */
public final class ActivityMapView1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView bayName;
    @NonNull
    public final TextView equipNumber;
    @NonNull
    public final RecyclerView rvTracking;
    @NonNull
    public final ImageView resetFocusButton;
    @NonNull
    public final TextView textTotalEquip;
    @NonNull
    public final TextView textAvailableEquip;

    private ActivityMapView1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView bayName, @NonNull TextView equipNumber, @NonNull RecyclerView rvTracking, @NonNull ImageView resetFocusButton, @NonNull TextView textTotalEquip, @NonNull TextView textAvailableEquip) {
        this.rootView = rootView;
        this.bayName = bayName;
        this.equipNumber = equipNumber;
        this.rvTracking = rvTracking;
        this.resetFocusButton = resetFocusButton;
        this.textTotalEquip = textTotalEquip;
        this.textAvailableEquip = textAvailableEquip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapView1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapView1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_map_view1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapView1Binding bind(@NonNull View rootView) {
        TextView bayName = ViewBindings.findChildViewById(rootView, R.id.bayName);
        if (bayName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bayName));
        }
        TextView equipNumber = ViewBindings.findChildViewById(rootView, R.id.equipNumber);
        if (equipNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.equipNumber));
        }
        RecyclerView rvTracking = ViewBindings.findChildViewById(rootView, R.id.rvTracking);
        if (rvTracking == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvTracking));
        }
        ImageView resetFocusButton = ViewBindings.findChildViewById(rootView, R.id.resetFocusButton);
        if (resetFocusButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.resetFocusButton));
        }
        TextView textTotalEquip = ViewBindings.findChildViewById(rootView, R.id.textTotalEquip);
        if (textTotalEquip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textTotalEquip));
        }
        TextView textAvailableEquip = ViewBindings.findChildViewById(rootView, R.id.textAvailableEquip);
        if (textAvailableEquip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textAvailableEquip));
        }
        return new ActivityMapView1Binding((ConstraintLayout) rootView, bayName, equipNumber, rvTracking, resetFocusButton, textTotalEquip, textAvailableEquip);
    }
}
