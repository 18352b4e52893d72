package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the fragment_pobt_transactions layout (one page of time revisions). */
public final class FragmentPobtTransactionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView reversalTime;
    @NonNull
    public final ProgressBar frgmtProgress;
    @NonNull
    public final TextView noDataToShow;
    @NonNull
    public final RecyclerView rvPobt;

    private FragmentPobtTransactionsBinding(LinearLayout rootView, TextView reversalTime, ProgressBar frgmtProgress, TextView noDataToShow, RecyclerView rvPobt) {
        this.rootView = rootView;
        this.reversalTime = reversalTime;
        this.frgmtProgress = frgmtProgress;
        this.noDataToShow = noDataToShow;
        this.rvPobt = rvPobt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPobtTransactionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pobt_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPobtTransactionsBinding bind(@NonNull View rootView) {
        return new FragmentPobtTransactionsBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.reversal_time),
                ViewBindings.findChildViewById(rootView, R.id.frgmt_progress),
                ViewBindings.findChildViewById(rootView, R.id.no_data_to_show),
                ViewBindings.findChildViewById(rootView, R.id.rv_pobt));
    }
}
