/*
 * Wraps the poll "show all options" item layout, a FrameLayout root with one pollShowAllOptions
 * TextView, in a typed holder. Inflation always goes through bind, which finds the child, reports
 * it by resource name if it is absent, and otherwise returns the holder. bind can also be called
 * on a root inflated elsewhere.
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

public final class StreamUiItemPollShowAllOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pollShowAllOptions;

  private StreamUiItemPollShowAllOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pollShowAllOptions) {
    this.rootView = rootView;
    this.pollShowAllOptions = pollShowAllOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemPollShowAllOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemPollShowAllOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, so the inflater returns
    // the layout root itself. Attaching is done separately below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_item_poll_show_all_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemPollShowAllOptionsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pollShowAllOptions;
      TextView pollShowAllOptions = ViewBindings.findChildViewById(rootView, id);
      if (pollShowAllOptions == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a FrameLayout. Otherwise a ClassCastException is
      // thrown.
      return new StreamUiItemPollShowAllOptionsBinding((FrameLayout) rootView, pollShowAllOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is raised as a NullPointerException that carries the resource name rather
    // than as a null return, so a caller never gets a holder with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
