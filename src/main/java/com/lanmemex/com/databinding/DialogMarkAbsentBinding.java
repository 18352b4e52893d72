package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the dialog_mark_absent layout (mark an employee absent with a reason). */
public final class DialogMarkAbsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AutoCompleteTextView spinnerReasons;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonConfirm;

    private DialogMarkAbsentBinding(LinearLayout rootView, AutoCompleteTextView spinnerReasons, MaterialButton buttonCancel, MaterialButton buttonConfirm) {
        this.rootView = rootView;
        this.spinnerReasons = spinnerReasons;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarkAbsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_mark_absent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarkAbsentBinding bind(@NonNull View rootView) {
        return new DialogMarkAbsentBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.spinner_reasons),
                ViewBindings.findChildViewById(rootView, R.id.button_cancel),
                ViewBindings.findChildViewById(rootView, R.id.button_confirm));
    }
}
