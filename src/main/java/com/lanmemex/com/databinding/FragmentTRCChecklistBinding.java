package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one inflated layout. The fields are final and assigned once, in constructor
 * parameter order.
 */
public final class FragmentTRCChecklistBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnSave;

   @NonNull
   public final MaterialCardView cvW1;

   @NonNull
   public final MaterialCardView cvW2;

   /**
    * All et fields are EditText, so their values are text and must be parsed before any numeric
    * use.
    */
   @NonNull
   public final EditText etAc;

   @NonNull
   public final EditText etFodChecks;

   @NonNull
   public final EditText etGateNo;

   @NonNull
   public final EditText etSLPC;

   @NonNull
   public final EditText etSpecialCargo;

   @NonNull
   public final ImageView ivNUmCoaches;

   @NonNull
   public final ImageView ivRectangle1;

   @NonNull
   public final ImageView ivRectangle2;

   @NonNull
   public final ImageView ivRectangle3;

   @NonNull
   public final ImageView ivRectangle4;

   /**
    * The numbering runs 1-4, then 6-7. There is no ivRectangle5 or ivTick5, so code that builds
    * names from an index must skip 5.
    */
   @NonNull
   public final ImageView ivRectangle6;

   @NonNull
   public final ImageView ivRectangle7;

   @NonNull
   public final ImageView ivTick1;

   @NonNull
   public final ImageView ivTick2;

   @NonNull
   public final ImageView ivTick3;

   @NonNull
   public final ImageView ivTick4;

   @NonNull
   public final ImageView ivTick6;

   @NonNull
   public final ImageView ivTick7;

   /**
    * rbNo and rbYes are separate fields. Nothing here links them, so any exclusive choice depends
    * on how the layout groups them.
    */
   @NonNull
   public final RadioButton rbNo;

   @NonNull
   public final RadioButton rbYes;

   @NonNull
   public final RecyclerView rvNoCoachTime;

   @NonNull
   public final TextView tvDummy;

   @NonNull
   public final TextView tvW1;

   @NonNull
   public final TextView tvW2;

   public FragmentTRCChecklistBinding(@NonNull RelativeLayout rootView,
       @NonNull MaterialButton btnSave, @NonNull MaterialCardView cvW1,
       @NonNull MaterialCardView cvW2, @NonNull EditText etAc, @NonNull EditText etFodChecks,
       @NonNull EditText etGateNo, @NonNull EditText etSLPC, @NonNull EditText etSpecialCargo,
       @NonNull ImageView ivNUmCoaches, @NonNull ImageView ivRectangle1,
       @NonNull ImageView ivRectangle2, @NonNull ImageView ivRectangle3,
       @NonNull ImageView ivRectangle4, @NonNull ImageView ivRectangle6,
       @NonNull ImageView ivRectangle7, @NonNull ImageView ivTick1, @NonNull ImageView ivTick2,
       @NonNull ImageView ivTick3, @NonNull ImageView ivTick4, @NonNull ImageView ivTick6,
       @NonNull ImageView ivTick7, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
       @NonNull RecyclerView rvNoCoachTime, @NonNull TextView tvDummy, @NonNull TextView tvW1,
       @NonNull TextView tvW2) {
      this.rootView = rootView;
      this.btnSave = btnSave;
      this.cvW1 = cvW1;
      this.cvW2 = cvW2;
      this.etAc = etAc;
      this.etFodChecks = etFodChecks;
      this.etGateNo = etGateNo;
      this.etSLPC = etSLPC;
      this.etSpecialCargo = etSpecialCargo;
      this.ivNUmCoaches = ivNUmCoaches;
      this.ivRectangle1 = ivRectangle1;
      this.ivRectangle2 = ivRectangle2;
      this.ivRectangle3 = ivRectangle3;
      this.ivRectangle4 = ivRectangle4;
      this.ivRectangle6 = ivRectangle6;
      this.ivRectangle7 = ivRectangle7;
      this.ivTick1 = ivTick1;
      this.ivTick2 = ivTick2;
      this.ivTick3 = ivTick3;
      this.ivTick4 = ivTick4;
      this.ivTick6 = ivTick6;
      this.ivTick7 = ivTick7;
      this.rbNo = rbNo;
      this.rbYes = rbYes;
      this.rvNoCoachTime = rvNoCoachTime;
      this.tvDummy = tvDummy;
      this.tvW1 = tvW1;
      this.tvW2 = tvW2;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

  @NonNull
  public static FragmentTRCChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTRCChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_t_r_c_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTRCChecklistBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = DrawableUtils.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvW1;
      MaterialCardView cvW1 = DrawableUtils.findChildViewById(rootView, id);
      if (cvW1 == null) {
        break missingId;
      }

      id = R.id.cvW2;
      MaterialCardView cvW2 = DrawableUtils.findChildViewById(rootView, id);
      if (cvW2 == null) {
        break missingId;
      }

      id = R.id.etAc;
      EditText etAc = DrawableUtils.findChildViewById(rootView, id);
      if (etAc == null) {
        break missingId;
      }

      id = R.id.etFodChecks;
      EditText etFodChecks = DrawableUtils.findChildViewById(rootView, id);
      if (etFodChecks == null) {
        break missingId;
      }

      id = R.id.etGateNo;
      EditText etGateNo = DrawableUtils.findChildViewById(rootView, id);
      if (etGateNo == null) {
        break missingId;
      }

      id = R.id.etSLPC;
      EditText etSLPC = DrawableUtils.findChildViewById(rootView, id);
      if (etSLPC == null) {
        break missingId;
      }

      id = R.id.etSpecialCargo;
      EditText etSpecialCargo = DrawableUtils.findChildViewById(rootView, id);
      if (etSpecialCargo == null) {
        break missingId;
      }

      id = R.id.ivNUmCoaches;
      ImageView ivNUmCoaches = DrawableUtils.findChildViewById(rootView, id);
      if (ivNUmCoaches == null) {
        break missingId;
      }

      id = R.id.ivRectangle1;
      ImageView ivRectangle1 = DrawableUtils.findChildViewById(rootView, id);
      if (ivRectangle1 == null) {
        break missingId;
      }

      id = R.id.ivRectangle2;
      ImageView ivRectangle2 = DrawableUtils.findChildViewById(rootView, id);
      if (ivRectangle2 == null) {
        break missingId;
      }

      id = R.id.ivRectangle3;
      ImageView ivRectangle3 = DrawableUtils.findChildViewById(rootView, id);
      if (ivRectangle3 == null) {
        break missingId;
      }

      id = R.id.ivRectangle4;
      ImageView ivRectangle4 = DrawableUtils.findChildViewById(rootView, id);
      if (ivRectangle4 == null) {
        break missingId;
      }

      id = R.id.ivRectangle6;
      ImageView ivRectangle6 = DrawableUtils.findChildViewById(rootView, id);
      if (ivRectangle6 == null) {
        break missingId;
      }

      id = R.id.ivRectangle7;
      ImageView ivRectangle7 = DrawableUtils.findChildViewById(rootView, id);
      if (ivRectangle7 == null) {
        break missingId;
      }

      id = R.id.ivTick1;
      ImageView ivTick1 = DrawableUtils.findChildViewById(rootView, id);
      if (ivTick1 == null) {
        break missingId;
      }

      id = R.id.ivTick2;
      ImageView ivTick2 = DrawableUtils.findChildViewById(rootView, id);
      if (ivTick2 == null) {
        break missingId;
      }

      id = R.id.ivTick3;
      ImageView ivTick3 = DrawableUtils.findChildViewById(rootView, id);
      if (ivTick3 == null) {
        break missingId;
      }

      id = R.id.ivTick4;
      ImageView ivTick4 = DrawableUtils.findChildViewById(rootView, id);
      if (ivTick4 == null) {
        break missingId;
      }

      id = R.id.ivTick6;
      ImageView ivTick6 = DrawableUtils.findChildViewById(rootView, id);
      if (ivTick6 == null) {
        break missingId;
      }

      id = R.id.ivTick7;
      ImageView ivTick7 = DrawableUtils.findChildViewById(rootView, id);
      if (ivTick7 == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = DrawableUtils.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = DrawableUtils.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rvNoCoachTime;
      RecyclerView rvNoCoachTime = DrawableUtils.findChildViewById(rootView, id);
      if (rvNoCoachTime == null) {
        break missingId;
      }

      id = R.id.tvDummy;
      TextView tvDummy = DrawableUtils.findChildViewById(rootView, id);
      if (tvDummy == null) {
        break missingId;
      }

      id = R.id.tvW1;
      TextView tvW1 = DrawableUtils.findChildViewById(rootView, id);
      if (tvW1 == null) {
        break missingId;
      }

      id = R.id.tvW2;
      TextView tvW2 = DrawableUtils.findChildViewById(rootView, id);
      if (tvW2 == null) {
        break missingId;
      }

      return new FragmentTRCChecklistBinding((RelativeLayout) rootView, btnSave, cvW1, cvW2, etAc, etFodChecks, etGateNo, etSLPC, etSpecialCargo, ivNUmCoaches, ivRectangle1, ivRectangle2, ivRectangle3, ivRectangle4, ivRectangle6, ivRectangle7, ivTick1, ivTick2, ivTick3, ivTick4, ivTick6, ivTick7, rbNo, rbYes, rvNoCoachTime, tvDummy, tvW1, tvW2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
