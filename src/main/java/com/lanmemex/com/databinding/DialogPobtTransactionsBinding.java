package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * POBT and TOBT revisions in tabs.
 */
public final class DialogPobtTransactionsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TabLayout tabViewTime;

  @NonNull
  public final ViewPager2 viewPagerTimes;

  public DialogPobtTransactionsBinding(@NonNull CardView rootView, @NonNull ImageView closeDialog, @NonNull TabLayout tabViewTime, @NonNull ViewPager2 viewPagerTimes) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.tabViewTime = tabViewTime;
    this.viewPagerTimes = viewPagerTimes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPobtTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPobtTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pobt_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPobtTransactionsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = DrawableUtils.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.tabViewTime;
      TabLayout tabViewTime = DrawableUtils.findChildViewById(rootView, id);
      if (tabViewTime == null) {
        break missingId;
      }

      id = R.id.viewPagerTimes;
      ViewPager2 viewPagerTimes = DrawableUtils.findChildViewById(rootView, id);
      if (viewPagerTimes == null) {
        break missingId;
      }

      return new DialogPobtTransactionsBinding((CardView) rootView, closeDialog, tabViewTime, viewPagerTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
