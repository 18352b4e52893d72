package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the lock_flight_dialog layout (lock a flight with reason and remarks). */
public final class LockFlightDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView flightNumber;
    @NonNull
    public final EditText reasonEt;
    @NonNull
    public final EditText remarksEt;
    @NonNull
    public final MaterialButton cancel;
    @NonNull
    public final MaterialButton proceed;

    private LockFlightDialogBinding(LinearLayout rootView, TextView flightNumber, EditText reasonEt, EditText remarksEt, MaterialButton cancel, MaterialButton proceed) {
        this.rootView = rootView;
        this.flightNumber = flightNumber;
        this.reasonEt = reasonEt;
        this.remarksEt = remarksEt;
        this.cancel = cancel;
        this.proceed = proceed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockFlightDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_flight_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockFlightDialogBinding bind(@NonNull View rootView) {
        return new LockFlightDialogBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.flight_number),
                ViewBindings.findChildViewById(rootView, R.id.reason_et),
                ViewBindings.findChildViewById(rootView, R.id.remarks_et),
                ViewBindings.findChildViewById(rootView, R.id.cancel),
                ViewBindings.findChildViewById(rootView, R.id.proceed));
    }
}
