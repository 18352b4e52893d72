/*
 * Wraps the channel option item layout, whose root is itself a TextView, so binding needs no child
 * lookups. Both inflate overloads inflate the layout and pass the root to bind, which null-checks
 * and casts it; getRoot returns that TextView.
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

public final class StreamUiChannelOptionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StreamUiChannelOptionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelOptionItemBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so without this check the binding could hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new StreamUiChannelOptionItemBinding((TextView) rootView);
  }

  @NonNull
  public static StreamUiChannelOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiChannelOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params but returns
    // the root itself, which bind needs.
    View root = inflater.inflate(R.layout.stream_ui_channel_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
