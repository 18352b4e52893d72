package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;
import com.google.android.material.textfield.TextInputLayout;

/** Views of the fragment_direct_login layout (username and password sign-in). */
public final class FragmentDirectLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final TextInputLayout editUsername;
    @NonNull
    public final TextInputLayout editPassword;

    private FragmentDirectLoginBinding(ConstraintLayout rootView, Button buttonSubmit, TextInputLayout editUsername,
                                       TextInputLayout editPassword) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.editUsername = editUsername;
        this.editPassword = editPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDirectLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_direct_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDirectLoginBinding bind(@NonNull View rootView) {
        return new FragmentDirectLoginBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.button_submit),
                ViewBindings.findChildViewById(rootView, R.id.edit_username),
                ViewBindings.findChildViewById(rootView, R.id.edit_password));
    }
}
