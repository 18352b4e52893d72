/*
 * Binds the item_arrival_activities layout: a ConstraintLayout root with three TextView children.
 * inflate creates the tree and optionally attaches it. bind then fetches etPaxFirst, etPaxFirst2
 * and tvLblPaxDisemabark in that order, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemArrivalActivitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView etPaxFirst;

  @NonNull
  public final TextView etPaxFirst2;

  @NonNull
  public final TextView tvLblPaxDisemabark;

  /**
   * Stores the views unchecked; bind is the path that guarantees all three are present.
   */
  public ItemArrivalActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etPaxFirst, @NonNull TextView etPaxFirst2,
      @NonNull TextView tvLblPaxDisemabark) {
    this.rootView = rootView;
    this.etPaxFirst = etPaxFirst;
    this.etPaxFirst2 = etPaxFirst2;
    this.tvLblPaxDisemabark = tvLblPaxDisemabark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrivalActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrivalActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does so only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_arrival_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrivalActivitiesBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Leaving this block by break skips the return and reaches the throw with id set to the failed
    // lookup.
    missingId: {
      id = R.id.etPaxFirst;
      // Assigning to TextView casts the generic result, so a view of another class with this id
      // fails with ClassCastException.
      TextView etPaxFirst = ViewBindings.findChildViewById(rootView, id);
      if (etPaxFirst == null) {
        break missingId;
      }

      id = R.id.etPaxFirst2;
      TextView etPaxFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (etPaxFirst2 == null) {
        break missingId;
      }

      id = R.id.tvLblPaxDisemabark;
      TextView tvLblPaxDisemabark = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaxDisemabark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemArrivalActivitiesBinding((ConstraintLayout) rootView, etPaxFirst, etPaxFirst2, tvLblPaxDisemabark);
    }
    // Resolves id to a name such as com.lanmemex.com:id/etPaxFirst2 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
