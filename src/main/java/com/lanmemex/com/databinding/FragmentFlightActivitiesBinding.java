package com.lanmemex.com.databinding;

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

/**
 * Holds one inflated layout's views. The constructor stores them without checks, so callers must
 * pass the views in parameter order.
 */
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

   /**
    * signed and submitted are MaterialButtons, like signForm and submitForm, not text labels.
    */
   @NonNull
   public final MaterialButton signed;

   /**
    * signedByRv and tabList are separate RecyclerViews, and each needs its own adapter.
    */
   @NonNull
   public final RecyclerView signedByRv;

   /**
    * A nested ConstraintLayout, distinct from rootView, which getRoot returns.
    */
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
}
