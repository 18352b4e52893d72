package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the dialog_edit_incoming layout (edit an incoming flight: bay, registration, type, on-block date and time). */
public final class DialogEditIncomingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final EditText editBay;
    @NonNull
    public final EditText editRegno;
    @NonNull
    public final Spinner spinnerFlighttype;
    @NonNull
    public final EditText editDate;
    @NonNull
    public final ImageButton imageBtnDate;
    @NonNull
    public final EditText editTime;
    @NonNull
    public final ImageButton imageBtnTime;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonConfirm;

    private DialogEditIncomingBinding(LinearLayout rootView, TextView textTitle, EditText editBay, EditText editRegno, Spinner spinnerFlighttype, EditText editDate, ImageButton imageBtnDate, EditText editTime, ImageButton imageBtnTime, ProgressBar progress, MaterialButton buttonCancel, MaterialButton buttonConfirm) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.editBay = editBay;
        this.editRegno = editRegno;
        this.spinnerFlighttype = spinnerFlighttype;
        this.editDate = editDate;
        this.imageBtnDate = imageBtnDate;
        this.editTime = editTime;
        this.imageBtnTime = imageBtnTime;
        this.progress = progress;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditIncomingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_incoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditIncomingBinding bind(@NonNull View rootView) {
        return new DialogEditIncomingBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.text_title),
                ViewBindings.findChildViewById(rootView, R.id.edit_bay),
                ViewBindings.findChildViewById(rootView, R.id.edit_regno),
                ViewBindings.findChildViewById(rootView, R.id.spinner_flighttype),
                ViewBindings.findChildViewById(rootView, R.id.edit_date),
                ViewBindings.findChildViewById(rootView, R.id.imageBtn_date),
                ViewBindings.findChildViewById(rootView, R.id.edit_time),
                ViewBindings.findChildViewById(rootView, R.id.imageBtn_time),
                ViewBindings.findChildViewById(rootView, R.id.progress),
                ViewBindings.findChildViewById(rootView, R.id.button_cancel),
                ViewBindings.findChildViewById(rootView, R.id.button_confirm));
    }
}
