/*
 * Binds the four views of the channel list screen layout to typed fields over a ConstraintLayout
 * root. Callers either inflate the layout with an inflate overload or pass an already inflated
 * view to bind, and both routes end in bind. bind looks up each child by id and casts it to its
 * view class. It then either builds the binding or throws an exception naming the first id it
 * could not find. Every field is final, so the binding keeps the same view instances for its whole
 * life.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView;
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.getstream.chat.android.ui.feature.search.SearchInputView;
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;

public final class StreamUiFragmentChannelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Header of the channel list.
   */
  @NonNull
  public final ChannelListHeaderView channelListHeaderView;

  /**
   * List of channels.
   */
  @NonNull
  public final ChannelListView channelListView;

  /**
   * Required child, found by its id in bind like the other three views.
   */
  @NonNull
  public final SearchInputView searchInputView;

  /**
   * List of search results.
   */
  @NonNull
  public final SearchResultListView searchResultListView;

  /**
   * Private, so instances come only from bind, and only after every child lookup has succeeded.
   */
  private StreamUiFragmentChannelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChannelListHeaderView channelListHeaderView,
      @NonNull ChannelListView channelListView, @NonNull SearchInputView searchInputView,
      @NonNull SearchResultListView searchResultListView) {
    this.rootView = rootView;
    this.channelListHeaderView = channelListHeaderView;
    this.channelListView = channelListView;
    this.searchInputView = searchInputView;
    this.searchResultListView = searchResultListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. Passing parent still
    // lets the inflater build layout params for the root. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.stream_ui_fragment_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiFragmentChannelListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, so if the header and the list are both missing, the message names
    // the header.
    missingId: {
      id = R.id.channelListHeaderView;
      ChannelListHeaderView channelListHeaderView =
          (ChannelListHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (channelListHeaderView == null) {
        break missingId;
      }

      id = R.id.channelListView;
      ChannelListView channelListView =
          (ChannelListView) ViewBindings.findChildViewById(rootView, id);
      if (channelListView == null) {
        break missingId;
      }

      id = R.id.searchInputView;
      SearchInputView searchInputView =
          (SearchInputView) ViewBindings.findChildViewById(rootView, id);
      if (searchInputView == null) {
        break missingId;
      }

      id = R.id.searchResultListView;
      SearchResultListView searchResultListView =
          (SearchResultListView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new StreamUiFragmentChannelListBinding((ConstraintLayout) rootView,
          channelListHeaderView, channelListView, searchInputView, searchResultListView);
    }
    // Reached only through a break, when id holds the lookup that failed. getResourceName turns
    // that int into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
