/*
 * Binds a message option item whose layout is a single TextView, so the binding holds only that
 * root and does no child lookups. inflate creates the view, attaches it to the parent only when
 * asked, and wraps it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageOptionItemBinding implements ViewBinding {
    private final TextView rootView;

    private StreamUiMessageOptionItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static StreamUiMessageOptionItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException("rootView"); a non-null view of another type
        // fails the TextView cast instead.
        if (view != null) {
            return new StreamUiMessageOptionItemBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static StreamUiMessageOptionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StreamUiMessageOptionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.stream_ui_message_option_item, viewGroup, false);
        // With z true, viewGroup must be non-null, otherwise addView throws.
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
