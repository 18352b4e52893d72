/*
 * Binds the message list view: a RecyclerView of messages plus containers and default views for
 * the empty and loading states, a blur layer, a scrollable message-options area, a
 * scroll-to-bottom button and an unread label button. inflate adds the layout's content into the
 * given parent and binds against that parent, so the parent becomes the root and must contain
 * these ten views. bind checks all ten ids in a fixed order and throws on the first one missing,
 * so a returned binding always has every field set.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.internal.ScrollButtonView;

public final class StreamUiMessageListViewBinding implements ViewBinding {
    public final FrameLayout blurLayer;
    public final RecyclerView chatMessagesRV;
    public final TextView defaultEmptyStateView;
    public final ProgressBar defaultLoadingView;
    public final FrameLayout emptyStateViewContainer;
    public final FrameLayout loadingViewContainer;
    public final FrameLayout messageOptionsContainer;
    public final ScrollView messageOptionsScroll;
    /**
     * A plain View rather than a layout type, because bind never casts its argument; any view
     * containing the ten ids can be bound.
     */
    private final View rootView;
    public final ScrollButtonView scrollToBottomButton;
    public final MaterialButton unreadLabelButton;

    private StreamUiMessageListViewBinding(@NonNull View rootView, @NonNull FrameLayout blurLayer, @NonNull RecyclerView chatMessagesRV, @NonNull TextView defaultEmptyStateView, @NonNull ProgressBar defaultLoadingView, @NonNull FrameLayout emptyStateViewContainer, @NonNull FrameLayout loadingViewContainer, @NonNull FrameLayout messageOptionsContainer, @NonNull ScrollView messageOptionsScroll, @NonNull ScrollButtonView scrollToBottomButton, @NonNull MaterialButton unreadLabelButton) {
        this.rootView = rootView;
        this.blurLayer = blurLayer;
        this.chatMessagesRV = chatMessagesRV;
        this.defaultEmptyStateView = defaultEmptyStateView;
        this.defaultLoadingView = defaultLoadingView;
        this.emptyStateViewContainer = emptyStateViewContainer;
        this.loadingViewContainer = loadingViewContainer;
        this.messageOptionsContainer = messageOptionsContainer;
        this.messageOptionsScroll = messageOptionsScroll;
        this.scrollToBottomButton = scrollToBottomButton;
        this.unreadLabelButton = unreadLabelButton;
    }

    @NonNull
    public static StreamUiMessageListViewBinding bind(@NonNull View view) {
        int id = R.id.blurLayer;
        // A cast fails with ClassCastException when the view carrying an id has another type; the
        // null checks cover only ids that are absent.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.chatMessagesRV;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.defaultEmptyStateView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.defaultLoadingView;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.emptyStateViewContainer;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = R.id.loadingViewContainer;
                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout3 != null) {
                                id = R.id.messageOptionsContainer;
                                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout4 != null) {
                                    id = R.id.messageOptionsScroll;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        id = R.id.scrollToBottomButton;
                                        ScrollButtonView scrollButtonView = (ScrollButtonView) ViewBindings.findChildViewById(view, id);
                                        if (scrollButtonView != null) {
                                            id = R.id.unreadLabelButton;
                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                            if (materialButton != null) {
                                                return new StreamUiMessageListViewBinding(view, frameLayout, recyclerView, textView, progressBar, frameLayout2, frameLayout3, frameLayout4, scrollView, scrollButtonView, materialButton);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StreamUiMessageListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with NullPointerException("parent") before inflating, since
        // the content is added into the parent and the parent is what bind searches.
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated content to viewGroup, which is why
            // bind can then find the children from the parent.
            layoutInflater.inflate(R.layout.stream_ui_message_list_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
