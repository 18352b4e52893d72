/*
 * Binds the seven child views of activity_tab_list_item, under a RelativeLayout root, into final
 * fields. inflate builds the tree and passes its root to bind. bind checks each id in order and
 * either constructs the binding or throws NullPointerException naming the first absent id. getRoot
 * returns the same RelativeLayout that bind cast.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityTabListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView activitiesCount;

  @NonNull
  public final ProgressBar activitiesProgress;

  /**
   * activitiesRecycler is a nested RecyclerView that this binding only locates. The caller must
   * set its adapter and layout manager before it shows any items.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and parent only supplies layout params. Attachment
    // happens below, exactly once, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_tab_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabListItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Leaving the block by break skips the return, so the lines after it run only when some lookup
    // came back null.
    missingId: {
      id = R.id.activitiesCount;
      TextView activitiesCount = ViewBindings.findChildViewById(rootView, id);
      if (activitiesCount == null) {
        break missingId;
      }

      id = R.id.activitiesProgress;
      ProgressBar activitiesProgress = ViewBindings.findChildViewById(rootView, id);
      if (activitiesProgress == null) {
        break missingId;
      }

      id = R.id.activitiesRecycler;
      RecyclerView activitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecycler == null) {
        break missingId;
      }

      id = R.id.addActivity;
      ImageView addActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivity == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      // expandArrow is an ImageButton while addActivity is an ImageView. If the layout swaps those
      // widget kinds, the generic assignment throws ClassCastException instead of breaking to the
      // error path.
      ImageButton expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.realtiveBeforeArrival;
      RelativeLayout realtiveBeforeArrival = ViewBindings.findChildViewById(rootView, id);
      if (realtiveBeforeArrival == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // This is reached only when all seven views were found. The RelativeLayout cast is applied
      // to the root itself, which no lookup checked.
      return new ActivityTabListItemBinding((RelativeLayout) rootView, activitiesCount, activitiesProgress, activitiesRecycler, addActivity, expandArrow, realtiveBeforeArrival, tabName);
    }
    // For example, if only tabName is absent, the first six lookups succeed, id is R.id.tabName,
    // and the message ends with id/tabName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
