/*
 * Wraps the views of R.layout.fragment_flight_activities in one final field per view. Both inflate
 * overloads inflate that layout and pass the result to bind, which finds eleven views by id under
 * the root and calls the constructor only after every lookup succeeds, so a binding built this way
 * has no null field. Callers either inflate fresh views or call bind on a tree already inflated
 * from this layout, then use getRoot as the content view.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentFlightActivitiesBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView collapseArrow;

   @NonNull
   public final NestedScrollView nestedScrollView;

   @NonNull
   public final TextView signCount;

   @NonNull
   public final MaterialButton signForm;

   @NonNull
   public final ProgressBar signProgress;

   @NonNull
   public final MaterialButton signed;

   @NonNull
   public final RecyclerView signedByRv;

   @NonNull
   public final ConstraintLayout signsCL;

   @NonNull
   public final MaterialButton submitForm;

   @NonNull
   public final MaterialButton submitted;

   @NonNull
   public final RecyclerView tabList;

   public FragmentFlightActivitiesBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView collapseArrow, @NonNull NestedScrollView nestedScrollView,
       @NonNull TextView signCount, @NonNull MaterialButton signForm,
       @NonNull ProgressBar signProgress, @NonNull MaterialButton signed,
       @NonNull RecyclerView signedByRv, @NonNull ConstraintLayout signsCL,
       @NonNull MaterialButton submitForm, @NonNull MaterialButton submitted,
       @NonNull RecyclerView tabList) {
      this.rootView = rootView;
      this.collapseArrow = collapseArrow;
      this.nestedScrollView = nestedScrollView;
      this.signCount = signCount;
      this.signForm = signForm;
      this.signProgress = signProgress;
      this.signed = signed;
      this.signedByRv = signedByRv;
      this.signsCL = signsCL;
      this.submitForm = submitForm;
      this.submitted = submitted;
      this.tabList = tabList;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

  @NonNull
  public static FragmentFlightActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so LayoutInflater can build the root's layout
    // params from it, while still returning the layout root itself; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_flight_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFlightActivitiesBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the resource id
    // being sought; reaching the return means all eleven views were found.
    missingId: {
      id = R.id.collapseArrow;
      // findChildViewById searches the descendants of rootView, so the root itself never matches
      // one of these ids.
      ImageView collapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (collapseArrow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.signCount;
      TextView signCount = ViewBindings.findChildViewById(rootView, id);
      if (signCount == null) {
        break missingId;
      }

      id = R.id.signForm;
      MaterialButton signForm = ViewBindings.findChildViewById(rootView, id);
      if (signForm == null) {
        break missingId;
      }

      id = R.id.signProgress;
      ProgressBar signProgress = ViewBindings.findChildViewById(rootView, id);
      if (signProgress == null) {
        break missingId;
      }

      id = R.id.signed;
      MaterialButton signed = ViewBindings.findChildViewById(rootView, id);
      if (signed == null) {
        break missingId;
      }

      id = R.id.signedByRv;
      RecyclerView signedByRv = ViewBindings.findChildViewById(rootView, id);
      if (signedByRv == null) {
        break missingId;
      }

      id = R.id.signsCL;
      ConstraintLayout signsCL = ViewBindings.findChildViewById(rootView, id);
      if (signsCL == null) {
        break missingId;
      }

      id = R.id.submitForm;
      MaterialButton submitForm = ViewBindings.findChildViewById(rootView, id);
      if (submitForm == null) {
        break missingId;
      }

      id = R.id.submitted;
      MaterialButton submitted = ViewBindings.findChildViewById(rootView, id);
      if (submitted == null) {
        break missingId;
      }

      // tabList is checked last, so it is reported only when the ten views before it are all
      // present.
      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all eleven views exist.
      return new FragmentFlightActivitiesBinding((ConstraintLayout) rootView, collapseArrow, nestedScrollView, signCount, signForm, signProgress, signed, signedByRv, signsCL, submitForm, submitted, tabList);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name, so a
    // missing signCount is reported by that id's name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
