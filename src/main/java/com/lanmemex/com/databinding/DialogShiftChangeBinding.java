package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the dialog_shift_change layout (change the shift of an employee on a day). */
public final class DialogShiftChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView shiftChangeTitle;
    @NonNull
    public final TextView empName;
    @NonNull
    public final TextView prevShift;
    @NonNull
    public final AutoCompleteTextView selectShiftSpinner;
    @NonNull
    public final EditText editReason;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonConfirm;

    private DialogShiftChangeBinding(LinearLayout rootView, TextView shiftChangeTitle, TextView empName, TextView prevShift, AutoCompleteTextView selectShiftSpinner, EditText editReason, MaterialButton buttonCancel, MaterialButton buttonConfirm) {
        this.rootView = rootView;
        this.shiftChangeTitle = shiftChangeTitle;
        this.empName = empName;
        this.prevShift = prevShift;
        this.selectShiftSpinner = selectShiftSpinner;
        this.editReason = editReason;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShiftChangeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_shift_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShiftChangeBinding bind(@NonNull View rootView) {
        return new DialogShiftChangeBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.shift_change_title),
                ViewBindings.findChildViewById(rootView, R.id.emp_name),
                ViewBindings.findChildViewById(rootView, R.id.prev_shift),
                ViewBindings.findChildViewById(rootView, R.id.select_shift_spinner),
                ViewBindings.findChildViewById(rootView, R.id.edit_reason),
                ViewBindings.findChildViewById(rootView, R.id.button_cancel),
                ViewBindings.findChildViewById(rootView, R.id.button_confirm));
    }
}
