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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One page of POBT or TOBT revisions.
 */
public final class FragmentPobtTransactionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView reversalTime;

  @NonNull
  public final ProgressBar frgmtProgress;

  @NonNull
  public final TextView noDataToShow;

  @NonNull
  public final RecyclerView rvPobt;

  public FragmentPobtTransactionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reversalTime, @NonNull ProgressBar frgmtProgress, @NonNull TextView noDataToShow, @NonNull RecyclerView rvPobt) {
    this.rootView = rootView;
    this.reversalTime = reversalTime;
    this.frgmtProgress = frgmtProgress;
    this.noDataToShow = noDataToShow;
    this.rvPobt = rvPobt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPobtTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPobtTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pobt_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPobtTransactionsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.reversalTime;
      TextView reversalTime = DrawableUtils.findChildViewById(rootView, id);
      if (reversalTime == null) {
        break missingId;
      }

      id = R.id.frgmtProgress;
      ProgressBar frgmtProgress = DrawableUtils.findChildViewById(rootView, id);
      if (frgmtProgress == null) {
        break missingId;
      }

      id = R.id.noDataToShow;
      TextView noDataToShow = DrawableUtils.findChildViewById(rootView, id);
      if (noDataToShow == null) {
        break missingId;
      }

      id = R.id.rvPobt;
      RecyclerView rvPobt = DrawableUtils.findChildViewById(rootView, id);
      if (rvPobt == null) {
        break missingId;
      }

      return new FragmentPobtTransactionsBinding((ConstraintLayout) rootView, reversalTime, frgmtProgress, noDataToShow, rvPobt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
