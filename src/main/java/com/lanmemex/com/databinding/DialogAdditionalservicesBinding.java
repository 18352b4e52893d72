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

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the dialog_additionalservices layout (additional services of a flight to pick). */
public final class DialogAdditionalservicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar bar;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView recyclerViewAds;
    @NonNull
    public final MaterialButton proceed;

    private DialogAdditionalservicesBinding(LinearLayout rootView, ProgressBar bar, TextView noData, RecyclerView recyclerViewAds, MaterialButton proceed) {
        this.rootView = rootView;
        this.bar = bar;
        this.noData = noData;
        this.recyclerViewAds = recyclerViewAds;
        this.proceed = proceed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdditionalservicesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_additionalservices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdditionalservicesBinding bind(@NonNull View rootView) {
        return new DialogAdditionalservicesBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.bar),
                ViewBindings.findChildViewById(rootView, R.id.no_data),
                ViewBindings.findChildViewById(rootView, R.id.recyclerView_ads),
                ViewBindings.findChildViewById(rootView, R.id.proceed));
    }
}
