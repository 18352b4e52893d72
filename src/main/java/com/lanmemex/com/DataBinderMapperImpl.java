package com.lanmemex.com;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.lanmemex.com.databinding.FragmentDetailsConfirmBindingImpl;
import com.lanmemex.com.databinding.FragmentRegistrationBindingImpl;
import com.lanmemex.com.databinding.ItemFlightsPerOperatorBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated bindings. Any layout not in the lookup
 * yields null instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local case number from 1 to 3. SparseIntArray.get returns 0 for
   * an id it does not hold.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmemex.com.R.layout.fragment_details_confirm, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmemex.com.R.layout.fragment_registration, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanmemex.com.R.layout.item_flights_per_operator, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Case numbers start at 1, so an unknown layout (0) skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact "_0" tag is accepted. Any other tag throws IllegalArgumentException.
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
            // Collect the bound views of the layout by their binding index
            Object[] bindings = new Object[32];
            // An array of 32 covers binding indexes 0 to 31. Index 31 is the highest one read
            // below.
            ViewDataBinding.mapBindings(view, bindings, ItemFlightsPerOperatorBindingImpl.sViewsWithIds, true);
            ImageView image16 = (ImageView) bindings[16];
            Guideline guideline26 = (Guideline) bindings[26];
            Guideline guideline27 = (Guideline) bindings[27];
            Guideline guideline28 = (Guideline) bindings[28];
            Barrier barrier30 = (Barrier) bindings[30];
            TextView text1 = (TextView) bindings[1];
            TextView text22 = (TextView) bindings[22];
            TextView text15 = (TextView) bindings[15];
            TextView text19 = (TextView) bindings[19];
            TextView text25 = (TextView) bindings[25];
            TextView text24 = (TextView) bindings[24];
            TextView text8 = (TextView) bindings[8];
            TextView text18 = (TextView) bindings[18];
            TextView text12 = (TextView) bindings[12];
            TextView text10 = (TextView) bindings[10];
            TextView text21 = (TextView) bindings[21];
            TextView text14 = (TextView) bindings[14];
            TextView text17 = (TextView) bindings[17];
            TextView text23 = (TextView) bindings[23];
            TextView text2 = (TextView) bindings[2];
            TextView text4 = (TextView) bindings[4];
            TextView text20 = (TextView) bindings[20];
            TextView text6 = (TextView) bindings[6];
            TextView text7 = (TextView) bindings[7];
            TextView text5 = (TextView) bindings[5];
            TextView text9 = (TextView) bindings[9];
            TextView text13 = (TextView) bindings[13];
            TextView text3 = (TextView) bindings[3];
            TextView text11 = (TextView) bindings[11];
            View view29 = (View) bindings[29];
            View view31 = (View) bindings[31];
            ItemFlightsPerOperatorBindingImpl binding = new ItemFlightsPerOperatorBindingImpl(view, image16, text1,
                    text22, text15, text2, text4, text20, text6, text5, text9, text13, text3, text11, view29,
                    view31);
            // All flag bits are set while the binding is wired up. They are replaced by 2L before
            // the first rebind.
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            // Clears the plain tags on the root card and the bound text views. The root tag has
            // already been checked above.
            binding.textEmpIdValue.setTag(null);
            binding.textSTAValue.setTag(null);
            binding.textStartValue.setTag(null);
            binding.textValueDuration.setTag(null);
            binding.textValueEnd.setTag(null);
            binding.textValueSTD.setTag(null);
            // Stores the binding under the R.id.dataBinding key, so it survives even though the
            // plain tag is now null.
            view.setTag(com.lanmemex.com.R.id.dataBinding, binding);
            // The flags are written while holding the binding's lock, before requestRebind
            // schedules the first rebind.
            synchronized (binding) {
              binding.mDirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_flights_per_operator is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
