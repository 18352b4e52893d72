/*
 * Wraps eight child views of the audio player layout in one object, so callers reach them as final
 * fields instead of repeated lookups. The inflate factory ends in bind. bind searches the given
 * root for each ID in a fixed order and builds the instance only when every view is found. Unlike
 * the other inflate methods here, this one adds the layout's children straight into the supplied
 * parent and binds that parent, so getRoot returns the caller's own container.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioWavesSeekBar;

public final class StreamUiAudioRecordPlayerBinding implements ViewBinding {
  /**
   * Whatever view bind received; when created through inflate this is the parent that was passed
   * in, not a freshly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView audioFileIcon;

  @NonNull
  public final FrameLayout audioFileIconContainer;

  @NonNull
  public final AudioWavesSeekBar audioSeekBar;

  @NonNull
  public final AppCompatTextView audioSpeedButton;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final FrameLayout playbackProgressContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private StreamUiAudioRecordPlayerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView audioFileIcon, @NonNull FrameLayout audioFileIconContainer,
      @NonNull AudioWavesSeekBar audioSeekBar, @NonNull AppCompatTextView audioSpeedButton,
      @NonNull AppCompatTextView duration, @NonNull AppCompatImageButton playButton,
      @NonNull FrameLayout playbackProgressContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.audioFileIcon = audioFileIcon;
    this.audioFileIconContainer = audioFileIconContainer;
    this.audioSeekBar = audioSeekBar;
    this.audioSpeedButton = audioSpeedButton;
    this.duration = duration;
    this.playButton = playButton;
    this.playbackProgressContainer = playbackProgressContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiAudioRecordPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it names exactly the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; the first missing ID in order stops the search.
    missingId: {
      id = R.id.audioFileIcon;
      // If a view with this ID exists but has another class, the cast throws ClassCastException
      // instead of reaching the missing-ID path.
      AppCompatImageView audioFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioFileIcon == null) {
        break missingId;
      }

      id = R.id.audioFileIconContainer;
      FrameLayout audioFileIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioFileIconContainer == null) {
        break missingId;
      }

      id = R.id.audioSeekBar;
      AudioWavesSeekBar audioSeekBar = (AudioWavesSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.audioSpeedButton;
      AppCompatTextView audioSpeedButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedButton == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageButton playButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playbackProgressContainer;
      FrameLayout playbackProgressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playbackProgressContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new StreamUiAudioRecordPlayerBinding(rootView, audioFileIcon, audioFileIconContainer,
          audioSeekBar, audioSpeedButton, duration, playButton, playbackProgressContainer,
          progressBar);
    }
    // getResourceName turns the numeric ID back into its full resource name, so a missing duration
    // view gives a message ending in ":id/duration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiAudioRecordPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout's children are added to the
    // parent and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag, inflate adds the inflated views to parent and returns parent, which is
    // why bind receives parent itself.
    inflater.inflate(R.layout.stream_ui_audio_record_player, parent);
    return bind(parent);
  }
}
