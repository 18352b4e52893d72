/*
 * Binds the list's loading-more indicator, a FrameLayout root holding a progress bar. inflate
 * builds the layout as a new view, attaches it to the parent only when asked, and binds against
 * that view. bind requires both the progress bar child and a FrameLayout root.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageListLoadingMoreViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;

    private StreamUiMessageListLoadingMoreViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static StreamUiMessageListLoadingMoreViewBinding bind(@NonNull View view) {
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            // The root is cast only after the progress bar is found. A missing child is therefore
            // reported by its id, while a root of another type fails with ClassCastException.
            return new StreamUiMessageListLoadingMoreViewBinding((FrameLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StreamUiMessageListLoadingMoreViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StreamUiMessageListLoadingMoreViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.stream_ui_message_list_loading_more_view, viewGroup, false);
        // Attaching requires a non-null viewGroup; with z true and no parent, addView throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
