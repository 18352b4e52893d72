/*
 * Holds already-found views of one screen as public final fields: a root RelativeLayout, two
 * TextViews named as switches, a no-data TextView, a second RelativeLayout, a shimmer layout, a
 * tab strip and a ViewPager. Nothing here inflates or looks up views, so callers must find all
 * eight and pass them to the constructor, and getRoot hands back the first of them.
 */
package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFirstFlightBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final TextView allSwitch;

   @NonNull
   public final TextView criticalSwitch;

   @NonNull
   public final TextView noDataFound;

   @NonNull
   public final RelativeLayout rootLayout;

   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final ViewPager viewPager;

   public FragmentFirstFlightBinding(@NonNull RelativeLayout rootView, @NonNull TextView allSwitch,
       @NonNull TextView criticalSwitch, @NonNull TextView noDataFound,
       @NonNull RelativeLayout rootLayout, @NonNull ShimmerFrameLayout shimmerLayout,
       @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.allSwitch = allSwitch;
      this.criticalSwitch = criticalSwitch;
      this.noDataFound = noDataFound;
      this.rootLayout = rootLayout;
      this.shimmerLayout = shimmerLayout;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      // The rootView argument, not the separate rootLayout field, is what hosts receive as this
      // binding's root.
      return rootView;
   }
}
