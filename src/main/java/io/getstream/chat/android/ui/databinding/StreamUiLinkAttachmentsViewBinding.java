/*
 * Binds the stream_ui_link_attachments_view layout, a ConstraintLayout root, to a holder with
 * seven typed child views: text fields, two FrameLayout containers, an image and a progress bar.
 * bind looks each one up by id in a fixed order. The first missing id stops the search and becomes
 * the exception message, and only a complete set yields a holder. Both inflate overloads create
 * the tree and hand it to bind, so the same checks apply whether the view came from inflation or
 * from elsewhere.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiLinkAttachmentsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameLayout labelContainer;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final FrameLayout linkPreviewContainer;

  @NonNull
  public final ImageView linkPreviewImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private StreamUiLinkAttachmentsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout labelContainer,
      @NonNull TextView labelTextView, @NonNull FrameLayout linkPreviewContainer,
      @NonNull ImageView linkPreviewImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.labelContainer = labelContainer;
    this.labelTextView = labelTextView;
    this.linkPreviewContainer = linkPreviewContainer;
    this.linkPreviewImageView = linkPreviewImageView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiLinkAttachmentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiLinkAttachmentsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the returned root is the inflated layout, not the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stream_ui_link_attachments_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiLinkAttachmentsViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first and breaks on null, so after the block id holds exactly the id
    // that failed.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      // The cast expects the view with this id to be a FrameLayout. A view of another type throws
      // ClassCastException rather than the missing-view error.
      FrameLayout labelContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.linkPreviewContainer;
      FrameLayout linkPreviewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewContainer == null) {
        break missingId;
      }

      id = R.id.linkPreviewImageView;
      ImageView linkPreviewImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All seven lookups passed, so every field is non-null as its annotation promises.
      return new StreamUiLinkAttachmentsViewBinding((ConstraintLayout) rootView,
          descriptionTextView, labelContainer, labelTextView, linkPreviewContainer,
          linkPreviewImageView, progressBar, titleTextView);
    }
    // If progressBar is missing, for instance, the message reads "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
