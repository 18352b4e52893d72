/*
 * Holds typed references to the four views of the mention list layout: an empty-state container,
 * its image and label, and a RecyclerView. bind looks each one up beneath a given root and stops
 * at the first one missing, throwing with that view's resource name. inflate adds the layout's
 * views into a required parent and then binds that parent. The constructor is private, so
 * instances come only from bind or inflate, and callers then read the public fields.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMentionListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView mentionListRecyclerView;

  private StreamUiMentionListViewBinding(@NonNull View rootView,
      @NonNull LinearLayout emptyContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptyLabel, @NonNull RecyclerView mentionListRecyclerView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyLabel = emptyLabel;
    this.mentionListRecyclerView = mentionListRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMentionListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup returns null and the block is left, id
    // still names the view that failed. For example, with emptyImage absent, the block exits at
    // the second check and the message ends with the resource name for R.id.emptyImage.
    missingId: {
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.mentionListRecyclerView;
      RecyclerView mentionListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mentionListRecyclerView == null) {
        break missingId;
      }

      // This is reached only when all four lookups found a view. The casts above assume each id
      // refers to a view of the declared type, and a ClassCastException is thrown otherwise.
      return new StreamUiMentionListViewBinding(rootView, emptyContainer, emptyImage, emptyLabel,
          mentionListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiMentionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is mandatory despite @Nullable, because the layout is inflated straight into it and
    // it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // itself for the ids.
    inflater.inflate(R.layout.stream_ui_mention_list_view, parent);
    return bind(parent);
  }
}
