/*
 * Maps the stream_ui_item_message_giphy layout onto sixteen typed child fields plus a
 * ConstraintLayout root. inflate always produces the view tree and hands it to bind, which fetches
 * each child by id in declaration order and casts it to its widget type. Only when all sixteen are
 * found does bind call the private constructor, so every public field is non-null for the life of
 * the instance. A missing id ends binding with a NullPointerException carrying that id's resource
 * name; a view of the wrong type ends it with ClassCastException.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.FootnoteView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.GapView;

public final class StreamUiItemMessageGiphyBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is cast only at construction time, after every
   * lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FootnoteView footnote;

  @NonNull
  public final GapView gapView;

  @NonNull
  public final ImageView giphyIconImageView;

  @NonNull
  public final TextView giphyLabelTextView;

  @NonNull
  public final ShapeableImageView giphyPreview;

  @NonNull
  public final TextView giphyQueryTextView;

  /**
   * Typed as plain View, as are both vertical dividers, so bind stores them without any cast.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView shuffleButton;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private StreamUiItemMessageGiphyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull MaterialCardView cardView,
      @NonNull FootnoteView footnote, @NonNull GapView gapView,
      @NonNull ImageView giphyIconImageView, @NonNull TextView giphyLabelTextView,
      @NonNull ShapeableImageView giphyPreview, @NonNull TextView giphyQueryTextView,
      @NonNull View horizontalDivider, @NonNull ProgressBar loadingProgressBar,
      @NonNull Guideline marginEnd, @NonNull Guideline marginStart, @NonNull TextView sendButton,
      @NonNull TextView shuffleButton, @NonNull View verticalDivider1,
      @NonNull View verticalDivider2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.footnote = footnote;
    this.gapView = gapView;
    this.giphyIconImageView = giphyIconImageView;
    this.giphyLabelTextView = giphyLabelTextView;
    this.giphyPreview = giphyPreview;
    this.giphyQueryTextView = giphyQueryTextView;
    this.horizontalDivider = horizontalDivider;
    this.loadingProgressBar = loadingProgressBar;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
    this.sendButton = sendButton;
    this.shuffleButton = shuffleButton;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemMessageGiphyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemMessageGiphyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own root, since inflate would return the
    // parent if it attached. addView below attaches explicitly when asked.
    View root = inflater.inflate(R.layout.stream_ui_item_message_giphy, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemMessageGiphyBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; after a break, it is the first one that
    // failed.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any break jumps past the return to the
    // throw, and the sixteen lookups always run in this order.
    missingId: {
      id = R.id.cancelButton;
      // A view found under this id but of another type makes the cast throw ClassCastException
      // instead of reaching the missing-id path.
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.footnote;
      FootnoteView footnote = (FootnoteView) ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.gapView;
      GapView gapView = (GapView) ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.giphyIconImageView;
      ImageView giphyIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giphyIconImageView == null) {
        break missingId;
      }

      id = R.id.giphyLabelTextView;
      TextView giphyLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giphyLabelTextView == null) {
        break missingId;
      }

      id = R.id.giphyPreview;
      ShapeableImageView giphyPreview =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (giphyPreview == null) {
        break missingId;
      }

      id = R.id.giphyQueryTextView;
      TextView giphyQueryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giphyQueryTextView == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      // No cast is needed because the field's type is View, so any view with this id is accepted.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.marginEnd;
      // Guideline is a ConstraintLayout helper view, so it is found by id like any other child.
      Guideline marginEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.marginStart;
      Guideline marginStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginStart == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      TextView shuffleButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.verticalDivider1;
      View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = R.id.verticalDivider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here. A root of another type therefore
      // fails with ClassCastException even after all sixteen children are found.
      return new StreamUiItemMessageGiphyBinding((ConstraintLayout) rootView, cancelButton, cardView,
          footnote, gapView, giphyIconImageView, giphyLabelTextView, giphyPreview,
          giphyQueryTextView, horizontalDivider, loadingProgressBar, marginEnd, marginStart,
          sendButton, shuffleButton, verticalDivider1, verticalDivider2);
    }
    // Example: if both sendButton and shuffleButton are absent, the first twelve lookups pass and
    // the break occurs at sendButton. The message then ends in a name of the form
    // package:id/sendButton, and shuffleButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
