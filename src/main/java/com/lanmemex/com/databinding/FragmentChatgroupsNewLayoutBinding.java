package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/**
 * Views of the fragment_chatgroups_new_layout layout (a dashboard flight list tab) that
 * NonOperationalFragment binds. The constructor is public because that fragment looks the views up
 * itself and hands them over in this order.
 */
public final class FragmentChatgroupsNewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View ataSeperator;
    @NonNull
    public final View atdSeperator;
    @NonNull
    public final ProgressBar endlessbar;
    @NonNull
    public final ImageView imageCalenderPicker;
    @NonNull
    public final ProgressBar progressBarFragment;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Spinner spinnerHrSelector;
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshView;
    @NonNull
    public final Switch switchNightHalt;
    @NonNull
    public final TextView textNoData;
    @NonNull
    public final TextView textSelectedDate;

    public FragmentChatgroupsNewLayoutBinding(ConstraintLayout rootView, View ataSeperator, View atdSeperator,
                                              ProgressBar endlessbar, ImageView imageCalenderPicker,
                                              ProgressBar progressBarFragment, RecyclerView recyclerView,
                                              Spinner spinnerHrSelector, SwipeRefreshLayout swipeToRefreshView,
                                              Switch switchNightHalt, TextView textNoData, TextView textSelectedDate) {
        this.rootView = rootView;
        this.ataSeperator = ataSeperator;
        this.atdSeperator = atdSeperator;
        this.endlessbar = endlessbar;
        this.imageCalenderPicker = imageCalenderPicker;
        this.progressBarFragment = progressBarFragment;
        this.recyclerView = recyclerView;
        this.spinnerHrSelector = spinnerHrSelector;
        this.swipeToRefreshView = swipeToRefreshView;
        this.switchNightHalt = switchNightHalt;
        this.textNoData = textNoData;
        this.textSelectedDate = textSelectedDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatgroupsNewLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chatgroups_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatgroupsNewLayoutBinding bind(@NonNull View rootView) {
        return new FragmentChatgroupsNewLayoutBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.ataSeperator),
                ViewBindings.findChildViewById(rootView, R.id.atdSeperator),
                ViewBindings.findChildViewById(rootView, R.id.endlessbar),
                ViewBindings.findChildViewById(rootView, R.id.image_calender_picker),
                ViewBindings.findChildViewById(rootView, R.id.progressBar_fragment),
                ViewBindings.findChildViewById(rootView, R.id.recyclerView),
                ViewBindings.findChildViewById(rootView, R.id.spinner_hrSelector),
                ViewBindings.findChildViewById(rootView, R.id.swipeToRefreshView),
                ViewBindings.findChildViewById(rootView, R.id.switch_nightHalt),
                ViewBindings.findChildViewById(rootView, R.id.text_noData),
                ViewBindings.findChildViewById(rootView, R.id.text_selected_Date));
    }
}
