package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the unlock_flight_info layout (why a locked flight cannot be changed). */
public final class UnlockFlightInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton close;

    private UnlockFlightInfoBinding(LinearLayout rootView, MaterialButton close) {
        this.rootView = rootView;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnlockFlightInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.unlock_flight_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnlockFlightInfoBinding bind(@NonNull View rootView) {
        return new UnlockFlightInfoBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.close));
    }
}
