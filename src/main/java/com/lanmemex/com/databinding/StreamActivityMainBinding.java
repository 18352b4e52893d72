/*
 * Binds the stream_activity_main layout: a RelativeLayout root with a ChannelListView from the
 * Stream chat UI library, a new-message icon and a ProgressBar. The two-argument inflate does the
 * inflating and all the id lookups itself. The three-argument inflate calls it and then attaches
 * the root to parent when asked. There is no separate bind method, so this binding can only be
 * made by inflating the layout.
 */
package com.lanmemex.com.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.lanmemex.com.R;

import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;

public final class StreamActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChannelListView channelListView;

  @NonNull
  public final ImageView newMessage;

  @NonNull
  public final ProgressBar progress;

  public StreamActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ChannelListView channelListView, @NonNull ImageView newMessage,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.channelListView = channelListView;
    this.newMessage = newMessage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attachment is always off here, so the inflater returns the RelativeLayout that the
    // constructor call casts. The optional attaching happens in the three-argument overload.
    View root = inflater.inflate(R.layout.stream_activity_main, parent, false);
    int id;
    missingId: {
      id = R.id.channelListView;
      // The explicit cast sits on the lookup result, so a view of another class at this id throws
      // ClassCastException before the null check.
      ChannelListView channelListView = (ChannelListView) ViewBindings.findChildViewById(root, id);
      if (channelListView == null) {
        break missingId;
      }

      id = R.id.newMessage;
      ImageView newMessage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      // bind requires a view at R.id.searchView that is an EditText. If it is missing, binding
      // fails with the exception below, just as for the three stored views.
      id = R.id.searchView;
      EditText searchView = (EditText) ViewBindings.findChildViewById(root, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; only the root and three of the found views are
      // passed on.
      return new StreamActivityMainBinding((RelativeLayout) root, channelListView, newMessage,
          progress);
    }
    // id holds the value of the failed lookup. For example, without searchView the message ends in
    // id/searchView.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  /** Inflates R.layout.stream_activity_main, adding it to parent when attachToParent is set. */
  @NonNull
  public static StreamActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // All the checks run in the two-argument call before anything is attached. A missing view
    // therefore throws before parent is changed.
    StreamActivityMainBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Adds the stored root rather than re-inflating; with attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
