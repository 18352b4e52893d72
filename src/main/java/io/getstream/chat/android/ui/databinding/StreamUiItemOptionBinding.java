/*
 * Binds the stream_ui_item_option layout, a ConstraintLayout holding a check image and two text
 * views named option and votes. inflate creates the tree and passes its root to bind. bind finds
 * the three children by id and throws a NullPointerException naming the first one that is absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

/**
 * Each instance wraps one inflated option row; its three child fields are set once by the private
 * constructor.
 */
public final class StreamUiItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final AppCompatTextView option;

  @NonNull
  public final AppCompatTextView votes;

  private StreamUiItemOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView check, @NonNull AppCompatTextView option,
      @NonNull AppCompatTextView votes) {
    this.rootView = rootView;
    this.check = check;
    this.option = option;
    this.votes = votes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it directly.
   */
  @NonNull
  public static StreamUiItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go check, option, votes; if option is missing, id is left as R.id.option when the
    // block is exited, and votes is never searched.
    missingId: {
      id = R.id.check;
      AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatTextView option = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.votes;
      AppCompatTextView votes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      // Reached only after all three lookups return views; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new StreamUiItemOptionBinding((ConstraintLayout) rootView, check, option, votes);
    }
    // Resolves the numeric id stored at the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
