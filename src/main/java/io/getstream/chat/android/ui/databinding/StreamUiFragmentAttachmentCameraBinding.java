/*
 * Wraps the camera attachment layout, a ConstraintLayout root holding an included permission view
 * that is exposed as its own nested binding. Both inflate overloads end in bind, which can also be
 * called on a view inflated elsewhere and throws naming the include if it is missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentAttachmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StreamUiAttachmentPermissionViewBinding grantPermissionsInclude;

  private StreamUiFragmentAttachmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull StreamUiAttachmentPermissionViewBinding grantPermissionsInclude) {
    this.rootView = rootView;
    this.grantPermissionsInclude = grantPermissionsInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentAttachmentCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.grantPermissionsInclude;
      // The include is found as a plain View and then wrapped by the nested binding's bind, so its
      // inner views get fields of their own.
      View grantPermissionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      StreamUiAttachmentPermissionViewBinding binding_grantPermissionsInclude = StreamUiAttachmentPermissionViewBinding.bind(grantPermissionsInclude);

      return new StreamUiFragmentAttachmentCameraBinding((ConstraintLayout) rootView, binding_grantPermissionsInclude);
    }
    // id still holds the identifier whose lookup failed, so the message names it, for example a
    // name ending in id/grantPermissionsInclude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiFragmentAttachmentCameraBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentAttachmentCameraBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters, and adding by hand
    // keeps root as the inflated view, which bind needs. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
