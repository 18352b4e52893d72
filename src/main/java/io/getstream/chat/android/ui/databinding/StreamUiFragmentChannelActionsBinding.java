/*
 * Binds the channel actions layout: a LinearLayout root with two TextViews about members, an
 * options LinearLayout and a RecyclerView. inflate creates the layout and hands it to bind, which
 * checks the four children in order and throws naming the first absent one; the root is also
 * exposed as channelActionsContainer.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentChannelActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking this id up.
   */
  @NonNull
  public final LinearLayout channelActionsContainer;

  @NonNull
  public final TextView channelMembersInfoTextView;

  @NonNull
  public final TextView channelMembersTextView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private StreamUiFragmentChannelActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelActionsContainer, @NonNull TextView channelMembersInfoTextView,
      @NonNull TextView channelMembersTextView, @NonNull LinearLayout optionsContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.channelActionsContainer = channelActionsContainer;
    this.channelMembersInfoTextView = channelMembersInfoTextView;
    this.channelMembersTextView = channelMembersTextView;
    this.optionsContainer = optionsContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentChannelActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentChannelActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; adding root by hand when attachToParent is true
    // keeps bind working on this layout's view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.stream_ui_fragment_channel_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiFragmentChannelActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The root cast comes first, before any id is assigned; a root that is not a LinearLayout
    // throws ClassCastException here, and id is never read on that path.
    missingId: {
      LinearLayout channelActionsContainer = (LinearLayout) rootView;

      id = R.id.channelMembersInfoTextView;
      TextView channelMembersInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelMembersInfoTextView == null) {
        break missingId;
      }

      id = R.id.channelMembersTextView;
      TextView channelMembersTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelMembersTextView == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      // optionsContainer is a LinearLayout found by id, separate from the root despite the shared
      // type.
      LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new StreamUiFragmentChannelActionsBinding((LinearLayout) rootView,
          channelActionsContainer, channelMembersInfoTextView, channelMembersTextView,
          optionsContainer, recyclerView);
    }
    // Reached only after a break, when id is the child that was not found, for example a name
    // ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
