/*
 * Binds the chat search layout, whose root is a ConstraintLayout, to fields for an image, a search
 * result list, a channel list and a text view. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and passes the results, in order, to the constructor.
 */
package com.lanmemex.com.databinding;

import com.lanmemex.com.R;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;

public final class FragmentChatSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView searchEmpty;
    public final SearchResultListView searchListView;
    public final ChannelListView searchedContacts;
    public final TextView txtRecent;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Parameters map to the fields in declaration order, and bind's argument list relies on that
     * order.
     */
    public FragmentChatSearchBinding(ConstraintLayout constraintLayout, ImageView imageView, SearchResultListView searchResultListView, ChannelListView channelListView, TextView textView) {
        this.rootView = constraintLayout;
        this.searchEmpty = imageView;
        this.searchListView = searchResultListView;
        this.searchedContacts = channelListView;
        this.txtRecent = textView;
    }


    @NonNull
    public static FragmentChatSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params; the view
        // is then added only on request. parent must be non-null in that case, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_chat_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatSearchBinding bind(@NonNull View rootView) {
        // A missing id leaves its field null rather than failing here.
        return new FragmentChatSearchBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.searchEmpty),
                ViewBindings.findChildViewById(rootView, R.id.searchListView),
                ViewBindings.findChildViewById(rootView, R.id.searchedContacts),
                ViewBindings.findChildViewById(rootView, R.id.txtRecent));
    }
}
