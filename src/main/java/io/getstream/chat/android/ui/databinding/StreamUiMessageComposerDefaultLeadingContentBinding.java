/*
 * Gives typed access to the two image buttons of the composer's default leading content, for
 * attachments and commands. inflate places the layout's content into the given parent and binds
 * against that parent, so getRoot returns the parent. bind alone works on any view that already
 * contains both ids.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageComposerDefaultLeadingContentBinding implements ViewBinding {
    public final ImageView attachmentsButton;
    public final ImageView commandsButton;
    private final View rootView;

    private StreamUiMessageComposerDefaultLeadingContentBinding(@NonNull View rootView, @NonNull ImageView attachmentsButton, @NonNull ImageView commandsButton) {
        this.rootView = rootView;
        this.attachmentsButton = attachmentsButton;
        this.commandsButton = commandsButton;
    }

    @NonNull
    public static StreamUiMessageComposerDefaultLeadingContentBinding bind(@NonNull View view) {
        // The shared id variable is updated before each lookup, so the exception below reports the
        // first id that was not found, for example commandsButton when only attachmentsButton
        // exists.
        int id = R.id.attachmentsButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.commandsButton;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                return new StreamUiMessageComposerDefaultLeadingContentBinding(view, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StreamUiMessageComposerDefaultLeadingContentBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException("parent") before anything is inflated, because
        // the content is added straight into the parent and the parent becomes the binding's root.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.stream_ui_message_composer_default_leading_content, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
