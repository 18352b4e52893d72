package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the dialog_tobt_edit layout (manual TOBT: minutes from now, with the TOBT history). */
public final class DialogTobtEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final EditText minsEntered;
    @NonNull
    public final TextView calculatedTobt;
    @NonNull
    public final MaterialButton saveTobt;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout TobtCard;
    @NonNull
    public final RecyclerView tobtTimesRv;

    private DialogTobtEditBinding(LinearLayout rootView, TextView closeButton, EditText minsEntered, TextView calculatedTobt, MaterialButton saveTobt, ProgressBar progress, LinearLayout TobtCard, RecyclerView tobtTimesRv) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.minsEntered = minsEntered;
        this.calculatedTobt = calculatedTobt;
        this.saveTobt = saveTobt;
        this.progress = progress;
        this.TobtCard = TobtCard;
        this.tobtTimesRv = tobtTimesRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTobtEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tobt_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTobtEditBinding bind(@NonNull View rootView) {
        return new DialogTobtEditBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.close_button),
                ViewBindings.findChildViewById(rootView, R.id.mins_entered),
                ViewBindings.findChildViewById(rootView, R.id.calculated_tobt),
                ViewBindings.findChildViewById(rootView, R.id.save_tobt),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.TobtCard),
                ViewBindings.findChildViewById(rootView, R.id.tobt_times_rv));
    }
}
