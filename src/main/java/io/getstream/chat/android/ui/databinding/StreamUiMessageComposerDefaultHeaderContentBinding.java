/*
 * Wraps the composer's default header layout and gives callers typed references to four views: an
 * input-mode icon, a label, a dismiss button and their container. inflate adds the layout's
 * content to an existing parent and then calls bind on that parent. bind can also be used on a
 * view that already holds that content. Every lookup in bind must succeed, or construction fails
 * with an exception naming the missing id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageComposerDefaultHeaderContentBinding implements ViewBinding {
    /**
     * The view the lookups ran against; after inflate this is the parent that was passed in, not a
     * view created from the layout.
     */
    private final View rootView;
    public final ImageView dismissInputModeButton;
    public final FrameLayout inputModeHeaderContainer;
    public final ImageView inputModeImageView;
    public final TextView inputModeTextView;

    private StreamUiMessageComposerDefaultHeaderContentBinding(View rootView, ImageView dismissInputModeButton, FrameLayout inputModeHeaderContainer, ImageView inputModeImageView, TextView inputModeTextView) {
        this.rootView = rootView;
        this.dismissInputModeButton = dismissInputModeButton;
        this.inputModeHeaderContainer = inputModeHeaderContainer;
        this.inputModeImageView = inputModeImageView;
        this.inputModeTextView = inputModeTextView;
    }

    /**
     * Looks up the four children in a fixed order and reassigns id before each lookup, so on
     * failure id holds the first view not found. For example, if dismissInputModeButton is present
     * but inputModeHeaderContainer is not, the message names inputModeHeaderContainer and the
     * later ids are never checked.
     */
    public static StreamUiMessageComposerDefaultHeaderContentBinding bind(View view) {
        int id = R.id.dismissInputModeButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.inputModeHeaderContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.inputModeImageView;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.inputModeTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new StreamUiMessageComposerDefaultHeaderContentBinding(view, imageView, frameLayout, imageView2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static StreamUiMessageComposerDefaultHeaderContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.stream_ui_message_composer_default_header_content, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
