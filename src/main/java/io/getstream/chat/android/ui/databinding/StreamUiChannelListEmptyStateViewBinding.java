/*
 * Binds a layout whose root is itself a single TextView, so there are no child IDs to look up and
 * the binding exposes only that root. Both inflate overloads inflate the layout detached,
 * optionally add it to parent, and bind it.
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

public final class StreamUiChannelListEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StreamUiChannelListEmptyStateViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelListEmptyStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiChannelListEmptyStateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_channel_list_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiChannelListEmptyStateViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is the only input rejected
    // here, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails this cast.
    return new StreamUiChannelListEmptyStateViewBinding((TextView) rootView);
  }
}
