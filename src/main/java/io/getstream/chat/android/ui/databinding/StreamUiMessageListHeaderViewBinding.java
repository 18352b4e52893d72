/*
 * Binds the message list header, a ConstraintLayout with a back button and badge, a channel
 * avatar, a title, a subtitle container, a separator, a typing indicator, and views named for
 * online, connecting and offline states. Unlike the composer bindings, inflate creates the layout
 * as its own view and uses the optional parent only for layout parameters. It attaches that view
 * only when asked, then binds against the new view. bind resolves all fifteen child views in a
 * fixed order and either returns a complete binding or throws, so callers never get a partly
 * filled one.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView;
import io.getstream.chat.android.ui.widgets.typing.TypingIndicatorView;

public final class StreamUiMessageListHeaderViewBinding implements ViewBinding {
    public final ImageView backButton;
    public final TextView backButtonBadge;
    public final ConstraintLayout backButtonContainer;
    public final ChannelAvatarView channelAvatarView;
    public final LinearLayout connectingContainer;
    public final ProgressBar connectingProgressBar;
    public final TextView connectingTextView;
    public final LinearLayout offlineContainer;
    public final TextView offlineRetryButton;
    public final TextView offlineTextView;
    public final TextView onlineTextView;
    /**
     * Typed as ConstraintLayout because bind casts the root view to that type before constructing
     * the binding.
     */
    private final ConstraintLayout rootView;
    /**
     * Declared as a plain View since the lookup for its id does no cast, so any view type with
     * that id is accepted.
     */
    public final View separator;
    public final FrameLayout subtitleContainer;
    public final TextView titleTextView;
    public final TypingIndicatorView typingIndicatorView;

    /**
     * Receives only views that bind has already checked for null; the constructor is private, so
     * bind is the only way to create an instance.
     */
    private StreamUiMessageListHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView backButtonBadge, @NonNull ConstraintLayout backButtonContainer, @NonNull ChannelAvatarView channelAvatarView, @NonNull LinearLayout connectingContainer, @NonNull ProgressBar connectingProgressBar, @NonNull TextView connectingTextView, @NonNull LinearLayout offlineContainer, @NonNull TextView offlineRetryButton, @NonNull TextView offlineTextView, @NonNull TextView onlineTextView, @NonNull View separator, @NonNull FrameLayout subtitleContainer, @NonNull TextView titleTextView, @NonNull TypingIndicatorView typingIndicatorView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backButtonBadge = backButtonBadge;
        this.backButtonContainer = backButtonContainer;
        this.channelAvatarView = channelAvatarView;
        this.connectingContainer = connectingContainer;
        this.connectingProgressBar = connectingProgressBar;
        this.connectingTextView = connectingTextView;
        this.offlineContainer = offlineContainer;
        this.offlineRetryButton = offlineRetryButton;
        this.offlineTextView = offlineTextView;
        this.onlineTextView = onlineTextView;
        this.separator = separator;
        this.subtitleContainer = subtitleContainer;
        this.titleTextView = titleTextView;
        this.typingIndicatorView = typingIndicatorView;
    }

    @NonNull
    public static StreamUiMessageListHeaderViewBinding bind(@NonNull View view) {
        int id = R.id.backButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.backButtonBadge;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.backButtonContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R.id.channelAvatarView;
                    ChannelAvatarView channelAvatarView = (ChannelAvatarView) ViewBindings.findChildViewById(view, id);
                    if (channelAvatarView != null) {
                        id = R.id.connectingContainer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.connectingProgressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.connectingTextView;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.offlineContainer;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.offlineRetryButton;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = R.id.offlineTextView;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = R.id.onlineTextView;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    id = R.id.separator;
                                                    View separator = ViewBindings.findChildViewById(view, id);
                                                    if (separator != null) {
                                                        id = R.id.subtitleContainer;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (frameLayout != null) {
                                                            id = R.id.titleTextView;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView6 != null) {
                                                                id = R.id.typingIndicatorView;
                                                                TypingIndicatorView typingIndicatorView = (TypingIndicatorView) ViewBindings.findChildViewById(view, id);
                                                                if (typingIndicatorView != null) {
                                                                    // The root cast to ConstraintLayout happens only
                                                                    // here, after all fifteen lookups succeed, so a root
                                                                    // of another type surfaces as ClassCastException
                                                                    // rather than as the missing-view message.
                                                                    return new StreamUiMessageListHeaderViewBinding((ConstraintLayout) view, imageView, textView, constraintLayout, channelAvatarView, linearLayout, progressBar, textView2, linearLayout2, textView3, textView4, textView5, separator, frameLayout, textView6, typingIndicatorView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The lookups stop at the first null, so only one missing id is reported even when several
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StreamUiMessageListHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StreamUiMessageListHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the inflater build layout parameters for
        // that parent without attaching the view; attaching is done separately below, so it
        // depends on z alone.
        View root = layoutInflater.inflate(R.layout.stream_ui_message_list_header_view, viewGroup, false);
        // If z is true and viewGroup is null, addView throws NullPointerException, so attaching
        // requires a parent.
        if (z) {
            viewGroup.addView(root);
        }
        // bind runs on the freshly inflated root, not on the parent, so the lookups cover only
        // this layout's views.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
