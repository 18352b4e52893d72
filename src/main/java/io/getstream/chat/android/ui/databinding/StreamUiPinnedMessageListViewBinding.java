/*
 * Binds the pinned message list layout, which is inflated straight into a container the caller
 * supplies rather than into a root of its own. inflate adds the layout's children to parent and
 * then binds parent itself, so the binding's root is the caller's view. bind finds the empty-state
 * container, image, title and description, and the RecyclerView, by id. It returns a complete
 * binding or throws for the first view it cannot find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiPinnedMessageListViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller supplied, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyDescriptionTextView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final RecyclerView pinnedMessageListRecyclerView;

  private StreamUiPinnedMessageListViewBinding(@NonNull View rootView,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyDescriptionTextView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTitleTextView,
      @NonNull RecyclerView pinnedMessageListRecyclerView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyDescriptionTextView = emptyDescriptionTextView;
    this.emptyImage = emptyImage;
    this.emptyTitleTextView = emptyTitleTextView;
    this.pinnedMessageListRecyclerView = pinnedMessageListRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated content to parent, so binding parent afterwards
   * searches the newly added children.
   */
  @NonNull
  public static StreamUiPinnedMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not block null at runtime. A null parent is
    // therefore rejected here with an exception named after the argument, before inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_ui_pinned_message_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StreamUiPinnedMessageListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order: emptyContainer, emptyDescriptionTextView, emptyImage, emptyTitleTextView,
    // pinnedMessageListRecyclerView. Lookups after the first failure do not run.
    missingId: {
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyDescriptionTextView;
      TextView emptyDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.pinnedMessageListRecyclerView;
      RecyclerView pinnedMessageListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessageListRecyclerView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root, unlike the bindings
      // that cast to a layout class.
      return new StreamUiPinnedMessageListViewBinding(rootView, emptyContainer,
          emptyDescriptionTextView, emptyImage, emptyTitleTextView, pinnedMessageListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
