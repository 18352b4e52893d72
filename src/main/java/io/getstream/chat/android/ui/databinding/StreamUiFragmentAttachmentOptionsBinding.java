/*
 * Binds the attachment options layout, a FrameLayout root holding one AttachmentGalleryOptionsView
 * menu. inflate creates the layout and hands it to bind, which fails with the menu's resource name
 * when the menu is not found.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsView;

public final class StreamUiFragmentAttachmentOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentGalleryOptionsView attachmentOptionsMenu;

  private StreamUiFragmentAttachmentOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull AttachmentGalleryOptionsView attachmentOptionsMenu) {
    this.rootView = rootView;
    this.attachmentOptionsMenu = attachmentOptionsMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentAttachmentOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Only one lookup exists, so any break here means attachmentOptionsMenu was missing.
    missingId: {
      id = R.id.attachmentOptionsMenu;
      // The found view is cast directly, so a different view type under this id throws
      // ClassCastException instead of the missing-view error.
      AttachmentGalleryOptionsView attachmentOptionsMenu = (AttachmentGalleryOptionsView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionsMenu == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new StreamUiFragmentAttachmentOptionsBinding((FrameLayout) rootView,
          attachmentOptionsMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiFragmentAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; root is added by hand when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
