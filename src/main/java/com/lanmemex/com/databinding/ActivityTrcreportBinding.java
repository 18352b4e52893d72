package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Each tv label pairs by name only with a plain View of the same topic, for example tvArrival with
 * mViewArrival. Nothing in this class links the two.
 */
public final class ActivityTrcreportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * The six View parameters come first and the six TextViews after. Topic order is the same in
   * both groups, except that SLA and Signature swap places: the View group is SLA then Signature,
   * the TextView group is Signature then Sla.
   */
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

  /**
   * The root is the ConstraintLayout passed first.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
