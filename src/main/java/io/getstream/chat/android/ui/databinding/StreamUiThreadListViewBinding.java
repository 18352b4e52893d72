/*
 * Binds the thread list layout: an empty-state group (container, image, text), a progress bar, the
 * thread recycler view and an unread banner, each exposed as a final field. bind looks the six
 * views up one by one under the given root and throws as soon as one is missing, naming its
 * resource. inflate first adds the layout into the parent and then binds against that parent,
 * which becomes the root. The layout must keep all six IDs for bind to succeed.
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

public final class StreamUiThreadListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView threadListRecyclerView;

  @NonNull
  public final TextView unreadThreadsBannerTextView;

  private StreamUiThreadListViewBinding(@NonNull View rootView,
      @NonNull LinearLayout emptyContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView threadListRecyclerView, @NonNull TextView unreadThreadsBannerTextView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyTextView = emptyTextView;
    this.progressBar = progressBar;
    this.threadListRecyclerView = threadListRecyclerView;
    this.unreadThreadsBannerTextView = unreadThreadsBannerTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiThreadListViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the labeled block knows which ID failed;
    // with emptyImage missing, the sequence stops at the second step and the message names
    // emptyImage, even if later views are also missing.
    int id;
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

      id = R.id.emptyTextView;
      TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.threadListRecyclerView;
      RecyclerView threadListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (threadListRecyclerView == null) {
        break missingId;
      }

      id = R.id.unreadThreadsBannerTextView;
      TextView unreadThreadsBannerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadThreadsBannerTextView == null) {
        break missingId;
      }

      // Every lookup succeeded, so none of the fields marked @NonNull can hold null.
      return new StreamUiThreadListViewBinding(rootView, emptyContainer, emptyImage, emptyTextView,
          progressBar, threadListRecyclerView, unreadThreadsBannerTextView);
    }
    // Only reached through a break; the labeled block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiThreadListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards explicitly because @NonNull is a lint hint, not a run-time check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout into parent; bind then searches parent, which is what getRoot will
    // return.
    inflater.inflate(R.layout.stream_ui_thread_list_view, parent);
    return bind(parent);
  }
}
