/*
 * Connects the item_tat layout to code. inflate builds the view tree and passes its root to bind.
 * bind finds the three required children by id and keeps them, with the ConstraintLayout root, in
 * final fields. A caller can also call bind directly on a view already inflated from this layout;
 * that path runs the same checks.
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

public final class ItemTatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView etChokedOn2;

  @NonNull
  public final TextView tvLblChokesOn2;

  @NonNull
  public final View view3;

  public ItemTatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etChokedOn2,
      @NonNull TextView tvLblChokesOn2, @NonNull View view3) {
    this.rootView = rootView;
    this.etChokedOn2 = etChokedOn2;
    this.tvLblChokesOn2 = tvLblChokesOn2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to turn the root element's layout_* attributes into
    // layout parameters, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here because an attaching inflater returns parent rather than the new
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_tat, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTatBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.etChokedOn2;
      TextView etChokedOn2 = ViewBindings.findChildViewById(rootView, id);
      if (etChokedOn2 == null) {
        break missingId;
      }

      // If etChokedOn2 was found but this view is absent, id now holds R.id.tvLblChokesOn2, and
      // the message ends in id/tvLblChokesOn2.
      id = R.id.tvLblChokesOn2;
      TextView tvLblChokesOn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChokesOn2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another class that still
      // contains all three ids fails here with ClassCastException.
      return new ItemTatBinding((ConstraintLayout) rootView, etChokedOn2, tvLblChokesOn2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
