/*
 * Binds the stream_ui_item_poll_close layout, a FrameLayout with one required TextView child named
 * pollClose; inflate creates the tree and bind looks that child up by id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

/**
 * Holds the FrameLayout root and its pollClose text; created only through the static factories.
 */
public final class StreamUiItemPollCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pollClose;

  private StreamUiItemPollCloseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pollClose) {
    this.rootView = rootView;
    this.pollClose = pollClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemPollCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemPollCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_item_poll_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemPollCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, id always equals R.id.pollClose whenever the block is exited.
    missingId: {
      id = R.id.pollClose;
      TextView pollClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pollClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the layout's top element, or this cast throws
      // ClassCastException.
      return new StreamUiItemPollCloseBinding((FrameLayout) rootView, pollClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
