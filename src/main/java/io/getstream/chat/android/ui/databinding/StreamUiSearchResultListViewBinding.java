/*
 * Gives typed access to the search result list layout, which is inflated directly into a caller's
 * container. inflate adds the layout's views to parent and binds parent as the root. bind then
 * resolves the empty-state container, image and label, the progress bar, the info bar and the
 * result RecyclerView by id. The result is either a binding with all six children or an exception
 * naming the first missing one.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiSearchResultListViewBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's container passed to inflate, not a view this layout
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchInfoBar;

  @NonNull
  public final RecyclerView searchListView;

  private StreamUiSearchResultListViewBinding(@NonNull View rootView,
      @NonNull LinearLayout emptyContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptyLabel, @NonNull ProgressBar progressBar,
      @NonNull TextView searchInfoBar, @NonNull RecyclerView searchListView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyLabel = emptyLabel;
    this.progressBar = progressBar;
    this.searchInfoBar = searchInfoBar;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Two-argument inflate with a non-null root attaches the layout's views to parent, which then
   * serves as the root for bind.
   */
  @NonNull
  public static StreamUiSearchResultListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at runtime. Without this check, inflate would
    // produce a detached view and bind would be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_ui_search_result_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StreamUiSearchResultListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order: emptyContainer, emptyImage, emptyLabel, progressBar, searchInfoBar,
    // searchListView. Lookups after the first failure do not run.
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

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchInfoBar;
      TextView searchInfoBar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchInfoBar == null) {
        break missingId;
      }

      id = R.id.searchListView;
      // The list is checked last, so a layout lacking only the list fails after the five other
      // children were found.
      RecyclerView searchListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      return new StreamUiSearchResultListViewBinding(rootView, emptyContainer, emptyImage,
          emptyLabel, progressBar, searchInfoBar, searchListView);
    }
    // Example: with progressBar absent, id still equals R.id.progressBar, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
