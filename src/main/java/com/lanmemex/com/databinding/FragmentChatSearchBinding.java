package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;

/**
 * Holds the views of the chat search screen. All fields are final and fixed at construction.
 */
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
     * Parameters map to fields by position, not by name. Keep their order matching the assignments
     * below.
     */
    public FragmentChatSearchBinding(ConstraintLayout constraintLayout, ImageView imageView, SearchResultListView searchResultListView, ChannelListView channelListView, TextView textView) {
        this.rootView = constraintLayout;
        this.searchEmpty = imageView;
        this.searchListView = searchResultListView;
        this.searchedContacts = channelListView;
        this.txtRecent = textView;
    }

  @NonNull
  public static FragmentChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSearchBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = DrawableUtils.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.searchResultListView;
      SearchResultListView searchResultListView = DrawableUtils.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      id = R.id.channelListView;
      ChannelListView channelListView = DrawableUtils.findChildViewById(rootView, id);
      if (channelListView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = DrawableUtils.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentChatSearchBinding((ConstraintLayout) rootView, imageView, searchResultListView, channelListView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
