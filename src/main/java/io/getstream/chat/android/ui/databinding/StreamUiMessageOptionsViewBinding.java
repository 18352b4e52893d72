/*
 * Binds the message options view, a CardView root holding a LinearLayout named
 * optionListContainer. The root card is also exposed as messageOptionsContainer, so only the inner
 * layout needs an id lookup. inflate builds the view detached, attaches it when asked, and binds
 * against it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageOptionsViewBinding implements ViewBinding {
    /**
     * The same object as rootView, because bind passes the cast root for both.
     */
    public final CardView messageOptionsContainer;
    public final LinearLayout optionListContainer;
    private final CardView rootView;

    private StreamUiMessageOptionsViewBinding(@NonNull CardView rootView, @NonNull CardView messageOptionsContainer, @NonNull LinearLayout optionListContainer) {
        this.rootView = rootView;
        this.messageOptionsContainer = messageOptionsContainer;
        this.optionListContainer = optionListContainer;
    }

    @NonNull
    public static StreamUiMessageOptionsViewBinding bind(@NonNull View view) {
        // The cast runs before the lookup, so a root that is not a CardView fails with
        // ClassCastException even when the child exists.
        CardView cardView = (CardView) view;
        int id = R.id.optionListContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            return new StreamUiMessageOptionsViewBinding(cardView, cardView, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StreamUiMessageOptionsViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StreamUiMessageOptionsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.stream_ui_message_options_view, viewGroup, false);
        // With z true, viewGroup must not be null, since addView is called on it.
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
