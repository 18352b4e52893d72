/*
 * Binds the stream_ui_item_poll_answer layout, a ConstraintLayout whose children include two
 * UserAvatarViews, a Barrier, a check image, option and votes texts and a LinearProgressIndicator.
 * It keeps the option row binding's check, option and votes names and adds the avatar, barrier and
 * progress views. inflate builds the tree and delegates to bind, which resolves the seven children
 * by id in order. A missing child makes bind throw a NullPointerException naming the first one
 * absent, and the constructor runs only when all seven are found.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

/**
 * Instances come only from inflate or bind and keep direct references to the views of one answer
 * row.
 */
public final class StreamUiItemPollAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView avatarFirstVote;

  @NonNull
  public final UserAvatarView avatarSecondVote;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatTextView option;

  @NonNull
  public final AppCompatTextView votes;

  /**
   * Typed as the Material LinearProgressIndicator, so the layout element with this id must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final LinearProgressIndicator votesPercentage;

  private StreamUiItemPollAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView avatarFirstVote, @NonNull UserAvatarView avatarSecondVote,
      @NonNull Barrier barrier, @NonNull AppCompatImageView check, @NonNull AppCompatTextView option,
      @NonNull AppCompatTextView votes, @NonNull LinearProgressIndicator votesPercentage) {
    this.rootView = rootView;
    this.avatarFirstVote = avatarFirstVote;
    this.avatarSecondVote = avatarSecondVote;
    this.barrier = barrier;
    this.check = check;
    this.option = option;
    this.votes = votes;
    this.votesPercentage = votesPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemPollAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemPollAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attaching, when
    // requested, is a separate addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.stream_ui_item_poll_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, such as a reused view; nothing is inflated here.
   */
  @NonNull
  public static StreamUiItemPollAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Avatar views are looked up first and the progress indicator last; the first null leaves its
    // id in the variable, so a layout missing both barrier and votesPercentage reports only
    // barrier.
    missingId: {
      id = R.id.avatarFirstVote;
      UserAvatarView avatarFirstVote = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFirstVote == null) {
        break missingId;
      }

      id = R.id.avatarSecondVote;
      UserAvatarView avatarSecondVote = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarSecondVote == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatTextView option = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.votes;
      AppCompatTextView votes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      id = R.id.votesPercentage;
      LinearProgressIndicator votesPercentage = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (votesPercentage == null) {
        break missingId;
      }

      // All seven children have been found; passing them in constructor order matters because
      // option and votes share a type and a swap would still compile.
      return new StreamUiItemPollAnswerBinding((ConstraintLayout) rootView, avatarFirstVote,
          avatarSecondVote, barrier, check, option, votes, votesPercentage);
    }
    // Turns the failing id into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
