/*
 * Wraps a layout whose root is a FrameLayout with no named children. bind only checks for null and
 * casts the root, and the inflate overloads create the layout and optionally add it to a parent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageComposerAttachmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StreamUiMessageComposerAttachmentContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerAttachmentContainerBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException named "rootView". A non-null root that is not a
    // FrameLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamUiMessageComposerAttachmentContainerBinding((FrameLayout) rootView);
  }

  @NonNull
  public static StreamUiMessageComposerAttachmentContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMessageComposerAttachmentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and attaching happens
    // separately below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_message_composer_attachment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
