/*
 * Binds the scroll button layout into an existing container. inflate merges the layout's views
 * into parent, and bind then uses parent as the root to find the floating action button and the
 * unread count label. A missing view ends bind with an exception naming its id, so a returned
 * binding always has both fields set.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.getstream.chat.android.ui.R;

public final class StreamUiScrollButtonViewBinding implements ViewBinding {
  /**
   * Holds the caller's container, because inflate binds parent rather than a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton scrollActionButton;

  @NonNull
  public final TextView unreadCountTextView;

  private StreamUiScrollButtonViewBinding(@NonNull View rootView,
      @NonNull FloatingActionButton scrollActionButton, @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.scrollActionButton = scrollActionButton;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a non-null root attaches the content to parent, so binding parent afterwards
   * finds those new children.
   */
  @NonNull
  public static StreamUiScrollButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed despite @NonNull: without it a null parent would make the layout inflate detached,
    // and bind would receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_ui_scroll_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StreamUiScrollButtonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The button is checked before the label, so when both are missing the message names
    // scrollActionButton.
    missingId: {
      id = R.id.scrollActionButton;
      FloatingActionButton scrollActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (scrollActionButton == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      return new StreamUiScrollButtonViewBinding(rootView, scrollActionButton, unreadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
