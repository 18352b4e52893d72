/*
 * Binds the poll attachment layout, whose ConstraintLayout root is the only view kept; with no
 * children to look up, bind only checks for a null root and casts it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentAttachmentPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StreamUiFragmentAttachmentPollBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentAttachmentPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentAttachmentPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching by hand when asked needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiFragmentAttachmentPollBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored with no error at all, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamUiFragmentAttachmentPollBinding((ConstraintLayout) rootView);
  }
}
