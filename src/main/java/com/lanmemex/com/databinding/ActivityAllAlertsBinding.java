package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * All-alerts screen: tabs over a pager of alert lists.
 */
public final class ActivityAllAlertsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutAlert;

  @NonNull
  public final ProgressBar progressAlerts;

  @NonNull
  public final ViewPager2 viewPagerAlerts;

  public ActivityAllAlertsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayoutAlert, @NonNull ProgressBar progressAlerts, @NonNull ViewPager2 viewPagerAlerts) {
    this.rootView = rootView;
    this.tabLayoutAlert = tabLayoutAlert;
    this.progressAlerts = progressAlerts;
    this.viewPagerAlerts = viewPagerAlerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllAlertsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.tabLayoutAlert;
      TabLayout tabLayoutAlert = DrawableUtils.findChildViewById(rootView, id);
      if (tabLayoutAlert == null) {
        break missingId;
      }

      id = R.id.progressAlerts;
      ProgressBar progressAlerts = DrawableUtils.findChildViewById(rootView, id);
      if (progressAlerts == null) {
        break missingId;
      }

      id = R.id.viewPagerAlerts;
      ViewPager2 viewPagerAlerts = DrawableUtils.findChildViewById(rootView, id);
      if (viewPagerAlerts == null) {
        break missingId;
      }

      return new ActivityAllAlertsBinding((ConstraintLayout) rootView, tabLayoutAlert, progressAlerts, viewPagerAlerts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
