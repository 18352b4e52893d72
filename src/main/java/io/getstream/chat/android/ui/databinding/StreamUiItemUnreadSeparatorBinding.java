/*
 * Binds the stream_ui_item_unread_separator layout, a FrameLayout root that must contain one
 * TextView with the unreadSeparatorLabel id. bind finds that view and wraps it together with the
 * root, throwing with the id's resource name when the view is absent. inflate only prepares the
 * view tree for bind.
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

public final class StreamUiItemUnreadSeparatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView unreadSeparatorLabel;

  private StreamUiItemUnreadSeparatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView unreadSeparatorLabel) {
    this.rootView = rootView;
    this.unreadSeparatorLabel = unreadSeparatorLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemUnreadSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemUnreadSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_unread_separator, parent, false);
    // This is the only place parent is dereferenced, so a null parent with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemUnreadSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block sends a miss to the shared error path, with id
    // set to the label's resource.
    missingId: {
      id = R.id.unreadSeparatorLabel;
      TextView unreadSeparatorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadSeparatorLabel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when the label was found.
      return new StreamUiItemUnreadSeparatorBinding((FrameLayout) rootView,
          unreadSeparatorLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
