package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the rh_form_preview layout (RH form preview page). */
public final class RhFormPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonBack;
    @NonNull
    public final WebView webViewRhPreview;
    /** The page's progress bar (progress_rhPreview), under the name AnalyticsActivity$MyBrowser reads. */
    @NonNull
    public final ProgressBar messageQueue;

    private RhFormPreviewBinding(ConstraintLayout rootView, Button buttonBack, WebView webViewRhPreview,
                                 ProgressBar messageQueue) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.webViewRhPreview = webViewRhPreview;
        this.messageQueue = messageQueue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RhFormPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rh_form_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RhFormPreviewBinding bind(@NonNull View rootView) {
        return new RhFormPreviewBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.button_back),
                ViewBindings.findChildViewById(rootView, R.id.webView_rhPreview),
                ViewBindings.findChildViewById(rootView, R.id.progress_rhPreview));
    }
}
