package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Flight allocation: tabs, list and pager of allocated staff.
 */
public final class DialogFlightAllocationViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TabLayout tabAllocation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerAllocation;

  @NonNull
  public final ViewPager2 viewPagerAllocation;

  public DialogFlightAllocationViewBinding(@NonNull CardView rootView, @NonNull TextView textTitle, @NonNull TabLayout tabAllocation, @NonNull ProgressBar progress, @NonNull TextView noData, @NonNull RecyclerView recyclerAllocation, @NonNull ViewPager2 viewPagerAllocation) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.tabAllocation = tabAllocation;
    this.progress = progress;
    this.noData = noData;
    this.recyclerAllocation = recyclerAllocation;
    this.viewPagerAllocation = viewPagerAllocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightAllocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightAllocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flight_allocation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightAllocationViewBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = DrawableUtils.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tabAllocation;
      TabLayout tabAllocation = DrawableUtils.findChildViewById(rootView, id);
      if (tabAllocation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = DrawableUtils.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = DrawableUtils.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerAllocation;
      RecyclerView recyclerAllocation = DrawableUtils.findChildViewById(rootView, id);
      if (recyclerAllocation == null) {
        break missingId;
      }

      id = R.id.viewPagerAllocation;
      ViewPager2 viewPagerAllocation = DrawableUtils.findChildViewById(rootView, id);
      if (viewPagerAllocation == null) {
        break missingId;
      }

      return new DialogFlightAllocationViewBinding((CardView) rootView, textTitle, tabAllocation, progress, noData, recyclerAllocation, viewPagerAllocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
