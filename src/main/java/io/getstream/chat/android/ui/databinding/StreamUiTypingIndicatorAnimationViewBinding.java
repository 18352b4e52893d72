/*
 * Binds a layout whose only view is its root, a TypingIndicatorAnimationView, so rootView and
 * lvAnimatingDots refer to the same object. inflate builds the view without attaching it,
 * optionally adds it to the parent, and then bind checks and casts it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.typing.internal.TypingIndicatorAnimationView;

public final class StreamUiTypingIndicatorAnimationViewBinding implements ViewBinding {
  @NonNull
  private final TypingIndicatorAnimationView rootView;

  @NonNull
  public final TypingIndicatorAnimationView lvAnimatingDots;

  private StreamUiTypingIndicatorAnimationViewBinding(
      @NonNull TypingIndicatorAnimationView rootView,
      @NonNull TypingIndicatorAnimationView lvAnimatingDots) {
    this.rootView = rootView;
    this.lvAnimatingDots = lvAnimatingDots;
  }

  @Override
  @NonNull
  public TypingIndicatorAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiTypingIndicatorAnimationViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root of any other type throws ClassCastException here.
    TypingIndicatorAnimationView lvAnimatingDots = (TypingIndicatorAnimationView) rootView;

    return new StreamUiTypingIndicatorAnimationViewBinding((TypingIndicatorAnimationView) rootView, lvAnimatingDots);
  }

  @NonNull
  public static StreamUiTypingIndicatorAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiTypingIndicatorAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching yet; attachment is left to the flag below.
    View root = inflater.inflate(R.layout.stream_ui_typing_indicator_animation_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
