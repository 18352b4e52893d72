/*
 * Holds typed references to the children of an inflated arrival layout whose root is a
 * RelativeLayout, so callers reach each view through a field instead of looking it up again. bind
 * looks up each child by id under the given root and passes the results, in declaration order, to
 * the constructor, which stores them in final fields. getRoot returns the root. bind passes every
 * lookup result through unchecked, so a field is null when the layout has no child with its id.
 */
package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.lanmemex.com.R;

public final class FragmentArrivalTRCBinding implements ViewBinding {
   /**
    * The view given to bind, cast to RelativeLayout; getRoot returns it.
    */
   public final RelativeLayout rootView;
   public final MaterialButton btnSave;
   public final MaterialCardView cvHoldOpen;
   public final MaterialCardView cvL1Card;
   public final MaterialCardView cvL1Card2;
   public final MaterialCardView cvL2Card;
   public final MaterialCardView cvL2Card2;
   public final EditText etFClass;
   public final EditText etInfants;
   public final EditText etJClass;
   public final EditText etJump;
   public final EditText etTotalClass;
   public final EditText etVip;
   public final EditText etWCH;
   public final EditText etYClass;
   public final EditText etunminor;
   public final RecyclerView rvActivities;
   /**
    * Declared as EditText despite its tv prefix, so the view under this id must be an EditText or
    * a subclass of it.
    */
   public final EditText tvCrewDisembark;
   public final TextView tvHoldOpen;
   public final TextView tvL1Card;
   public final TextView tvL1Card2;
   public final TextView tvL2Card;
   public final TextView tvL2Card2;

   /**
    * Arguments are assigned by position, so bind must pass them in exactly this order. Swapping
    * two arguments of the same type, such as two EditTexts, still compiles and silently exchanges
    * the fields.
    */
   public FragmentArrivalTRCBinding(RelativeLayout rootView, MaterialButton btnSave, MaterialCardView cvHoldOpen, MaterialCardView cvL1Card, MaterialCardView cvL1Card2, MaterialCardView cvL2Card, MaterialCardView cvL2Card2, EditText etFClass, EditText etInfants, EditText etJClass, EditText etJump, EditText etTotalClass, EditText etVip, EditText etWCH, EditText etYClass, EditText etunminor, RecyclerView rvActivities, EditText tvCrewDisembark, TextView tvHoldOpen, TextView tvL1Card, TextView tvL1Card2, TextView tvL2Card, TextView tvL2Card2) {
      this.rootView = rootView;
      this.btnSave = btnSave;
      this.cvHoldOpen = cvHoldOpen;
      this.cvL1Card = cvL1Card;
      this.cvL1Card2 = cvL1Card2;
      this.cvL2Card = cvL2Card;
      this.cvL2Card2 = cvL2Card2;
      this.etFClass = etFClass;
      this.etInfants = etInfants;
      this.etJClass = etJClass;
      this.etJump = etJump;
      this.etTotalClass = etTotalClass;
      this.etVip = etVip;
      this.etWCH = etWCH;
      this.etYClass = etYClass;
      this.etunminor = etunminor;
      this.rvActivities = rvActivities;
      this.tvCrewDisembark = tvCrewDisembark;
      this.tvHoldOpen = tvHoldOpen;
      this.tvL1Card = tvL1Card;
      this.tvL1Card2 = tvL1Card2;
      this.tvL2Card = tvL2Card;
      this.tvL2Card2 = tvL2Card2;
   }

   @Override
   public final View getRoot() {
      // Returns the same object that was passed to bind, which is the top of the inflated layout.
      return this.rootView;
   }

   /** Binds an inflated R.layout.fragment_arrival_t_r_c. */
   @NonNull
   public static FragmentArrivalTRCBinding bind(@NonNull View rootView) {
      // The root cast throws ClassCastException unless the root is a RelativeLayout.
      // findChildViewById is generic, so each result is cast to its constructor parameter's type,
      // and a view of another class under an id throws ClassCastException. A missing id yields
      // null, and the binding is built anyway.
      return new FragmentArrivalTRCBinding((RelativeLayout) rootView,
            ViewBindings.findChildViewById(rootView, R.id.btnSave),
            ViewBindings.findChildViewById(rootView, R.id.cvHoldOpen),
            ViewBindings.findChildViewById(rootView, R.id.cvL1Card),
            ViewBindings.findChildViewById(rootView, R.id.cvL1Card2),
            ViewBindings.findChildViewById(rootView, R.id.cvL2Card),
            ViewBindings.findChildViewById(rootView, R.id.cvL2Card2),
            ViewBindings.findChildViewById(rootView, R.id.etFClass),
            ViewBindings.findChildViewById(rootView, R.id.etInfants),
            ViewBindings.findChildViewById(rootView, R.id.etJClass),
            ViewBindings.findChildViewById(rootView, R.id.etJump),
            ViewBindings.findChildViewById(rootView, R.id.etTotalClass),
            ViewBindings.findChildViewById(rootView, R.id.etVip),
            ViewBindings.findChildViewById(rootView, R.id.etWCH),
            ViewBindings.findChildViewById(rootView, R.id.etYClass),
            ViewBindings.findChildViewById(rootView, R.id.etunminor),
            ViewBindings.findChildViewById(rootView, R.id.rvActivities),
            ViewBindings.findChildViewById(rootView, R.id.tvCrewDisembark),
            ViewBindings.findChildViewById(rootView, R.id.tvHoldOpen),
            ViewBindings.findChildViewById(rootView, R.id.tvL1Card),
            ViewBindings.findChildViewById(rootView, R.id.tvL1Card2),
            ViewBindings.findChildViewById(rootView, R.id.tvL2Card),
            ViewBindings.findChildViewById(rootView, R.id.tvL2Card2));
   }
}
