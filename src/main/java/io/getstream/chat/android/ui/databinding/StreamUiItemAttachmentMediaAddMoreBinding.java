/*
 * Wraps the add-more media item layout, whose only bound view is its LinearLayout root, so bind
 * needs no child lookups.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemAttachmentMediaAddMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StreamUiItemAttachmentMediaAddMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemAttachmentMediaAddMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemAttachmentMediaAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_attachment_media_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemAttachmentMediaAddMoreBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below unchanged and be stored as the root.
    // Instead it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new StreamUiItemAttachmentMediaAddMoreBinding((LinearLayout) rootView);
  }
}
