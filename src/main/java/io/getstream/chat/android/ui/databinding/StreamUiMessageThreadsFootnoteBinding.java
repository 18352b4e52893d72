/*
 * Gives typed access to the thread footnote layout: two pairs of user avatars, a replies label,
 * two ornament images, a bottom guideline and the container. inflate builds the tree from the
 * stream_ui_message_threads_footnote layout and then calls bind. bind resolves each child by id
 * and either builds the binding with all nine public views or throws. The fields are set once in
 * the constructor and never re-queried, so they stay tied to the tree passed to bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiMessageThreadsFootnoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLine;

  /**
   * The four avatar fields form mine and their pairs, and bind requires all four to exist in the
   * layout before a binding is returned.
   */
  @NonNull
  public final UserAvatarView firstMineUserImage;

  @NonNull
  public final UserAvatarView firstTheirUserImage;

  @NonNull
  public final UserAvatarView secondMineUserImage;

  @NonNull
  public final UserAvatarView secondTheirUserImage;

  @NonNull
  public final TextView threadRepliesButton;

  /**
   * Not searched for: bind casts the root itself into this field, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout threadsFootnoteContainer;

  @NonNull
  public final AppCompatImageView threadsOrnamentLeft;

  @NonNull
  public final AppCompatImageView threadsOrnamentRight;

  private StreamUiMessageThreadsFootnoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull UserAvatarView firstMineUserImage,
      @NonNull UserAvatarView firstTheirUserImage, @NonNull UserAvatarView secondMineUserImage,
      @NonNull UserAvatarView secondTheirUserImage, @NonNull TextView threadRepliesButton,
      @NonNull ConstraintLayout threadsFootnoteContainer,
      @NonNull AppCompatImageView threadsOrnamentLeft,
      @NonNull AppCompatImageView threadsOrnamentRight) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.firstMineUserImage = firstMineUserImage;
    this.firstTheirUserImage = firstTheirUserImage;
    this.secondMineUserImage = secondMineUserImage;
    this.secondTheirUserImage = secondTheirUserImage;
    this.threadRepliesButton = threadRepliesButton;
    this.threadsFootnoteContainer = threadsFootnoteContainer;
    this.threadsOrnamentLeft = threadsOrnamentLeft;
    this.threadsOrnamentRight = threadsOrnamentRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the inflated root carries no container layout params and
   * is not added anywhere.
   */
  @NonNull
  public static StreamUiMessageThreadsFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false so the view is not added twice. When
   * attachToParent is true, the root is added with addView before bind runs.
   */
  @NonNull
  public static StreamUiMessageThreadsFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_message_threads_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bottomLine, the four avatars, threadRepliesButton, then the two ornaments. The
   * first null in that order stops the remaining lookups.
   */
  @NonNull
  public static StreamUiMessageThreadsFootnoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomLine;
      Guideline bottomLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.firstMineUserImage;
      UserAvatarView firstMineUserImage = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (firstMineUserImage == null) {
        break missingId;
      }

      id = R.id.firstTheirUserImage;
      UserAvatarView firstTheirUserImage = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (firstTheirUserImage == null) {
        break missingId;
      }

      id = R.id.secondMineUserImage;
      UserAvatarView secondMineUserImage = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (secondMineUserImage == null) {
        break missingId;
      }

      id = R.id.secondTheirUserImage;
      UserAvatarView secondTheirUserImage = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (secondTheirUserImage == null) {
        break missingId;
      }

      id = R.id.threadRepliesButton;
      TextView threadRepliesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threadRepliesButton == null) {
        break missingId;
      }

      // No lookup here, so id keeps the threadRepliesButton value. The cast of a non-null root
      // either succeeds or throws ClassCastException, so it never produces a null that would need
      // a break.
      ConstraintLayout threadsFootnoteContainer = (ConstraintLayout) rootView;

      id = R.id.threadsOrnamentLeft;
      // The cast to AppCompatImageView throws ClassCastException, not the missing-view exception,
      // if the layout uses a different view type under this id.
      AppCompatImageView threadsOrnamentLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (threadsOrnamentLeft == null) {
        break missingId;
      }

      id = R.id.threadsOrnamentRight;
      AppCompatImageView threadsOrnamentRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (threadsOrnamentRight == null) {
        break missingId;
      }

      return new StreamUiMessageThreadsFootnoteBinding((ConstraintLayout) rootView, bottomLine,
          firstMineUserImage, firstTheirUserImage, secondMineUserImage, secondTheirUserImage,
          threadRepliesButton, threadsFootnoteContainer, threadsOrnamentLeft, threadsOrnamentRight);
    }
    // Example: if secondTheirUserImage is absent, id equals R.id.secondTheirUserImage here, and
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
