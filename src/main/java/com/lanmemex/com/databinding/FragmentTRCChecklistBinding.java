/*
 * Holds the 27 views of R.layout.fragment_t_r_c_checklist under a RelativeLayout root: a save
 * button, two cards, five EditTexts, thirteen ImageViews, two RadioButtons, a RecyclerView and
 * three TextViews. Its only factory, inflate, builds the tree and passes each findChildViewById
 * result straight to the constructor, so a field holds whatever that lookup returned, including
 * null when no view under the root has the id.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.lanmemex.com.R;

public final class FragmentTRCChecklistBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnSave;

   @NonNull
   public final MaterialCardView cvW1;

   @NonNull
   public final MaterialCardView cvW2;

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

   /**
    * The rectangle and tick images are numbered 1, 2, 3, 4, 6 and 7; neither set has a 5.
    */
   @NonNull
   public final ImageView ivRectangle1;

   @NonNull
   public final ImageView ivRectangle2;

   @NonNull
   public final ImageView ivRectangle3;

   @NonNull
   public final ImageView ivRectangle4;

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

   @NonNull
   public final RadioButton rbNo;

   /**
    * rbNo comes before rbYes in fields and arguments because both lists are ordered by name.
    */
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
      // Stores the 27 views as given; nothing here checks them.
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
      // Returns the RelativeLayout that inflate cast from the inflated view.
      return rootView;
   }

   /** Inflates R.layout.fragment_t_r_c_checklist. */
   @NonNull
   public static FragmentTRCChecklistBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflater returns the layout root, which the RelativeLayout
      // cast needs; parent only supplies layout params, and attachToParent true needs a non-null
      // parent.
      View rootView = inflater.inflate(R.layout.fragment_t_r_c_checklist, parent, false);
      if (attachToParent) {
         parent.addView(rootView);
      }
      // The cast throws ClassCastException unless the layout root is a RelativeLayout. The lookups
      // search below the root and are positional, following the constructor's name order; many
      // share a type, e.g. the thirteen ImageViews, so a swapped pair would compile while binding
      // the wrong views.
      return new FragmentTRCChecklistBinding((RelativeLayout) rootView,
            ViewBindings.findChildViewById(rootView, R.id.btnSave),
            ViewBindings.findChildViewById(rootView, R.id.cvW1),
            ViewBindings.findChildViewById(rootView, R.id.cvW2),
            ViewBindings.findChildViewById(rootView, R.id.etAc),
            ViewBindings.findChildViewById(rootView, R.id.etFodChecks),
            ViewBindings.findChildViewById(rootView, R.id.etGateNo),
            ViewBindings.findChildViewById(rootView, R.id.etSLPC),
            ViewBindings.findChildViewById(rootView, R.id.etSpecialCargo),
            ViewBindings.findChildViewById(rootView, R.id.ivNUmCoaches),
            ViewBindings.findChildViewById(rootView, R.id.ivRectangle1),
            ViewBindings.findChildViewById(rootView, R.id.ivRectangle2),
            ViewBindings.findChildViewById(rootView, R.id.ivRectangle3),
            ViewBindings.findChildViewById(rootView, R.id.ivRectangle4),
            ViewBindings.findChildViewById(rootView, R.id.ivRectangle6),
            ViewBindings.findChildViewById(rootView, R.id.ivRectangle7),
            ViewBindings.findChildViewById(rootView, R.id.ivTick1),
            ViewBindings.findChildViewById(rootView, R.id.ivTick2),
            ViewBindings.findChildViewById(rootView, R.id.ivTick3),
            ViewBindings.findChildViewById(rootView, R.id.ivTick4),
            ViewBindings.findChildViewById(rootView, R.id.ivTick6),
            ViewBindings.findChildViewById(rootView, R.id.ivTick7),
            ViewBindings.findChildViewById(rootView, R.id.rbNo),
            ViewBindings.findChildViewById(rootView, R.id.rbYes),
            ViewBindings.findChildViewById(rootView, R.id.rvNoCoachTime),
            ViewBindings.findChildViewById(rootView, R.id.tvDummy),
            ViewBindings.findChildViewById(rootView, R.id.tvW1),
            ViewBindings.findChildViewById(rootView, R.id.tvW2));
   }
}
