/*
 * Binds the audio preview layout, a FrameLayout root holding a player view and a remove button,
 * into one object with typed fields. Both inflate overloads inflate the layout detached,
 * optionally add its root to parent, and then call bind. bind looks the two children up in order
 * and throws with the name of the first ID it cannot find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordPlayerView;

public final class StreamUiAudioRecordPlayerPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioRecordPlayerView playerView;

  @NonNull
  public final ImageButton removeButton;

  private StreamUiAudioRecordPlayerPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AudioRecordPlayerView playerView, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiAudioRecordPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiAudioRecordPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // receives the FrameLayout it casts; parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.stream_ui_audio_record_player_preview, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiAudioRecordPlayerPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      AudioRecordPlayerView playerView = (AudioRecordPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException after both children were found.
      return new StreamUiAudioRecordPlayerPreviewBinding((FrameLayout) rootView, playerView,
          removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
