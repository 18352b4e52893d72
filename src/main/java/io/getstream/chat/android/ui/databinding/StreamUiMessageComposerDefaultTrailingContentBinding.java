/*
 * Binds the composer's default trailing content: a cooldown badge text view and two image buttons,
 * one for recording audio and one for sending. inflate adds the layout's content to the supplied
 * parent and then runs bind on that parent, so the parent serves as root and must be the container
 * holding these views. bind checks the three ids in order and throws as soon as one is missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageComposerDefaultTrailingContentBinding implements ViewBinding {
    public final TextView cooldownBadgeTextView;
    public final ImageView recordAudioButton;
    public final ImageView sendMessageButton;
    /**
     * Kept only for getRoot; with inflate it is the caller's parent rather than a view created
     * from the layout.
     */
    private final View rootView;

    private StreamUiMessageComposerDefaultTrailingContentBinding(@NonNull View rootView, @NonNull TextView cooldownBadgeTextView, @NonNull ImageView recordAudioButton, @NonNull ImageView sendMessageButton) {
        this.rootView = rootView;
        this.cooldownBadgeTextView = cooldownBadgeTextView;
        this.recordAudioButton = recordAudioButton;
        this.sendMessageButton = sendMessageButton;
    }

    @NonNull
    public static StreamUiMessageComposerDefaultTrailingContentBinding bind(@NonNull View view) {
        int id = R.id.cooldownBadgeTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.recordAudioButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.sendMessageButton;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    return new StreamUiMessageComposerDefaultTrailingContentBinding(view, textView, imageView, imageView2);
                }
            }
        }
        // Reached when any lookup returned null; id still holds the id that failed, and
        // getResourceName turns it into its resource name for the message. For example, a missing
        // sendMessageButton is reported even though the first two views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StreamUiMessageComposerDefaultTrailingContentBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.stream_ui_message_composer_default_trailing_content, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
