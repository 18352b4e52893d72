/*
 * Binds the overlay laid over the composer's center content: two Guidelines, a WaveformView, two
 * TextViews (timer and slider) and four ImageViews (complete, delete, playback, stop). bind
 * resolves all nine ids under the given root in a fixed order and fails on the first absent one
 * with its resource name. It builds the binding only when every lookup succeeds. inflate needs a
 * parent, inflates into it, and binds the parent as the root.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.WaveformView;

public final class StreamUiMessageComposerDefaultCenterOverlapContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines are looked up like any other view, so the layout must contain both guideline ids
   * for bind to succeed.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView recordingComplete;

  @NonNull
  public final ImageView recordingDelete;

  @NonNull
  public final ImageView recordingPlayback;

  /**
   * recordingSlider is declared as a TextView, so bind casts the view found under this id to
   * TextView.
   */
  @NonNull
  public final TextView recordingSlider;

  @NonNull
  public final ImageView recordingStop;

  @NonNull
  public final TextView recordingTimer;

  /**
   * The view must be a WaveformView or a subclass; any other view under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final WaveformView recordingWaveform;

  @NonNull
  public final Guideline verticalGuideline;

  private StreamUiMessageComposerDefaultCenterOverlapContentBinding(@NonNull View rootView,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView recordingComplete,
      @NonNull ImageView recordingDelete, @NonNull ImageView recordingPlayback,
      @NonNull TextView recordingSlider, @NonNull ImageView recordingStop,
      @NonNull TextView recordingTimer, @NonNull WaveformView recordingWaveform,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.recordingComplete = recordingComplete;
    this.recordingDelete = recordingDelete;
    this.recordingPlayback = recordingPlayback;
    this.recordingSlider = recordingSlider;
    this.recordingStop = recordingStop;
    this.recordingTimer = recordingTimer;
    this.recordingWaveform = recordingWaveform;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapContentBinding bind(
      @NonNull View rootView) {
    int id;
    // The nine lookups run in this order: horizontalGuideline, recordingComplete, recordingDelete,
    // recordingPlayback, recordingSlider, recordingStop, recordingTimer, recordingWaveform,
    // verticalGuideline. The first null leaves the block with id unchanged. For example, a layout
    // missing only verticalGuideline passes eight checks and reports that ninth id.
    missingId: {
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.recordingComplete;
      ImageView recordingComplete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordingComplete == null) {
        break missingId;
      }

      id = R.id.recordingDelete;
      ImageView recordingDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordingDelete == null) {
        break missingId;
      }

      id = R.id.recordingPlayback;
      ImageView recordingPlayback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordingPlayback == null) {
        break missingId;
      }

      id = R.id.recordingSlider;
      TextView recordingSlider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingSlider == null) {
        break missingId;
      }

      id = R.id.recordingStop;
      ImageView recordingStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordingStop == null) {
        break missingId;
      }

      id = R.id.recordingTimer;
      TextView recordingTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingTimer == null) {
        break missingId;
      }

      id = R.id.recordingWaveform;
      WaveformView recordingWaveform = (WaveformView) ViewBindings.findChildViewById(rootView, id);
      if (recordingWaveform == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Every one of the nine lookups returned a view, so all fields are non-null.
      return new StreamUiMessageComposerDefaultCenterOverlapContentBinding(rootView,
          horizontalGuideline, recordingComplete, recordingDelete, recordingPlayback,
          recordingSlider, recordingStop, recordingTimer, recordingWaveform, verticalGuideline);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent is required because inflation attaches the layout's views to it and bind uses it as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_ui_message_composer_default_center_overlap_content, parent);
    return bind(parent);
  }
}
