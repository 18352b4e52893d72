/*
 * Binds item_late_by_pts: a ConstraintLayout root with an EditText, a TextView and a plain View
 * kept as fields. Its single inflate both inflates and binds inline. It never attaches to parent,
 * checks four children in order, including guideline45, which is verified but not stored, and
 * throws a NullPointerException naming the first absent id.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

public final class ItemLateByPtsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etChokedOn2;

  @NonNull
  public final TextView tvLblChokesOn2;

  @NonNull
  public final View view3;

  public ItemLateByPtsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etChokedOn2,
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
  public static ItemLateByPtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only provides layout params; the caller must add the returned root to a container
    // itself.
    View rootView = inflater.inflate(R.layout.item_late_by_pts, parent, false);
    // Look up each required child; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.etChokedOn2;
      EditText etChokedOn2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etChokedOn2 == null) {
        break missingId;
      }

      id = R.id.guideline45;
      // guideline45 must exist as a Guideline for the binding to be built, although no field keeps
      // it.
      Guideline guideline45 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.tvLblChokesOn2;
      TextView tvLblChokesOn2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLblChokesOn2 == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 is taken as plain View, so any view class with this id passes.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemLateByPtsBinding((ConstraintLayout) rootView, etChokedOn2, tvLblChokesOn2,
          view3);
    }
    // For example, with both guideline45 and view3 absent, only id/guideline45 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
