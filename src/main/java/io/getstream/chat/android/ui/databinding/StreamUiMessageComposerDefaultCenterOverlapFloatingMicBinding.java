/*
 * Wraps a layout consisting of one ImageView and no looked-up children. bind checks the root for
 * null and casts it, and each inflate overload inflates detached, adds the root to parent when
 * asked, and binds it.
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

public final class StreamUiMessageComposerDefaultCenterOverlapFloatingMicBinding implements
    ViewBinding {
  @NonNull
  private final ImageView rootView;

  private StreamUiMessageComposerDefaultCenterOverlapFloatingMicBinding(
      @NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingMicBinding bind(
      @NonNull View rootView) {
    // A missing root fails here with a NullPointerException named "rootView"; a root of another
    // view type fails the ImageView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamUiMessageComposerDefaultCenterOverlapFloatingMicBinding((ImageView) rootView);
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingMicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingMicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attaching happens only through
    // addView below. That call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_message_composer_default_center_overlap_floating_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
