package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Shift roster: search, filter, the roster list and the detail panel.
 */
public final class ActivityShiftRoasterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchRoaster;

  @NonNull
  public final ImageView filterRoaster;

  @NonNull
  public final ProgressBar loadingRoaster;

  @NonNull
  public final TextView noRoaster;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final SwipeRefreshLayout roasterRefresh;

  @NonNull
  public final RecyclerView roasterRv;

  public ActivityShiftRoasterBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView searchRoaster, @NonNull ImageView filterRoaster, @NonNull ProgressBar loadingRoaster, @NonNull TextView noRoaster, @NonNull RelativeLayout detailRl, @NonNull SwipeRefreshLayout roasterRefresh, @NonNull RecyclerView roasterRv) {
    this.rootView = rootView;
    this.searchRoaster = searchRoaster;
    this.filterRoaster = filterRoaster;
    this.loadingRoaster = loadingRoaster;
    this.noRoaster = noRoaster;
    this.detailRl = detailRl;
    this.roasterRefresh = roasterRefresh;
    this.roasterRv = roasterRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftRoasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiftRoasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shift_roaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiftRoasterBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.searchRoaster;
      SearchView searchRoaster = DrawableUtils.findChildViewById(rootView, id);
      if (searchRoaster == null) {
        break missingId;
      }

      id = R.id.filterRoaster;
      ImageView filterRoaster = DrawableUtils.findChildViewById(rootView, id);
      if (filterRoaster == null) {
        break missingId;
      }

      id = R.id.loadingRoaster;
      ProgressBar loadingRoaster = DrawableUtils.findChildViewById(rootView, id);
      if (loadingRoaster == null) {
        break missingId;
      }

      id = R.id.noRoaster;
      TextView noRoaster = DrawableUtils.findChildViewById(rootView, id);
      if (noRoaster == null) {
        break missingId;
      }

      id = R.id.detailRl;
      RelativeLayout detailRl = DrawableUtils.findChildViewById(rootView, id);
      if (detailRl == null) {
        break missingId;
      }

      id = R.id.roasterRefresh;
      SwipeRefreshLayout roasterRefresh = DrawableUtils.findChildViewById(rootView, id);
      if (roasterRefresh == null) {
        break missingId;
      }

      id = R.id.roasterRv;
      RecyclerView roasterRv = DrawableUtils.findChildViewById(rootView, id);
      if (roasterRv == null) {
        break missingId;
      }

      return new ActivityShiftRoasterBinding((ConstraintLayout) rootView, searchRoaster, filterRoaster, loadingRoaster, noRoaster, detailRl, roasterRefresh, roasterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
