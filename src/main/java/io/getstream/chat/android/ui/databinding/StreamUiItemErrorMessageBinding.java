/*
 * Wraps the error message item layout, whose root is itself the only bound view. bind checks only
 * that the root is non-null and casts it, so getRoot and messageTextView return the very same
 * TextView object.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemErrorMessageBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView messageTextView;

  private StreamUiItemErrorMessageBinding(TextView rootView, TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static StreamUiItemErrorMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the message text view and the root are one object. A root
    // of any other type fails here with ClassCastException.
    TextView messageTextView = (TextView) rootView;

    return new StreamUiItemErrorMessageBinding((TextView) rootView, messageTextView);
  }

  public static StreamUiItemErrorMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StreamUiItemErrorMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
