/*
 * Binds the deleted-message item layout to eight typed child views. The layout keeps the same
 * message frame as the link-attachment binding: footnote, gap view, start and end guidelines,
 * message container and both avatars. In place of that binding's message text and attachment
 * views, it has a single deleteLabel text view. inflate builds the tree and passes its root to
 * bind, which checks the eight IDs in a fixed order. bind throws a NullPointerException naming the
 * first absent ID, and otherwise returns a binding whose fields never change.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemMessageDeletedBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; each child field was found by searching beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final FootnoteView footnote;

  @NonNull
  public final GapView gapView;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final UserAvatarView userAvatarMineView;

  @NonNull
  public final UserAvatarView userAvatarView;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private StreamUiItemMessageDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteLabel, @NonNull FootnoteView footnote, @NonNull GapView gapView,
      @NonNull Guideline marginEnd, @NonNull Guideline marginStart,
      @NonNull LinearLayout messageContainer, @NonNull UserAvatarView userAvatarMineView,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.deleteLabel = deleteLabel;
    this.footnote = footnote;
    this.gapView = gapView;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.messageContainer = messageContainer;
    this.userAvatarMineView = userAvatarMineView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemMessageDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemMessageDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs, while
    // the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.stream_ui_item_message_deleted, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent true requires a non-null parent; a later
      // bind failure leaves the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemMessageDeletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported: with deleteLabel and userAvatarView both
      // absent, the message names deleteLabel, since it is checked first and the block is left
      // there.
      id = R.id.deleteLabel;
      TextView deleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.footnote;
      FootnoteView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.gapView;
      GapView gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      // The guidelines are required like any other child, so a layout that drops either one fails
      // at this point.
      id = R.id.marginEnd;
      Guideline marginEnd = ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStart = ViewBindings.findChildViewById(rootView, id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // Both avatar views must be present in the layout, even though the two are separate views
      // with different IDs.
      id = R.id.userAvatarMineView;
      UserAvatarView userAvatarMineView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarMineView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new StreamUiItemMessageDeletedBinding((ConstraintLayout) rootView, deleteLabel,
          footnote, gapView, marginEnd, marginStart, messageContainer, userAvatarMineView,
          userAvatarView);
    }
    // getResourceName turns the int ID left by the break into its full package:type/entry name, so
    // a missing gapView gives a message ending in id/gapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
