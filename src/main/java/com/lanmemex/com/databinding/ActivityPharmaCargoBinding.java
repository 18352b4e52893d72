package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmemex.com.R;

/** Views of the activity_pharma_cargo layout; the screen uses only its root. */
public final class ActivityPharmaCargoBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    private ActivityPharmaCargoBinding(DrawerLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPharmaCargoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPharmaCargoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pharma_cargo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPharmaCargoBinding bind(@NonNull View rootView) {
        return new ActivityPharmaCargoBinding((DrawerLayout) rootView);
    }
}
