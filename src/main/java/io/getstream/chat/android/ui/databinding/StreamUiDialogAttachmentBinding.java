/*
 * Binds the attachment dialog layout: a ConstraintLayout root holding an attach button, a
 * LinearLayout of attachment buttons, and a ViewPager2 inside a MaterialCardView. bind looks these
 * children up in a fixed order and stops at the first one missing. The container field is not
 * looked up; it is the root itself, so container and getRoot() return the same object. Both
 * inflate overloads feed their inflated root into bind.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.getstream.chat.android.ui.R;

public final class StreamUiDialogAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout attachmentButtonsContainer;

  @NonNull
  public final ViewPager2 attachmentPager;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView pagerContainer;

  private StreamUiDialogAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton attachButton, @NonNull LinearLayout attachmentButtonsContainer,
      @NonNull ViewPager2 attachmentPager, @NonNull ConstraintLayout container,
      @NonNull MaterialCardView pagerContainer) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachmentButtonsContainer = attachmentButtonsContainer;
    this.attachmentPager = attachmentPager;
    this.container = container;
    this.pagerContainer = pagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiDialogAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break leaves the block with id set to the lookup that failed, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.attachButton;
      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachmentButtonsContainer;
      LinearLayout attachmentButtonsContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentButtonsContainer == null) {
        break missingId;
      }

      id = R.id.attachmentPager;
      ViewPager2 attachmentPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (attachmentPager == null) {
        break missingId;
      }

      // No lookup or null check here, so container can never be the id reported as missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pagerContainer;
      MaterialCardView pagerContainer =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      return new StreamUiDialogAttachmentBinding((ConstraintLayout) rootView, attachButton,
          attachmentButtonsContainer, attachmentPager, container, pagerContainer);
    }
    // If only attachmentPager is absent, the first two checks pass, the third breaks with id set
    // to R.id.attachmentPager, pagerContainer is never looked up, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiDialogAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiDialogAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while inflate still
    // returns the inflated root for bind.
    View root = inflater.inflate(R.layout.stream_ui_dialog_attachment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
