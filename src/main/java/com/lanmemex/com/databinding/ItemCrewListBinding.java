/*
 * Binds the item_crew_list layout, a LinearLayout root holding the editable crewName and
 * crewSignIn fields and the crewSignInTv text. Inflation and optional attachment lead to bind,
 * which checks the three children in order. It either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCrewListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText crewName;

  @NonNull
  public final EditText crewSignIn;

  @NonNull
  public final TextView crewSignInTv;

  public ItemCrewListBinding(@NonNull LinearLayout rootView, @NonNull EditText crewName,
      @NonNull EditText crewSignIn, @NonNull TextView crewSignInTv) {
    this.rootView = rootView;
    this.crewName = crewName;
    this.crewSignIn = crewSignIn;
    this.crewSignInTv = crewSignInTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only lends layout params, and the addView below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_crew_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrewListBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.crewName;
      // crewName and crewSignIn must be EditText or a subclass; a plain TextView with either id
      // fails the implied cast.
      EditText crewName = ViewBindings.findChildViewById(rootView, id);
      if (crewName == null) {
        break missingId;
      }

      id = R.id.crewSignIn;
      EditText crewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (crewSignIn == null) {
        break missingId;
      }

      id = R.id.crewSignInTv;
      // crewSignInTv only has to be a TextView, so an EditText with this id would also pass.
      TextView crewSignInTv = ViewBindings.findChildViewById(rootView, id);
      if (crewSignInTv == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new ItemCrewListBinding((LinearLayout) rootView, crewName, crewSignIn, crewSignInTv);
    }
    // If crewSignIn is absent, the message ends in id/crewSignIn, and crewSignInTv is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
