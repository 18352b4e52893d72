/*
 * Holds the root ConstraintLayout, a RecyclerView and a TextView of one layout. It offers two
 * constructors that take the same views in different orders and record which one was used in
 * classId.
 */
package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * No inflate or bind is shown, so instances come only from calling one of the constructors
 * directly.
 */
public final class AlertFragmentBinding implements ViewBinding {
    // Records which constructor built this binding (0 or 1)
    public final int classId;
    public final ConstraintLayout rootView;

    public final RecyclerView alertsRv;
    public final TextView noDataToShow;

    /**
     * Order rootView, alertsRv, noDataToShow, and classId becomes 0.
     */
    public AlertFragmentBinding(ConstraintLayout rootView, RecyclerView alertsRv, TextView noDataToShow) {
        this.classId = 0;
        this.rootView = rootView;
        this.alertsRv = alertsRv;
        this.noDataToShow = noDataToShow;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Both branches return rootView, so classId has no effect on the result.
        switch (this.classId) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * The same views as the other constructor with the last two swapped, and classId becomes 1.
     * Because the types differ, a call with the arguments in the wrong order fails to compile.
     */
    public AlertFragmentBinding(ConstraintLayout rootView, TextView noDataToShow, RecyclerView alertsRv) {
        this.classId = 1;
        this.rootView = rootView;
        this.noDataToShow = noDataToShow;
        this.alertsRv = alertsRv;
    }
}
