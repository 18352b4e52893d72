/*
 * Binds the channel item's background layout, a ConstraintLayout holding a delete image and a
 * more-options image, into one object. inflate builds it detached, optionally adds it to parent,
 * and calls bind. bind takes backgroundView from the root itself, then looks up the two images in
 * order and throws with the name of the first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiChannelListItemBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An alias of rootView: bind sets both from the same view, so this field never needs a lookup.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView moreOptionsImageView;

  private StreamUiChannelListItemBackgroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull ImageView deleteImageView,
      @NonNull ImageView moreOptionsImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.deleteImageView = deleteImageView;
    this.moreOptionsImageView = moreOptionsImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelListItemBackgroundViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiChannelListItemBackgroundViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which bind casts to
    // ConstraintLayout; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.stream_ui_channel_list_item_background_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiChannelListItemBackgroundViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is taken before any lookup, so a root of the wrong type fails with ClassCastException
      // before either child is searched.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      id = R.id.deleteImageView;
      ImageView deleteImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.moreOptionsImageView;
      ImageView moreOptionsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsImageView == null) {
        break missingId;
      }

      return new StreamUiChannelListItemBackgroundViewBinding((ConstraintLayout) rootView,
          backgroundView, deleteImageView, moreOptionsImageView);
    }
    // Reached only after a break, when id holds the deleteImageView or moreOptionsImageView ID;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
