package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_about layout. */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textEnviroment;
    @NonNull
    public final TextView textBuildVersion;
    @NonNull
    public final TextView textVersionCode;
    @NonNull
    public final TextView textGitCommit;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textEnviroment, @NonNull TextView textBuildVersion, @NonNull TextView textVersionCode, @NonNull TextView textGitCommit) {
        this.rootView = rootView;
        this.textEnviroment = textEnviroment;
        this.textBuildVersion = textBuildVersion;
        this.textVersionCode = textVersionCode;
        this.textGitCommit = textGitCommit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        TextView textEnviroment = ViewBindings.findChildViewById(rootView, R.id.textEnviroment);
        if (textEnviroment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textEnviroment));
        }
        TextView textBuildVersion = ViewBindings.findChildViewById(rootView, R.id.textBuildVersion);
        if (textBuildVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textBuildVersion));
        }
        TextView textVersionCode = ViewBindings.findChildViewById(rootView, R.id.textVersionCode);
        if (textVersionCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textVersionCode));
        }
        TextView textGitCommit = ViewBindings.findChildViewById(rootView, R.id.textGitCommit);
        if (textGitCommit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textGitCommit));
        }
        return new ActivityAboutBinding((ConstraintLayout) rootView, textEnviroment, textBuildVersion, textVersionCode, textGitCommit);
    }
}
