/*
 * Holds references to the twelve child views of activity_trcreport, six plain Views and six
 * TextViews, under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind performs all twelve lookups as constructor arguments, with no check between them, and
 * getRoot returns that root.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

public final class ActivityTrcreportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six mView fields are plain View, so the lookup accepts any widget class under these ids.
   */
  @NonNull
  public final View mViewArrival;

  @NonNull
  public final View mViewChecklist;

  @NonNull
  public final View mViewDeprture;

  @NonNull
  public final View mViewSLA;

  @NonNull
  public final View mViewSignature;

  @NonNull
  public final View mViewTAT;

  /**
   * The tv fields need a TextView or a subclass. The generic lookup casts at the constructor call,
   * so another widget type under these ids throws ClassCastException.
   */
  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvChecklist;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSla;

  @NonNull
  public final TextView tvTat;

  public ActivityTrcreportBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mViewArrival, @NonNull View mViewChecklist, @NonNull View mViewDeprture,
      @NonNull View mViewSLA, @NonNull View mViewSignature, @NonNull View mViewTAT,
      @NonNull TextView tvArrival, @NonNull TextView tvChecklist, @NonNull TextView tvDeparture,
      @NonNull TextView tvSignature, @NonNull TextView tvSla, @NonNull TextView tvTat) {
    this.rootView = rootView;
    this.mViewArrival = mViewArrival;
    this.mViewChecklist = mViewChecklist;
    this.mViewDeprture = mViewDeprture;
    this.mViewSLA = mViewSLA;
    this.mViewSignature = mViewSignature;
    this.mViewTAT = mViewTAT;
    this.tvArrival = tvArrival;
    this.tvChecklist = tvChecklist;
    this.tvDeparture = tvDeparture;
    this.tvSignature = tvSignature;
    this.tvSla = tvSla;
    this.tvTat = tvTat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrcreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null, as the one-argument inflate passes it. It must be non-null only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityTrcreportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trcreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrcreportBinding bind(@NonNull View rootView) {
    // Unlike the bind methods that stop at a missing id, this one evaluates every lookup and
    // passes each result on as it is. findChildViewById searches only below the root, and the root
    // must be a ConstraintLayout for the cast.
    return new ActivityTrcreportBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.mViewArrival),
        ViewBindings.findChildViewById(rootView, R.id.mViewChecklist),
        ViewBindings.findChildViewById(rootView, R.id.mViewDeprture),
        ViewBindings.findChildViewById(rootView, R.id.mViewSLA),
        ViewBindings.findChildViewById(rootView, R.id.mViewSignature),
        ViewBindings.findChildViewById(rootView, R.id.mViewTAT),
        ViewBindings.findChildViewById(rootView, R.id.tvArrival),
        ViewBindings.findChildViewById(rootView, R.id.tvChecklist),
        ViewBindings.findChildViewById(rootView, R.id.tvDeparture),
        ViewBindings.findChildViewById(rootView, R.id.tvSignature),
        ViewBindings.findChildViewById(rootView, R.id.tvSla),
        ViewBindings.findChildViewById(rootView, R.id.tvTat));
  }
}
