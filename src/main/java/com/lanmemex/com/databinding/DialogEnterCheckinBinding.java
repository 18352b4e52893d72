package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the dialog_enter_checkin layout (edit the check-in and check-out times of a roster entry). */
public final class DialogEnterCheckinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText checkInDate;
    @NonNull
    public final ImageView clearCheckIn;
    @NonNull
    public final EditText checkOutDate;
    @NonNull
    public final ImageView clearCheckOut;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonConfirm;

    private DialogEnterCheckinBinding(LinearLayout rootView, EditText checkInDate, ImageView clearCheckIn, EditText checkOutDate, ImageView clearCheckOut, MaterialButton buttonCancel, MaterialButton buttonConfirm) {
        this.rootView = rootView;
        this.checkInDate = checkInDate;
        this.clearCheckIn = clearCheckIn;
        this.checkOutDate = checkOutDate;
        this.clearCheckOut = clearCheckOut;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterCheckinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_enter_checkin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnterCheckinBinding bind(@NonNull View rootView) {
        return new DialogEnterCheckinBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.check_in_date),
                ViewBindings.findChildViewById(rootView, R.id.clear_check_in),
                ViewBindings.findChildViewById(rootView, R.id.check_out_date),
                ViewBindings.findChildViewById(rootView, R.id.clear_check_out),
                ViewBindings.findChildViewById(rootView, R.id.button_cancel),
                ViewBindings.findChildViewById(rootView, R.id.button_confirm));
    }
}
