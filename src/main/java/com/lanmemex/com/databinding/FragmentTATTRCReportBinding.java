package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the fragment_t_a_t_t_r_c_report layout (TRC report: turnaround times and activities late by PTS). */
public final class FragmentTATTRCReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvTat;
    @NonNull
    public final RecyclerView rvlateByPts;
    @NonNull
    public final MaterialButton btnSave;

    private FragmentTATTRCReportBinding(LinearLayout rootView, RecyclerView rvTat, RecyclerView rvlateByPts, MaterialButton btnSave) {
        this.rootView = rootView;
        this.rvTat = rvTat;
        this.rvlateByPts = rvlateByPts;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTATTRCReportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_t_a_t_t_r_c_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTATTRCReportBinding bind(@NonNull View rootView) {
        return new FragmentTATTRCReportBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rv_tat),
                ViewBindings.findChildViewById(rootView, R.id.rv_lateByPts),
                ViewBindings.findChildViewById(rootView, R.id.btn_save));
    }
}
