/*
 * Binds the file attachment layout: a ConstraintLayout root holding permission-status images and
 * texts, an empty placeholder, a file manager image, a progress bar, a recent files list and an
 * included permission view. inflate creates the layout and passes it to bind, which looks up each
 * required child in turn and builds the binding only when all are found. The root is exposed
 * twice, as rootView and as dialogContainer.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioAccessImageView;

  @NonNull
  public final TextView audioAccessTextView;

  /**
   * Same object as the root; bind casts the root view instead of looking this id up.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView emptyPlaceholderTextView;

  @NonNull
  public final ImageView fileManagerImageView;

  /**
   * Nested binding for the included permission view, built from the view found under
   * grantPermissionsInclude.
   */
  @NonNull
  public final StreamUiAttachmentPermissionViewBinding grantPermissionsInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recentFilesRecyclerView;

  @NonNull
  public final TextView recentFilesTextView;

  @NonNull
  public final ImageView visualMediaAccessImageView;

  @NonNull
  public final TextView visualMediaAccessTextView;

  private StreamUiFragmentAttachmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioAccessImageView, @NonNull TextView audioAccessTextView,
      @NonNull ConstraintLayout dialogContainer, @NonNull TextView emptyPlaceholderTextView,
      @NonNull ImageView fileManagerImageView,
      @NonNull StreamUiAttachmentPermissionViewBinding grantPermissionsInclude,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recentFilesRecyclerView,
      @NonNull TextView recentFilesTextView, @NonNull ImageView visualMediaAccessImageView,
      @NonNull TextView visualMediaAccessTextView) {
    this.rootView = rootView;
    this.audioAccessImageView = audioAccessImageView;
    this.audioAccessTextView = audioAccessTextView;
    this.dialogContainer = dialogContainer;
    this.emptyPlaceholderTextView = emptyPlaceholderTextView;
    this.fileManagerImageView = fileManagerImageView;
    this.grantPermissionsInclude = grantPermissionsInclude;
    this.progressBar = progressBar;
    this.recentFilesRecyclerView = recentFilesRecyclerView;
    this.recentFilesTextView = recentFilesTextView;
    this.visualMediaAccessImageView = visualMediaAccessImageView;
    this.visualMediaAccessTextView = visualMediaAccessTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order, and the first one missing stops the search, so only
   * that one is reported even if later ones are also absent. A root that is not a
   * ConstraintLayout, or a child of another type, fails with a ClassCastException instead.
   */
  @NonNull
  public static StreamUiFragmentAttachmentFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.audioAccessImageView;
      ImageView audioAccessImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioAccessImageView == null) {
        break missingId;
      }

      id = R.id.audioAccessTextView;
      TextView audioAccessTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioAccessTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no id is assigned and this step cannot break
      // out.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.emptyPlaceholderTextView;
      TextView emptyPlaceholderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.fileManagerImageView;
      ImageView fileManagerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileManagerImageView == null) {
        break missingId;
      }

      id = R.id.grantPermissionsInclude;
      View grantPermissionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsInclude == null) {
        break missingId;
      }
      // The include is wrapped in its own binding type rather than kept as a bare View.
      StreamUiAttachmentPermissionViewBinding binding_grantPermissionsInclude = StreamUiAttachmentPermissionViewBinding.bind(grantPermissionsInclude);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentFilesRecyclerView;
      RecyclerView recentFilesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentFilesTextView;
      TextView recentFilesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentFilesTextView == null) {
        break missingId;
      }

      id = R.id.visualMediaAccessImageView;
      ImageView visualMediaAccessImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (visualMediaAccessImageView == null) {
        break missingId;
      }

      id = R.id.visualMediaAccessTextView;
      TextView visualMediaAccessTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visualMediaAccessTextView == null) {
        break missingId;
      }

      return new StreamUiFragmentAttachmentFileBinding((ConstraintLayout) rootView,
          audioAccessImageView, audioAccessTextView, dialogContainer, emptyPlaceholderTextView,
          fileManagerImageView, binding_grantPermissionsInclude, progressBar, recentFilesRecyclerView,
          recentFilesTextView, visualMediaAccessImageView, visualMediaAccessTextView);
    }
    // Reached only through a break; getResourceName turns the id into a package:type/entry name,
    // for example one ending in id/progressBar when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiFragmentAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without attaching, so root stays the inflated
    // view that bind expects; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_fragment_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so the views are already in the parent when the binding is
    // returned.
    return bind(root);
  }
}
