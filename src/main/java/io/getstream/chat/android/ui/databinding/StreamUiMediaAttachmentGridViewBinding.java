/*
 * Binds the stream_ui_media_attachment_grid_view layout, with a ConstraintLayout root, to a holder
 * for a date container, its date TextView and a RecyclerView. bind checks the three ids in order
 * and throws with the resource name of the first one absent. inflate just feeds a fresh tree to
 * bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMediaAttachmentGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dateContainer;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  private StreamUiMediaAttachmentGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dateContainer, @NonNull TextView dateTextView,
      @NonNull RecyclerView mediaRecyclerView) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateTextView = dateTextView;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMediaAttachmentGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has nothing to derive the root's layout params from and
    // nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiMediaAttachmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_media_attachment_grid_view, parent, false);
    // attachToParent true requires a non-null parent, since parent is only read here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiMediaAttachmentGridViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and lands on the error path below.
    missingId: {
      id = R.id.dateContainer;
      FrameLayout dateContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // This id is checked last, so if both dateTextView and mediaRecyclerView are absent, only
      // dateTextView is reported.
      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new StreamUiMediaAttachmentGridViewBinding((ConstraintLayout) rootView,
          dateContainer, dateTextView, mediaRecyclerView);
    }
    // getResourceName throws Resources.NotFoundException if id matches no resource, which would
    // take the place of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
