package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * TRC report turnaround tab: TAT and late-by-PTS lists.
 */
public final class FragmentTATTRCReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTat;

  @NonNull
  public final RecyclerView rvlateByPts;

  @NonNull
  public final MaterialButton btnSave;

  public FragmentTATTRCReportBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvTat, @NonNull RecyclerView rvlateByPts, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.rvTat = rvTat;
    this.rvlateByPts = rvlateByPts;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTATTRCReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTATTRCReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_t_a_t_t_r_c_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTATTRCReportBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.rvTat;
      RecyclerView rvTat = DrawableUtils.findChildViewById(rootView, id);
      if (rvTat == null) {
        break missingId;
      }

      id = R.id.rvlateByPts;
      RecyclerView rvlateByPts = DrawableUtils.findChildViewById(rootView, id);
      if (rvlateByPts == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = DrawableUtils.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new FragmentTATTRCReportBinding((RelativeLayout) rootView, rvTat, rvlateByPts, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
