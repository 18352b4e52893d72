/*
 * Declares the fields of a data-bound form: scan and submit buttons, four TextInputLayouts and a
 * PharmaVM variable held in mViewmodel. getViewmodel reads that field, and the concrete subclass
 * decides how setViewmodel stores a model and refreshes the views.
 */
package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
   @NonNull
   public final Button buttonScan;

   @NonNull
   public final Button buttonSubmit;

   @NonNull
   public final TextInputLayout textInputAirwayBillNumber;

   @NonNull
   public final TextInputLayout textInputNumberOfPieces;

   @NonNull
   public final TextInputLayout textMaxTemp;

   @NonNull
   public final TextInputLayout textMinTemp;

   /**
    * Written by the subclass's setViewmodel; assigning it directly sets no dirty bits, so the
    * views are not refreshed.
    */
   public PharmaVM mViewmodel;

   public FragmentRegistrationBinding(View _root,
       @NonNull Button buttonScan, @NonNull Button buttonSubmit,
       @NonNull TextInputLayout textInputAirwayBillNumber,
       @NonNull TextInputLayout textInputNumberOfPieces, @NonNull TextInputLayout textMaxTemp,
       @NonNull TextInputLayout textMinTemp) {
      // No binding component is passed, and 4 is the number of LiveData observer slots the
      // subclass registers, ids 0 to 3.
      super((Object) null, _root, 4);
      this.buttonScan = buttonScan;
      this.buttonSubmit = buttonSubmit;
      this.textInputAirwayBillNumber = textInputAirwayBillNumber;
      this.textInputNumberOfPieces = textInputNumberOfPieces;
      this.textMaxTemp = textMaxTemp;
      this.textMinTemp = textMinTemp;
   }

   /** The view model whose awb number, piece count and temperatures the form shows. */
   public PharmaVM getViewmodel() {
      return mViewmodel;
   }

   /** Sets the view model the form shows and schedules the views' refresh. */
   public abstract void setViewmodel(PharmaVM viewmodel);
}
