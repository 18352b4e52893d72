/*
 * Keeps the registration form's four edit fields in step with a PharmaVM's minTemp, maxTemp,
 * awbNumber and numOfPieces LiveData. The constructor maps the layout into slots and marks a first
 * bind; setViewmodel, invalidateAll and LiveData change callbacks set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits, re-reads only the values whose
 * bits are set, moves its observers onto them and writes them into the matching fields. All flag
 * access goes through the instance lock.
 */
package com.lanmemex.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import coil3.util.MimeTypeMap;

import com.lanmemex.com.R;
import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding {
   /**
    * Maps ids of views without binding tags to their slots in the mapViewBindings array; the root
    * in slot 0 and the edit fields in slots 1 to 4 are found through the layout's binding tags
    * instead.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.textInput_airwayBillNumber, 5);
      sViewsWithIds.put(R.id.button_scan, 6);
      sViewsWithIds.put(R.id.textInput_numberOfPieces, 7);
      sViewsWithIds.put(R.id.text_tempLabel, 8);
      sViewsWithIds.put(R.id.text_minTemp, 9);
      sViewsWithIds.put(R.id.text_maxTemp, 10);
      sViewsWithIds.put(R.id.guideline_midVerticle, 11);
      sViewsWithIds.put(R.id.button_submit, 12);
   }

   @NonNull
   public final TextInputEditText mboundView1;

   @NonNull
   public final TextInputEditText mboundView2;

   @NonNull
   public final TextInputEditText mboundView3;

   @NonNull
   public final TextInputEditText mboundView4;

   // Bits 0-3 mark the view model's LiveData fields as changed.
   public long mDirtyFlags = -1L;

   public FragmentRegistrationBindingImpl(@NonNull View root) {
      // mapViewBindings runs before the superclass constructor because its array supplies that
      // constructor's arguments.
      this(root, mapViewBindings(root));
   }

   private FragmentRegistrationBindingImpl(View root, Object[] bindings) {
      // Slot numbers match sViewsWithIds: 6 and 12 are the buttons, 5 and 7 the awb and piece
      // layouts, and the max and min temperature layouts come from slots 10 and 9, in that order.
      super(root
      , (Button) bindings[6]
      , (Button) bindings[12]
      , (TextInputLayout) bindings[5]
      , (TextInputLayout) bindings[7]
      , (TextInputLayout) bindings[10]
      , (TextInputLayout) bindings[9]
      );
      Guideline guideline = (Guideline) bindings[11];
      TextView tvTempLabel = (TextView) bindings[8];
      // Once mapBindings has read the binding tags, the root's and the four edit fields' tags are
      // cleared.
      ConstraintLayout constraintlayout = (ConstraintLayout) bindings[0];
      constraintlayout.setTag(null);
      this.mboundView1 = (TextInputEditText) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextInputEditText) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (TextInputEditText) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (TextInputEditText) bindings[4];
      this.mboundView4.setTag(null);
      // Storing this binding under R.id.dataBinding on the root lets it be retrieved from the view
      // later.
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
          // 0x20 is in every field's mask in executeBindings, so the first pass writes all four
          // fields even before a model is set; with no model the awb field gets null and the three
          // numeric fields get "0".
          mDirtyFlags = 0x20L;
      }
      requestRebind();
   }

   // Collects the layout's views into an array indexed by their binding slot.
   private static Object[] mapViewBindings(View root) {
      // 13 slots: root in 0, four tagged edit fields in 1 to 4 and eight id-mapped views in 5 to
      // 12.
      return mapBindings(null, root, 13, null, sViewsWithIds);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
          // Stays true from any flagged change until executeBindings zeroes the flags.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateLiveDataRegistration, so 0 to 3 are minTemp,
      // maxTemp, awbNumber and numOfPieces; any other slot is ignored.
      switch (localFieldId) {
         case 0 :
            return onChangeViewmodelMinTemp((MutableLiveData<Integer>) object, fieldId);
         case 1 :
            return onChangeViewmodelMaxTemp((MutableLiveData<Integer>) object, fieldId);
         case 2 :
            return onChangeViewmodelAwbNumber((MutableLiveData<String>) object, fieldId);
         case 3 :
            return onChangeViewmodelNumOfPieces((MutableLiveData<Integer>) object, fieldId);
      }
      return false;
   }
   private boolean onChangeViewmodelMinTemp(MutableLiveData<Integer> ViewmodelMinTemp, int fieldId) {
      // A LiveData change arrives with field id 0; only that marks minTemp dirty, and returning
      // true asks the base class for a rebind.
      if (fieldId == 0) {
         synchronized(this) {
                 mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewmodelMaxTemp(MutableLiveData<Integer> ViewmodelMaxTemp, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
                 mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewmodelAwbNumber(MutableLiveData<String> ViewmodelAwbNumber, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
                 mDirtyFlags |= 0x4L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeViewmodelNumOfPieces(MutableLiveData<Integer> ViewmodelNumOfPieces, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
                 mDirtyFlags |= 0x8L;
         }
         return true;
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         // Copying and zeroing the flags in one locked step means a change flagged while this pass
         // runs stays set for the next pass instead of being lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      PharmaVM viewmodel = mViewmodel;
      String viewmodelMinTempText = null;
      String viewmodelMaxTempText = null;
      String viewmodelAwbNumberGetValue = null;
      String viewmodelNumOfPiecesText = null;

      // 0x3f is the union of all six bits and guards reading any of the four values.
      if ((dirtyFlags & 0x3fL) != 0) {
                  // 0x31 is the minTemp bit plus the model and first-bind bits; e.g. a minTemp
                  // change leaves flags at 0x1, which matches only this mask and 0x3f, so only the
                  // min-temperature field is rewritten.
                  if ((dirtyFlags & 0x31L) != 0) {
                        MutableLiveData<Integer> viewmodelMinTemp = null;
                        if (viewmodel != null) {
                            // read viewmodel.minTemp
                            viewmodelMinTemp = viewmodel.minTemp;
                        }
                        // Re-registering slot 0 moves the observer to the current model's minTemp,
                        // so after setViewmodel the old model's LiveData no longer drives this
                        // field.
                        updateLiveDataRegistration(0, viewmodelMinTemp);
                        // A null model, null LiveData or null value all end as 0, so the field
                        // shows "0" rather than "null"; e.g. a value of -5 becomes "-5".
                        Integer viewmodelMinTempGetValue = null;
                        if (viewmodelMinTemp != null) {
                            viewmodelMinTempGetValue = viewmodelMinTemp.getValue();
                        }
                        // read viewmodel.minTemp.getValue() == null ? 0 : viewmodel.minTemp.getValue()
                        viewmodelMinTempText = String.valueOf(viewmodelMinTempGetValue == null ? 0 : viewmodelMinTempGetValue.intValue());
                  }
                  if ((dirtyFlags & 0x32L) != 0) {
                        MutableLiveData<Integer> viewmodelMaxTemp = null;
                        if (viewmodel != null) {
                            // read viewmodel.maxTemp
                            viewmodelMaxTemp = viewmodel.maxTemp;
                        }
                        updateLiveDataRegistration(1, viewmodelMaxTemp);
                        Integer viewmodelMaxTempGetValue = null;
                        if (viewmodelMaxTemp != null) {
                            viewmodelMaxTempGetValue = viewmodelMaxTemp.getValue();
                        }
                        // read viewmodel.maxTemp.getValue() == null ? 0 : viewmodel.maxTemp.getValue()
                        viewmodelMaxTempText = String.valueOf(viewmodelMaxTempGetValue == null ? 0 : viewmodelMaxTempGetValue.intValue());
                  }
                  if ((dirtyFlags & 0x34L) != 0) {
                        MutableLiveData<String> viewmodelAwbNumber = null;
                        if (viewmodel != null) {
                            // read viewmodel.awbNumber
                            viewmodelAwbNumber = viewmodel.awbNumber;
                        }
                        updateLiveDataRegistration(2, viewmodelAwbNumber);
                        // Unlike the numeric fields, a null awb value is left as null rather than
                        // replaced.
                        if (viewmodelAwbNumber != null) {
                            // read viewmodel.awbNumber.getValue()
                            viewmodelAwbNumberGetValue = viewmodelAwbNumber.getValue();
                        }
                  }
                  if ((dirtyFlags & 0x38L) != 0) {
                        MutableLiveData<Integer> viewmodelNumOfPieces = null;
                        if (viewmodel != null) {
                            // read viewmodel.numOfPieces
                            viewmodelNumOfPieces = viewmodel.numOfPieces;
                        }
                        updateLiveDataRegistration(3, viewmodelNumOfPieces);
                        Integer viewmodelNumOfPiecesGetValue = null;
                        if (viewmodelNumOfPieces != null) {
                            viewmodelNumOfPiecesGetValue = viewmodelNumOfPieces.getValue();
                        }
                        // read viewmodel.numOfPieces.getValue() == null ? 0 : viewmodel.numOfPieces.getValue()
                        viewmodelNumOfPiecesText = String.valueOf(viewmodelNumOfPiecesGetValue == null ? 0 : viewmodelNumOfPiecesGetValue.intValue());
                  }
      }
      if ((dirtyFlags & 0x34L) != 0) {
            // Writes come after all reads and use the same mask as their read, so a field is
            // written only when its value was just recomputed; mboundView3 and mboundView4 take
            // the minimum and maximum temperature.
            MimeTypeMap.setText(this.mboundView1, viewmodelAwbNumberGetValue);
      }
      if ((dirtyFlags & 0x38L) != 0) {
            MimeTypeMap.setText(this.mboundView2, viewmodelNumOfPiecesText);
      }
      if ((dirtyFlags & 0x31L) != 0) {
            MimeTypeMap.setText(this.mboundView3, viewmodelMinTempText);
      }
      if ((dirtyFlags & 0x32L) != 0) {
            MimeTypeMap.setText(this.mboundView4, viewmodelMaxTempText);
      }
   }

   @Override
   public void setViewmodel(PharmaVM viewmodel) {
      this.mViewmodel = viewmodel;
      // 0x10 is the view model's bit: it is in every input's mask, so all four inputs refresh.
      synchronized(this) {
         mDirtyFlags |= 0x10L;
      }
      requestRebind();
   }

   @Override
   public void invalidateAll() {
      // Back to the first-bind flags, so the next executeBindings rewrites every bound view.
      synchronized(this) {
         // Assigning rather than OR-ing drops pending bits, which 0x20 already covers since it is
         // in every mask.
         mDirtyFlags = 0x20L;
      }
      requestRebind();
   }

   /** No variable ids are generated for this layout: its variable is set through its setter. */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
