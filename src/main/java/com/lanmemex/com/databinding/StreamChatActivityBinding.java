/*
 * Holds the views of the stream_chat_activity layout: a root ConstraintLayout with a message list
 * header, a message list and a message composer. Callers either inflate the layout through one of
 * the inflate overloads, which end in bind, or pass an already inflated root to bind. bind finds
 * each child by id and hands them to the constructor, which stores them in public final fields for
 * the screen to configure.
 */
package com.lanmemex.com.databinding;

import com.lanmemex.com.R;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

public final class StreamChatActivityBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MessageComposerView messageComposerView;

  @NonNull
  public final MessageListHeaderView messageListHeaderView;

  @NonNull
  public final MessageListView messageListView;

  public StreamChatActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageComposerView messageComposerView,
      @NonNull MessageListHeaderView messageListHeaderView,
      @NonNull MessageListView messageListView) {
    this.rootView = rootView;
    this.messageComposerView = messageComposerView;
    this.messageListHeaderView = messageListHeaderView;
    this.messageListView = messageListView;
  }
@NonNull @Override
public final View getRoot() { return rootView; }


  @NonNull
  public static StreamChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind receives the
    // layout root rather than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stream_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatActivityBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so a layout whose root is another view type throws
    // ClassCastException here.
    return new StreamChatActivityBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.messageComposerView),
        ViewBindings.findChildViewById(rootView, R.id.messageListHeaderView),
        ViewBindings.findChildViewById(rootView, R.id.messageListView));
  }
}
