package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the flight_filter_sheet layout (flag filter bottom sheet) that FlagFilterDialog binds. The constructor is public because the dialog looks the views up itself and hands them over in this order. */
public final class FlightFilterSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView labelFilter;
    @NonNull
    public final MaterialButton applyFilter;
    @NonNull
    public final ImageView closeBn;
    @NonNull
    public final ProgressBar filterProgress;
    @NonNull
    public final View labelSeperate;
    @NonNull
    public final RecyclerView listRv;
    @NonNull
    public final TextView resetFilter;
    @NonNull
    public final ViewPager2 viewPagerFliter;

    public FlightFilterSheetBinding(ConstraintLayout rootView, TextView labelFilter, MaterialButton applyFilter, ImageView closeBn, ProgressBar filterProgress, View labelSeperate, RecyclerView listRv, TextView resetFilter, ViewPager2 viewPagerFliter) {
        this.rootView = rootView;
        this.labelFilter = labelFilter;
        this.applyFilter = applyFilter;
        this.closeBn = closeBn;
        this.filterProgress = filterProgress;
        this.labelSeperate = labelSeperate;
        this.listRv = listRv;
        this.resetFilter = resetFilter;
        this.viewPagerFliter = viewPagerFliter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightFilterSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flight_filter_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightFilterSheetBinding bind(@NonNull View rootView) {
        return new FlightFilterSheetBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.LabelFilter),
                ViewBindings.findChildViewById(rootView, R.id.applyFilter),
                ViewBindings.findChildViewById(rootView, R.id.closeBn),
                ViewBindings.findChildViewById(rootView, R.id.filterProgress),
                ViewBindings.findChildViewById(rootView, R.id.label_seperate),
                ViewBindings.findChildViewById(rootView, R.id.listRv),
                ViewBindings.findChildViewById(rootView, R.id.resetFilter),
                ViewBindings.findChildViewById(rootView, R.id.viewPagerFliter));
    }
}
