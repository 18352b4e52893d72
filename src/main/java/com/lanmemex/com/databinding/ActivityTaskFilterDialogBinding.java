package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the activity_task_filter_dialog layout (task list filter). The constructor is public because taskFilterDialog looks the views up itself and hands them over in this order. */
public final class ActivityTaskFilterDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonConfirm;
    @NonNull
    public final CheckBox checkBoxAll;
    @NonNull
    public final CheckBox checkBoxCommon;
    @NonNull
    public final CheckBox checkBoxCompleted;
    @NonNull
    public final CheckBox checkBoxFlights;
    @NonNull
    public final CheckBox checkBoxPending;
    @NonNull
    public final TextView textTitle;

    public ActivityTaskFilterDialogBinding(ConstraintLayout rootView, MaterialButton buttonCancel, MaterialButton buttonConfirm, CheckBox checkBoxAll, CheckBox checkBoxCommon, CheckBox checkBoxCompleted, CheckBox checkBoxFlights, CheckBox checkBoxPending, TextView textTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.checkBoxAll = checkBoxAll;
        this.checkBoxCommon = checkBoxCommon;
        this.checkBoxCompleted = checkBoxCompleted;
        this.checkBoxFlights = checkBoxFlights;
        this.checkBoxPending = checkBoxPending;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskFilterDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskFilterDialogBinding bind(@NonNull View rootView) {
        return new ActivityTaskFilterDialogBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.button_cancel),
                ViewBindings.findChildViewById(rootView, R.id.button_confirm),
                ViewBindings.findChildViewById(rootView, R.id.checkBoxAll),
                ViewBindings.findChildViewById(rootView, R.id.checkBoxCommon),
                ViewBindings.findChildViewById(rootView, R.id.checkBoxCompleted),
                ViewBindings.findChildViewById(rootView, R.id.checkBoxFlights),
                ViewBindings.findChildViewById(rootView, R.id.checkBoxPending),
                ViewBindings.findChildViewById(rootView, R.id.text_title));
    }
}
