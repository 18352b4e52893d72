package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the fragment_web_view layout (identity provider sign-in page). */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout resultListener;
    @NonNull
    public final WebView webView;

    private FragmentWebViewBinding(FrameLayout rootView, FrameLayout resultListener, WebView webView) {
        this.rootView = rootView;
        this.resultListener = resultListener;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        FrameLayout resultListener = (FrameLayout) rootView;
        return new FragmentWebViewBinding(resultListener, resultListener,
                ViewBindings.findChildViewById(rootView, R.id.webView));
    }
}
