/*
 * Turns the stream_ui_item_thread_list layout, which has a ConstraintLayout root, into a holder
 * with typed references to five views found by id below that root. inflate builds the view tree
 * and hands it to bind. bind resolves each id in a fixed order and either returns a complete
 * holder or throws. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.preview.internal.MessagePreviewView;

public final class StreamUiItemThreadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagePreviewView latestReplyMessageView;

  @NonNull
  public final TextView replyToTextView;

  @NonNull
  public final ImageView threadImage;

  @NonNull
  public final TextView threadTitleTextView;

  @NonNull
  public final TextView unreadCountBadge;

  private StreamUiItemThreadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessagePreviewView latestReplyMessageView, @NonNull TextView replyToTextView,
      @NonNull ImageView threadImage, @NonNull TextView threadTitleTextView,
      @NonNull TextView unreadCountBadge) {
    this.rootView = rootView;
    this.latestReplyMessageView = latestReplyMessageView;
    this.replyToTextView = replyToTextView;
    this.threadImage = threadImage;
    this.threadTitleTextView = threadTitleTextView;
    this.unreadCountBadge = unreadCountBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so the call returns the inflated
    // root rather than the parent. Attaching happens just below, only when requested.
    View root = inflater.inflate(R.layout.stream_ui_item_thread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemThreadListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. A break jumps past the return
    // to the error path, and id still holds the resource that was not found.
    missingId: {
      // id is set before each lookup so that, if this view is absent, the message names it.
      // Lookups stop at the first miss, and later ids go unchecked.
      id = R.id.latestReplyMessageView;
      MessagePreviewView latestReplyMessageView =
          (MessagePreviewView) ViewBindings.findChildViewById(rootView, id);
      if (latestReplyMessageView == null) {
        break missingId;
      }

      id = R.id.replyToTextView;
      TextView replyToTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyToTextView == null) {
        break missingId;
      }

      id = R.id.threadImage;
      ImageView threadImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (threadImage == null) {
        break missingId;
      }

      id = R.id.threadTitleTextView;
      TextView threadTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threadTitleTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountBadge;
      TextView unreadCountBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadCountBadge == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new StreamUiItemThreadListBinding((ConstraintLayout) rootView,
          latestReplyMessageView, replyToTextView, threadImage, threadTitleTextView,
          unreadCountBadge);
    }
    // getResourceName returns the full name, for example one ending in id/threadImage when
    // threadImage was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
