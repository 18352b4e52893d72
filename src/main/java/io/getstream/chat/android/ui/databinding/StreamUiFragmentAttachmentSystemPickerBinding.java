/*
 * Binds the system picker layout: a ConstraintLayout root with four CardView buttons for capture,
 * files, media and polls, four TextViews, a LinearLayout and a HorizontalScrollView. inflate
 * builds the layout and passes it to bind, which finds all ten children by id in declaration order
 * and throws naming the first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentAttachmentSystemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-cased from the snake_case ids, for example buttonCapture from
   * R.id.button_capture, so the layout must keep those ids.
   */
  @NonNull
  public final CardView buttonCapture;

  @NonNull
  public final CardView buttonFiles;

  @NonNull
  public final CardView buttonMedia;

  @NonNull
  public final CardView buttonPolls;

  @NonNull
  public final LinearLayout flow;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView textCapture;

  @NonNull
  public final TextView textFiles;

  @NonNull
  public final TextView textMedia;

  @NonNull
  public final TextView textPoll;

  private StreamUiFragmentAttachmentSystemPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonCapture, @NonNull CardView buttonFiles, @NonNull CardView buttonMedia,
      @NonNull CardView buttonPolls, @NonNull LinearLayout flow,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView textCapture,
      @NonNull TextView textFiles, @NonNull TextView textMedia, @NonNull TextView textPoll) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.buttonFiles = buttonFiles;
    this.buttonMedia = buttonMedia;
    this.buttonPolls = buttonPolls;
    this.flow = flow;
    this.scrollView = scrollView;
    this.textCapture = textCapture;
    this.textFiles = textFiles;
    this.textMedia = textMedia;
    this.textPoll = textPoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentAttachmentSystemPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentAttachmentSystemPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as this layout's view for bind while still taking layout parameters from
    // parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_system_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Lookups follow the field order: if button_media and text_poll are both absent, the message
   * names button_media because its lookup comes first. No field reuses the root; each of the ten
   * comes from a lookup.
   */
  @NonNull
  public static StreamUiFragmentAttachmentSystemPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.button_capture;
      // A view found under this id that is not a CardView causes a ClassCastException, not the
      // missing-view message.
      CardView buttonCapture = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_files;
      CardView buttonFiles = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFiles == null) {
        break missingId;
      }

      id = R.id.button_media;
      CardView buttonMedia = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMedia == null) {
        break missingId;
      }

      id = R.id.button_polls;
      CardView buttonPolls = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPolls == null) {
        break missingId;
      }

      id = R.id.flow;
      // flow is looked up as a LinearLayout, so the layout must declare it with that type for the
      // cast to hold.
      LinearLayout flow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_capture;
      TextView textCapture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCapture == null) {
        break missingId;
      }

      id = R.id.text_files;
      TextView textFiles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFiles == null) {
        break missingId;
      }

      id = R.id.text_media;
      TextView textMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMedia == null) {
        break missingId;
      }

      id = R.id.text_poll;
      TextView textPoll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPoll == null) {
        break missingId;
      }

      return new StreamUiFragmentAttachmentSystemPickerBinding((ConstraintLayout) rootView,
          buttonCapture, buttonFiles, buttonMedia, buttonPolls, flow, scrollView, textCapture,
          textFiles, textMedia, textPoll);
    }
    // getResourceName gives the package:type/entry name, so a missing text_poll yields a message
    // ending in id/text_poll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
