package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one tab section: a header with name, count and arrow, plus its activities list and
 * progress bar.
 */
public final class ActivityTabListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView activitiesCount;

  @NonNull
  public final ProgressBar activitiesProgress;

  @NonNull
  public final RecyclerView activitiesRecycler;

  @NonNull
  public final ImageView addActivity;

  @NonNull
  public final ImageButton expandArrow;

  @NonNull
  public final RelativeLayout realtiveBeforeArrival;

  @NonNull
  public final TextView tabName;

  /**
   * rootView and realtiveBeforeArrival are both RelativeLayouts, and activitiesCount and tabName
   * are both TextViews. Only argument position tells them apart.
   */
  public ActivityTabListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activitiesCount, @NonNull ProgressBar activitiesProgress,
      @NonNull RecyclerView activitiesRecycler, @NonNull ImageView addActivity,
      @NonNull ImageButton expandArrow, @NonNull RelativeLayout realtiveBeforeArrival,
      @NonNull TextView tabName) {
    this.rootView = rootView;
    this.activitiesCount = activitiesCount;
    this.activitiesProgress = activitiesProgress;
    this.activitiesRecycler = activitiesRecycler;
    this.addActivity = addActivity;
    this.expandArrow = expandArrow;
    this.realtiveBeforeArrival = realtiveBeforeArrival;
    this.tabName = tabName;
  }

  /**
   * The root is the outer RelativeLayout, not realtiveBeforeArrival, even though both have the
   * same type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
