/*
 * Wraps the poll results item layout, a FrameLayout root with a single pollResults TextView, in a
 * typed holder. Both inflate overloads inflate the layout and then call bind, which checks for the
 * child and builds the holder. A caller that already has the root view can call bind on it
 * directly.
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

public final class StreamUiItemPollResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pollResults;

  private StreamUiItemPollResultsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pollResults) {
    this.rootView = rootView;
    this.pollResults = pollResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemPollResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemPollResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_poll_results, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemPollResultsBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pollResults;
      TextView pollResults = ViewBindings.findChildViewById(rootView, id);
      if (pollResults == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when the
      // root of another layout is passed in.
      return new StreamUiItemPollResultsBinding((FrameLayout) rootView, pollResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
