/*
 * Wraps the date divider item layout, a FrameLayout root whose one required child is the dateLabel
 * text view. Both inflate overloads end in bind, which looks that child up and throws a
 * NullPointerException naming its ID if it is absent, so a constructed binding never holds a null
 * view.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemDateDividerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView dateLabel;

  private StreamUiItemDateDividerBinding(FrameLayout rootView, TextView dateLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's FrameLayout root, because the cast below throws
   * ClassCastException for any other root type.
   */
  public static StreamUiItemDateDividerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }
      return new StreamUiItemDateDividerBinding((FrameLayout) rootView, dateLabel);
    }
    // Reached only through the break, with id still holding R.id.dateLabel, so the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StreamUiItemDateDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StreamUiItemDateDividerBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_date_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
