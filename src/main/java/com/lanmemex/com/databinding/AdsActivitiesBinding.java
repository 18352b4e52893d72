package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanmemex.com.R;

/**
 * Shared holder for two layouts: the ads_activities row (CardView root) and tracking_activity
 * (ConstraintLayout root); {@code classId} selects which one the stored views belong to.
 */
public final class AdsActivitiesBinding implements ViewBinding {
  /**
   * classId is 2 from the ConstraintLayout constructor and whatever the caller passes to the
   * CardView constructor. getRoot relies on it to choose a cast.
   */
  public final int classId;

  /**
   * The fields are typed Object because the two layouts put different view types in them.
   */
  public Object rootView;

  public Object checkboxAds;

  public Object textAdsName;

  public Object textDuration;

  public Object textEnd;

  public Object textEquipName;

  public Object textRemarks;

  public Object textSchDuration;

  public Object textSchTime;

  public Object textStart;

  @Override
  @NonNull
  public View getRoot() {
    // Only 0 and 1 cast rootView to CardView. Every other value, including 2, takes the
    // ConstraintLayout cast.
    switch (classId) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (CardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * The caller chooses classId. Pass 0 or 1 so that getRoot casts rootView back to CardView.
   */
  public AdsActivitiesBinding(CardView rootView, View checkboxAds, TextView textAdsName,
      View textDuration, TextView textEnd, View textEquipName, TextView textRemarks,
      View textSchDuration, View textSchTime, View textStart, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.checkboxAds = checkboxAds;
    this.textAdsName = textAdsName;
    this.textDuration = textDuration;
    this.textEnd = textEnd;
    this.textEquipName = textEquipName;
    this.textRemarks = textRemarks;
    this.textSchDuration = textSchDuration;
    this.textSchTime = textSchTime;
    this.textStart = textStart;
  }

  /**
   * Fixes classId at 2. After the root, the argument order differs from field order: ImageButton,
   * ProgressBar, RecyclerView and TabLayout come first, then five TextViews.
   */
  public AdsActivitiesBinding(ConstraintLayout rootView, ImageButton checkboxAds,
      ProgressBar textSchDuration, RecyclerView textSchTime, TabLayout textStart,
      TextView textAdsName, TextView textDuration, TextView textEnd, TextView textEquipName,
      TextView textRemarks) {
    this.classId = 2;
    this.rootView = rootView;
    this.checkboxAds = checkboxAds;
    this.textSchDuration = textSchDuration;
    this.textSchTime = textSchTime;
    this.textStart = textStart;
    this.textAdsName = textAdsName;
    this.textDuration = textDuration;
    this.textEnd = textEnd;
    this.textEquipName = textEquipName;
    this.textRemarks = textRemarks;
  }

  /** Inflates the ads_activities row (one additional-service activity with its check box); classId 0. */
  @NonNull
  public static AdsActivitiesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivitiesBinding bind(@NonNull View rootView) {
    return new AdsActivitiesBinding((CardView) rootView,
        ViewBindings.findChildViewById(rootView, R.id.checkbox_ads),
        ViewBindings.findChildViewById(rootView, R.id.text_ads_name),
        ViewBindings.findChildViewById(rootView, R.id.text_duration),
        ViewBindings.findChildViewById(rootView, R.id.text_end),
        ViewBindings.findChildViewById(rootView, R.id.text_equip_name),
        ViewBindings.findChildViewById(rootView, R.id.text_remarks),
        ViewBindings.findChildViewById(rootView, R.id.text_sch_duration),
        ViewBindings.findChildViewById(rootView, R.id.text_sch_time),
        ViewBindings.findChildViewById(rootView, R.id.text_start), 0);
  }
}
