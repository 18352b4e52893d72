package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;
import com.google.android.material.textfield.TextInputLayout;

/** Views of the fragment_login_base2 layout (the entity-code screen). */
public final class FragmentLoginBase2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonProceed;
    @NonNull
    public final TextInputLayout inputCode;
    @NonNull
    public final EditText editEntity;
    @NonNull
    public final TextView termsAndCond;

    private FragmentLoginBase2Binding(ConstraintLayout rootView, Button buttonProceed, TextInputLayout inputCode,
                                      EditText editEntity, TextView termsAndCond) {
        this.rootView = rootView;
        this.buttonProceed = buttonProceed;
        this.inputCode = inputCode;
        this.editEntity = editEntity;
        this.termsAndCond = termsAndCond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBase2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_base2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBase2Binding bind(@NonNull View rootView) {
        return new FragmentLoginBase2Binding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.button_proceed),
                ViewBindings.findChildViewById(rootView, R.id.input_code),
                ViewBindings.findChildViewById(rootView, R.id.edit_entity),
                ViewBindings.findChildViewById(rootView, R.id.terms_and_cond));
    }
}
