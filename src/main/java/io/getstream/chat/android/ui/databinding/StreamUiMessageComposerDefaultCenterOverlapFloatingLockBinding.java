/*
 * Wraps a layout made of a single ImageView with no child views to look up. bind null-checks and
 * casts the root, and the inflate overloads create it, optionally add it to a parent, then bind
 * it.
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

public final class StreamUiMessageComposerDefaultCenterOverlapFloatingLockBinding implements
    ViewBinding {
  @NonNull
  private final ImageView rootView;

  private StreamUiMessageComposerDefaultCenterOverlapFloatingLockBinding(
      @NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingLockBinding bind(
      @NonNull View rootView) {
    // A null root throws a NullPointerException named "rootView", and a root that is not an
    // ImageView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamUiMessageComposerDefaultCenterOverlapFloatingLockBinding((ImageView) rootView);
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingLockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingLockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false. When attachToParent is true the root is
    // added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.stream_ui_message_composer_default_center_overlap_floating_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
