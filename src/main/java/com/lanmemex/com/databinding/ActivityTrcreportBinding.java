package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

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

  @NonNull
  public static ActivityTrcreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrcreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trcreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrcreportBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.mViewArrival;
      View mViewArrival = DrawableUtils.findChildViewById(rootView, id);
      if (mViewArrival == null) {
        break missingId;
      }

      id = R.id.mViewChecklist;
      View mViewChecklist = DrawableUtils.findChildViewById(rootView, id);
      if (mViewChecklist == null) {
        break missingId;
      }

      id = R.id.mViewDeprture;
      View mViewDeprture = DrawableUtils.findChildViewById(rootView, id);
      if (mViewDeprture == null) {
        break missingId;
      }

      id = R.id.mViewSLA;
      View mViewSLA = DrawableUtils.findChildViewById(rootView, id);
      if (mViewSLA == null) {
        break missingId;
      }

      id = R.id.mViewSignature;
      View mViewSignature = DrawableUtils.findChildViewById(rootView, id);
      if (mViewSignature == null) {
        break missingId;
      }

      id = R.id.mViewTAT;
      View mViewTAT = DrawableUtils.findChildViewById(rootView, id);
      if (mViewTAT == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = DrawableUtils.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvChecklist;
      TextView tvChecklist = DrawableUtils.findChildViewById(rootView, id);
      if (tvChecklist == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = DrawableUtils.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = DrawableUtils.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvSla;
      TextView tvSla = DrawableUtils.findChildViewById(rootView, id);
      if (tvSla == null) {
        break missingId;
      }

      id = R.id.tvTat;
      TextView tvTat = DrawableUtils.findChildViewById(rootView, id);
      if (tvTat == null) {
        break missingId;
      }

      return new ActivityTrcreportBinding((ConstraintLayout) rootView, mViewArrival, mViewChecklist, mViewDeprture, mViewSLA, mViewSignature, mViewTAT, tvArrival, tvChecklist, tvDeparture, tvSignature, tvSla, tvTat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
