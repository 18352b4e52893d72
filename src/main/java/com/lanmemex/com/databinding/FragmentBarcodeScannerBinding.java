package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmemex.com.R;

/** Views of the fragment_barcode_scanner layout (scanner screen; only its root is bound). */
public final class FragmentBarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentBarcodeScannerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
        return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView);
    }
}
