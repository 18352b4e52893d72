/*
 * Wraps the inflated stream_ui_item_thread_divider layout, whose root is itself a TextView, in a
 * holder that exposes that one view under two names. Both inflate overloads funnel into bind,
 * which only checks for null and casts, so no child lookup can fail here.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemThreadDividerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView threadSeparatorLabel;

  private StreamUiItemThreadDividerBinding(@NonNull TextView rootView,
      @NonNull TextView threadSeparatorLabel) {
    this.rootView = rootView;
    this.threadSeparatorLabel = threadSeparatorLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemThreadDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the inflater has no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemThreadDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the inflated root is
    // still what gets returned; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_thread_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemThreadDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // threadSeparatorLabel and rootView end up as the same object, and a root of another type
    // fails here with ClassCastException.
    TextView threadSeparatorLabel = (TextView) rootView;

    return new StreamUiItemThreadDividerBinding((TextView) rootView, threadSeparatorLabel);
  }
}
