package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one inflated layout. The constructor stores all 29 references in parameter
 * order without checks.
 */
public final class FragmentSignatureBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnClear;

   @NonNull
   public final MaterialButton btnDepartClear;

   @NonNull
   public final MaterialButton btnDepartSign;

   @NonNull
   public final MaterialButton btnSave;

   @NonNull
   public final MaterialButton btnSign;

   @NonNull
   public final MaterialButton btnSubmit;

   @NonNull
   public final MaterialCardView cvActualTAT;

   /**
    * A plain CardView, unlike the other cv fields, so MaterialCardView methods are not available
    * on it.
    */
   @NonNull
   public final CardView cvDepartSign;

   @NonNull
   public final MaterialCardView cvEmployeeId;

   @NonNull
   public final MaterialCardView cvGateStuff;

   @NonNull
   public final MaterialCardView cvNameTrc;

   @NonNull
   public final MaterialCardView cvRamSupervisor;

   @NonNull
   public final MaterialCardView cvTAT;

   @NonNull
   public final ImageView ivDelayCodes;

   @NonNull
   public final ImageView ivDepartFullImage;

   @NonNull
   public final ImageView ivFullImage;

   /**
    * Typed as a plain View, so only View methods apply to it.
    */
   @NonNull
   public final View line;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView tvActualTAT;

   @NonNull
   public final TextView tvArrivalLbl;

   /**
    * Despite the tv prefix, the employee id, name, supervisor and gate fields are EditText and
    * accept input. Only tvActualTAT, tvArrivalLbl and tvTAT are TextView.
    */
   @NonNull
   public final EditText tvDepartEmployeeId;

   @NonNull
   public final EditText tvDepartNameTRC;

   @NonNull
   public final EditText tvDepartRamSupervisor;

   @NonNull
   public final EditText tvEmployeeId;

   @NonNull
   public final EditText tvGateStuff;

   @NonNull
   public final EditText tvNameTRC;

   @NonNull
   public final EditText tvRamSupervisor;

   @NonNull
   public final TextView tvTAT;

   public FragmentSignatureBinding(@NonNull RelativeLayout rootView,
       @NonNull MaterialButton btnClear, @NonNull MaterialButton btnDepartClear,
       @NonNull MaterialButton btnDepartSign, @NonNull MaterialButton btnSave,
       @NonNull MaterialButton btnSign, @NonNull MaterialButton btnSubmit,
       @NonNull MaterialCardView cvActualTAT, @NonNull CardView cvDepartSign,
       @NonNull MaterialCardView cvEmployeeId, @NonNull MaterialCardView cvGateStuff,
       @NonNull MaterialCardView cvNameTrc, @NonNull MaterialCardView cvRamSupervisor,
       @NonNull MaterialCardView cvTAT, @NonNull ImageView ivDelayCodes,
       @NonNull ImageView ivDepartFullImage, @NonNull ImageView ivFullImage, @NonNull View line,
       @NonNull RecyclerView recyclerView, @NonNull TextView tvActualTAT,
       @NonNull TextView tvArrivalLbl, @NonNull EditText tvDepartEmployeeId,
       @NonNull EditText tvDepartNameTRC, @NonNull EditText tvDepartRamSupervisor,
       @NonNull EditText tvEmployeeId, @NonNull EditText tvGateStuff, @NonNull EditText tvNameTRC,
       @NonNull EditText tvRamSupervisor, @NonNull TextView tvTAT) {
      this.rootView = rootView;
      this.btnClear = btnClear;
      this.btnDepartClear = btnDepartClear;
      this.btnDepartSign = btnDepartSign;
      this.btnSave = btnSave;
      this.btnSign = btnSign;
      this.btnSubmit = btnSubmit;
      this.cvActualTAT = cvActualTAT;
      this.cvDepartSign = cvDepartSign;
      this.cvEmployeeId = cvEmployeeId;
      this.cvGateStuff = cvGateStuff;
      this.cvNameTrc = cvNameTrc;
      this.cvRamSupervisor = cvRamSupervisor;
      this.cvTAT = cvTAT;
      this.ivDelayCodes = ivDelayCodes;
      this.ivDepartFullImage = ivDepartFullImage;
      this.ivFullImage = ivFullImage;
      this.line = line;
      this.recyclerView = recyclerView;
      this.tvActualTAT = tvActualTAT;
      this.tvArrivalLbl = tvArrivalLbl;
      this.tvDepartEmployeeId = tvDepartEmployeeId;
      this.tvDepartNameTRC = tvDepartNameTRC;
      this.tvDepartRamSupervisor = tvDepartRamSupervisor;
      this.tvEmployeeId = tvEmployeeId;
      this.tvGateStuff = tvGateStuff;
      this.tvNameTRC = tvNameTRC;
      this.tvRamSupervisor = tvRamSupervisor;
      this.tvTAT = tvTAT;
   }

   /**
    * Returns the outermost RelativeLayout passed to the constructor.
    */
   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
