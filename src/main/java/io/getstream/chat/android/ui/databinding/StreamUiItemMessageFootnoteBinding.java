/*
 * Gives typed access to every view in the stream_ui_item_message_footnote layout. Both inflate
 * overloads build the view tree and pass it to bind; callers holding an already inflated root call
 * bind directly. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after all are found, so an instance never holds a null view. When a child is
 * missing, bind throws a NullPointerException naming that id.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemMessageFootnoteBinding implements ViewBinding {
  /**
   * Also reachable as messageFooterContainer, because bind stores the same root object in both
   * fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView deliveryStatusIcon;

  @NonNull
  public final TextView editedInfo;

  @NonNull
  public final TextView editedLabel;

  @NonNull
  public final LinearLayoutCompat messageFooterContainer;

  @NonNull
  public final LinearLayoutCompat messageFooterContainerInner;

  @NonNull
  public final TextView messageFooterLabel;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so bind is the only way to build an instance; it stores references without checks
   * because bind has already verified them.
   */
  private StreamUiItemMessageFootnoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView deliveryStatusIcon, @NonNull TextView editedInfo,
      @NonNull TextView editedLabel, @NonNull LinearLayoutCompat messageFooterContainer,
      @NonNull LinearLayoutCompat messageFooterContainerInner,
      @NonNull TextView messageFooterLabel, @NonNull TextView readCount,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.deliveryStatusIcon = deliveryStatusIcon;
    this.editedInfo = editedInfo;
    this.editedLabel = editedLabel;
    this.messageFooterContainer = messageFooterContainer;
    this.messageFooterContainerInner = messageFooterContainerInner;
    this.messageFooterLabel = messageFooterLabel;
    this.readCount = readCount;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemMessageFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become LayoutParams, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemMessageFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the result is the layout's root rather than the parent, which is
    // what LayoutInflater returns when it attaches itself. The parent still supplies LayoutParams,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.stream_ui_item_message_footnote, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemMessageFootnoteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id that failed, which the
    // throw below reports.
    int id;
    // Every break falls through to the throw, and only a full set of views returns from inside the
    // block. Because the order is fixed, only the first missing view is named.
    missingId: {
      id = R.id.deliveryStatusIcon;
      ImageView deliveryStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusIcon == null) {
        break missingId;
      }

      id = R.id.editedInfo;
      TextView editedInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editedInfo == null) {
        break missingId;
      }

      id = R.id.editedLabel;
      TextView editedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editedLabel == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of searched for among the
      // children. A root that is not a LinearLayoutCompat fails here with ClassCastException.
      LinearLayoutCompat messageFooterContainer = (LinearLayoutCompat) rootView;

      id = R.id.messageFooterContainerInner;
      LinearLayoutCompat messageFooterContainerInner =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (messageFooterContainerInner == null) {
        break missingId;
      }

      id = R.id.messageFooterLabel;
      TextView messageFooterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageFooterLabel == null) {
        break missingId;
      }

      id = R.id.readCount;
      TextView readCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new StreamUiItemMessageFootnoteBinding((LinearLayoutCompat) rootView,
          deliveryStatusIcon, editedInfo, editedLabel, messageFooterContainer,
          messageFooterContainerInner, messageFooterLabel, readCount, timeView);
    }
    // Example: if readCount is absent, the five earlier lookups succeed and id holds
    // R.id.readCount. getResourceName then yields a name of the form package:id/readCount, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
