/*
 * Binds a FrameLayout-rooted layout that contains one TextView, holdToRecordText. bind casts the
 * root to FrameLayout and finds the text view beneath it, throwing with its resource name if it is
 * absent. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * then bind the inflated root.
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

public final class StreamUiMessageComposerDefaultCenterOverlapFloatingHoldBinding implements
    ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView holdToRecordText;

  private StreamUiMessageComposerDefaultCenterOverlapFloatingHoldBinding(
      @NonNull FrameLayout rootView, @NonNull TextView holdToRecordText) {
    this.rootView = rootView;
    this.holdToRecordText = holdToRecordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingHoldBinding bind(
      @NonNull View rootView) {
    int id;
    // There is a single lookup; on null the block is left and id still holds R.id.holdToRecordText
    // for the message below.
    missingId: {
      id = R.id.holdToRecordText;
      TextView holdToRecordText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holdToRecordText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout because getRoot returns that type; any other root type
      // raises ClassCastException here.
      return new StreamUiMessageComposerDefaultCenterOverlapFloatingHoldBinding((FrameLayout) rootView, holdToRecordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingHoldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapFloatingHoldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout parameters. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.stream_ui_message_composer_default_center_overlap_floating_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
