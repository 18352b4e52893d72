/*
 * Builds data-binding objects for three app layouts and maps their root tags back to layout ids.
 * The static block fills the lookup table before any method runs. getDataBinder turns a layout
 * resource id into a local index from 1 to 3, checks that the root view's tag is that layout's
 * exact "_0" tag, and builds the matching binding class. getLayoutId does the reverse, from tag to
 * resource id. collectDependencies lists the mappers of two libraries so that their layouts also
 * get bindings.
 */
package com.lanmemex.com;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmemex.com.databinding.FragmentDetailsConfirmBindingImpl;
import com.lanmemex.com.databinding.FragmentRegistrationBindingImpl;
import com.lanmemex.com.databinding.ItemFlightsPerOperatorBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a key that was never put, so the indexes start at 1 and 0
   * means the layout is not one of these three.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmemex.com.R.layout.fragment_details_confirm, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmemex.com.R.layout.fragment_registration, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmemex.com.R.layout.item_flights_per_operator, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These two mappers are added next to this one, so layouts from those libraries are bound by
    // their own mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_registration gives 2, and any id not in the table gives 0, so
    // the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once, before the switch, so every case can compare it without a null
      // check; a root without a tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact string is accepted; any other tag on a view of this layout is rejected
          // with IllegalArgumentException.
          if ("layout/fragment_details_confirm_0".equals(tag)) {
            return new FragmentDetailsConfirmBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_confirm is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_flights_per_operator_0".equals(tag)) {
            // The Impl collects the views, since the collecting calls are open only to bindings.
            return ItemFlightsPerOperatorBindingImpl.bindRoot(view);
          }
          throw new IllegalArgumentException("The tag for item_flights_per_operator is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids that are not in the table end here.
    return null;
  }

  /** None of these layouts has a merge root, so no binding is built from several root views. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /** The layout id for a root tag such as "layout/fragment_registration_0", or 0 when unknown. */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_details_confirm_0":
        return com.lanmemex.com.R.layout.fragment_details_confirm;
      case "layout/fragment_registration_0":
        return com.lanmemex.com.R.layout.fragment_registration;
      case "layout/item_flights_per_operator_0":
        return com.lanmemex.com.R.layout.item_flights_per_operator;
      default:
        return 0;
    }
  }

  /** No variable ids are generated for these layouts. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
