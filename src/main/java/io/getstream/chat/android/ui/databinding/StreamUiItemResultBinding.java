/*
 * Wraps the poll result item layout, a ConstraintLayout root, in a holder with typed references to
 * an award ImageView, option and votes text views, and a nested RecyclerView. Both inflate
 * overloads end in bind. bind resolves the four children in order and fails on the first one
 * absent, so a returned holder always has all four set.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView award;

  @NonNull
  public final AppCompatTextView option;

  /**
   * The binding only stores this reference and sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView votes;

  /**
   * Private, so each instance comes from bind with every child already checked.
   */
  private StreamUiItemResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView award,
      @NonNull AppCompatTextView option, @NonNull RecyclerView optionList,
      @NonNull AppCompatTextView votes) {
    this.rootView = rootView;
    this.award = award;
    this.option = option;
    this.optionList = optionList;
    this.votes = votes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so the method returns
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.stream_ui_item_result, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup starts the fixed order award, option, optionList, votes. If option and
      // votes are both absent, the exception names option.
      id = R.id.award;
      ImageView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatTextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.optionList;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.votes;
      AppCompatTextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new StreamUiItemResultBinding((ConstraintLayout) rootView, award, option, optionList,
          votes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
