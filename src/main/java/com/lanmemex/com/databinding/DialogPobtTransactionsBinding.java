package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.lanmemex.com.R;

/** Views of the dialog_pobt_transactions layout (POBT/TOBT revision history tabs). */
public final class DialogPobtTransactionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeDialog;
    @NonNull
    public final TabLayout tabViewTime;
    @NonNull
    public final ViewPager2 viewPagerTimes;

    private DialogPobtTransactionsBinding(LinearLayout rootView, TextView closeDialog, TabLayout tabViewTime, ViewPager2 viewPagerTimes) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.tabViewTime = tabViewTime;
        this.viewPagerTimes = viewPagerTimes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPobtTransactionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pobt_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPobtTransactionsBinding bind(@NonNull View rootView) {
        return new DialogPobtTransactionsBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.close_dialog),
                ViewBindings.findChildViewById(rootView, R.id.tab_viewTime),
                ViewBindings.findChildViewById(rootView, R.id.viewPager_times));
    }
}
