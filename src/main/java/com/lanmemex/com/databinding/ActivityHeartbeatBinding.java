package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Device heartbeat list with its total and filter.
 */
public final class ActivityHeartbeatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final ImageView fillterButton;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshView;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  public ActivityHeartbeatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView totalCount, @NonNull ImageView fillterButton, @NonNull SwipeRefreshLayout swipeToRefreshView, @NonNull RecyclerView recyclerViewDevice) {
    this.rootView = rootView;
    this.totalCount = totalCount;
    this.fillterButton = fillterButton;
    this.swipeToRefreshView = swipeToRefreshView;
    this.recyclerViewDevice = recyclerViewDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartbeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heartbeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartbeatBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.totalCount;
      TextView totalCount = DrawableUtils.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.fillterButton;
      ImageView fillterButton = DrawableUtils.findChildViewById(rootView, id);
      if (fillterButton == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshView;
      SwipeRefreshLayout swipeToRefreshView = DrawableUtils.findChildViewById(rootView, id);
      if (swipeToRefreshView == null) {
        break missingId;
      }

      id = R.id.recyclerViewDevice;
      RecyclerView recyclerViewDevice = DrawableUtils.findChildViewById(rootView, id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      return new ActivityHeartbeatBinding((ConstraintLayout) rootView, totalCount, fillterButton, swipeToRefreshView, recyclerViewDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
