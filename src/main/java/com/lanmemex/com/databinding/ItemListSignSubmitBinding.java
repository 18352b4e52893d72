/*
 * Binds item_list_sign_submit: a ConstraintLayout root with the dateTime, signedBy and textSign
 * TextViews. inflate creates the tree and optionally attaches it. bind then looks up the three
 * children in order and either builds the binding or throws a NullPointerException naming the
 * first absent id.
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

public final class ItemListSignSubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView signedBy;

  @NonNull
  public final TextView textSign;

  public ItemListSignSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView signedBy, @NonNull TextView textSign) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.signedBy = signedBy;
    this.textSign = textSign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSignSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSignSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_sign_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSignSubmitBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.dateTime;
      // The implied cast requires a TextView or a subclass for this and the next two lookups.
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.signedBy;
      TextView signedBy = ViewBindings.findChildViewById(rootView, id);
      if (signedBy == null) {
        break missingId;
      }

      // The id is text_sign while the field is textSign, so renaming either side must keep this
      // R.id reference in step.
      id = R.id.text_sign;
      TextView textSign = ViewBindings.findChildViewById(rootView, id);
      if (textSign == null) {
        break missingId;
      }

      // The three TextView arguments compile in any order, so keep them matching the constructor.
      return new ItemListSignSubmitBinding((ConstraintLayout) rootView, dateTime, signedBy, textSign);
    }
    // For a layout without text_sign, the message ends in id/text_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
