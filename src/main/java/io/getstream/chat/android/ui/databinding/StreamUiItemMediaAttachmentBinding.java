/*
 * Binds the media-attachment item layout: inflate builds the view tree and hands its root to bind.
 * bind looks up six child views by ID and fails with a NullPointerException that names the first
 * one it cannot find. Unlike the other bindings here, one field, mediaContainer, is not looked up
 * at all but is the root view itself, so mediaContainer and getRoot return the same object. All
 * fields are final and set once, in the private constructor.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemMediaAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it, so no ID
   * check guards it.
   */
  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ImageView mediaImageView;

  @NonNull
  public final CardView playButtonCardView;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView userAvatarCardView;

  @NonNull
  public final UserAvatarView userAvatarView;

  /**
   * Private, so instances come only from bind, after each looked-up child has been checked for
   * null.
   */
  private StreamUiItemMediaAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mediaContainer, @NonNull ImageView mediaImageView,
      @NonNull CardView playButtonCardView, @NonNull ImageView playButtonImageView,
      @NonNull ProgressBar progressBar, @NonNull CardView userAvatarCardView,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.mediaImageView = mediaImageView;
    this.playButtonCardView = playButtonCardView;
    this.playButtonImageView = playButtonImageView;
    this.progressBar = progressBar;
    this.userAvatarCardView = userAvatarCardView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params, because nothing is passed as parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.stream_ui_item_media_attachment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since the root is added to it here
      // by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemMediaAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // The root itself serves as the media container, and this cast runs before any lookup, so a
      // root of another type throws ClassCastException before any missing child could be reported.
      ConstraintLayout mediaContainer = (ConstraintLayout) rootView;

      // From here id follows each lookup so that a break reports it; the root cast above never
      // sets id, so only the six children can be named in the error.
      id = R.id.mediaImageView;
      ImageView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

      id = R.id.playButtonCardView;
      CardView playButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonCardView == null) {
        break missingId;
      }

      id = R.id.playButtonImageView;
      ImageView playButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userAvatarCardView;
      CardView userAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarCardView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // The root goes in twice: once as rootView and once, already cast, as mediaContainer.
      return new StreamUiItemMediaAttachmentBinding((ConstraintLayout) rootView, mediaContainer,
          mediaImageView, playButtonCardView, playButtonImageView, progressBar, userAvatarCardView,
          userAvatarView);
    }
    // For example, if only progressBar is absent, the message ends in id/progressBar, because the
    // first three lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
