/*
 * Wraps a one-view layout whose root is an ImageView. bind only rejects null and casts, and the
 * inflate overloads inflate the layout unattached, add it to parent on request, and return the
 * binding of the new root.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageComposerDefaultCenterOverlapFloatingLockedBinding implements
    ViewBinding {
  @NonNull
  private final ImageView rootView;

  private StreamUiMessageComposerDefaultCenterOverlapFloatingLockedBinding(
      @NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingLockedBinding bind(
      @NonNull View rootView) {
    // Rejects null with a NullPointerException carrying the name "rootView". Any view that is not
    // an ImageView triggers ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamUiMessageComposerDefaultCenterOverlapFloatingLockedBinding((ImageView) rootView);
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingLockedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingLockedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attachment happens through addView
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_message_composer_default_center_overlap_floating_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
