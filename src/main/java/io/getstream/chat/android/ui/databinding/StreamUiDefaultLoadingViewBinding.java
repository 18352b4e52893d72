/*
 * Wraps the default loading layout, whose root is itself a ProgressBar, so binding needs no child
 * lookups. Both inflate overloads inflate the layout and pass the root to bind, which null-checks
 * and casts it; getRoot returns that ProgressBar.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiDefaultLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private StreamUiDefaultLoadingViewBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiDefaultLoadingViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check keeps a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException.
    return new StreamUiDefaultLoadingViewBinding((ProgressBar) rootView);
  }

  @NonNull
  public static StreamUiDefaultLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiDefaultLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_default_loading_view, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
