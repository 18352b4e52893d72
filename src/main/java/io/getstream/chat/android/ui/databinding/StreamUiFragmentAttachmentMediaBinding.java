/*
 * Binds the media attachment layout: a ConstraintLayout root with an empty placeholder, an
 * included permission view, a media file list and a progress bar. inflate builds the layout and
 * passes it to bind, which checks each required child in a fixed order and throws naming the first
 * absent one.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentAttachmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyPlaceholderTextView;

  /**
   * The root itself; bind casts rootView rather than searching for an id, so rootView and
   * galleryContainer are one object.
   */
  @NonNull
  public final ConstraintLayout galleryContainer;

  @NonNull
  public final StreamUiAttachmentPermissionViewBinding grantPermissionsInclude;

  @NonNull
  public final RecyclerView mediaFileRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private StreamUiFragmentAttachmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyPlaceholderTextView, @NonNull ConstraintLayout galleryContainer,
      @NonNull StreamUiAttachmentPermissionViewBinding grantPermissionsInclude,
      @NonNull RecyclerView mediaFileRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyPlaceholderTextView = emptyPlaceholderTextView;
    this.galleryContainer = galleryContainer;
    this.grantPermissionsInclude = grantPermissionsInclude;
    this.mediaFileRecyclerView = mediaFileRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Four lookups can fail: emptyPlaceholderTextView, grantPermissionsInclude,
   * mediaFileRecyclerView and progressBar, tried in that order. If both the list and the progress
   * bar are missing, only the list's id is reported.
   */
  @NonNull
  public static StreamUiFragmentAttachmentMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.emptyPlaceholderTextView;
      TextView emptyPlaceholderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholderTextView == null) {
        break missingId;
      }

      // No lookup here, so id keeps its previous value, and a cast failure throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout galleryContainer = (ConstraintLayout) rootView;

      id = R.id.grantPermissionsInclude;
      View grantPermissionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      // Wrapped in its own binding so callers reach the permission view's children through
      // grantPermissionsInclude.
      StreamUiAttachmentPermissionViewBinding binding_grantPermissionsInclude = StreamUiAttachmentPermissionViewBinding.bind(grantPermissionsInclude);

      id = R.id.mediaFileRecyclerView;
      RecyclerView mediaFileRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaFileRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new StreamUiFragmentAttachmentMediaBinding((ConstraintLayout) rootView,
          emptyPlaceholderTextView, galleryContainer, binding_grantPermissionsInclude,
          mediaFileRecyclerView, progressBar);
    }
    // id holds the failed identifier, and its resource name appears in the message in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiFragmentAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached, which keeps root as this
    // layout's view; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
