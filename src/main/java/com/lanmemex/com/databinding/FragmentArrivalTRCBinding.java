package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds direct references to the views of the arrival TRC layout. Every field is final and set
 * once in the constructor, so the bound views cannot change after construction.
 */
public final class FragmentArrivalTRCBinding implements ViewBinding {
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
    * This field is an EditText even though its prefix is tv, so it holds editable input.
    */
   public final EditText tvCrewDisembark;
   public final TextView tvHoldOpen;
   public final TextView tvL1Card;
   public final TextView tvL1Card2;
   public final TextView tvL2Card;
   public final TextView tvL2Card2;

   /**
    * Arguments are matched by position, and many share a type. Swapping two EditText arguments
    * still compiles but wires the wrong view to a field.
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
      return this.rootView;
   }

  @NonNull
  public static FragmentArrivalTRCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrivalTRCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_arrival_t_r_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrivalTRCBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = DrawableUtils.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvHoldOpen;
      MaterialCardView cvHoldOpen = DrawableUtils.findChildViewById(rootView, id);
      if (cvHoldOpen == null) {
        break missingId;
      }

      id = R.id.cvL1Card;
      MaterialCardView cvL1Card = DrawableUtils.findChildViewById(rootView, id);
      if (cvL1Card == null) {
        break missingId;
      }

      id = R.id.cvL1Card2;
      MaterialCardView cvL1Card2 = DrawableUtils.findChildViewById(rootView, id);
      if (cvL1Card2 == null) {
        break missingId;
      }

      id = R.id.cvL2Card;
      MaterialCardView cvL2Card = DrawableUtils.findChildViewById(rootView, id);
      if (cvL2Card == null) {
        break missingId;
      }

      id = R.id.cvL2Card2;
      MaterialCardView cvL2Card2 = DrawableUtils.findChildViewById(rootView, id);
      if (cvL2Card2 == null) {
        break missingId;
      }

      id = R.id.etFClass;
      EditText etFClass = DrawableUtils.findChildViewById(rootView, id);
      if (etFClass == null) {
        break missingId;
      }

      id = R.id.etInfants;
      EditText etInfants = DrawableUtils.findChildViewById(rootView, id);
      if (etInfants == null) {
        break missingId;
      }

      id = R.id.etJClass;
      EditText etJClass = DrawableUtils.findChildViewById(rootView, id);
      if (etJClass == null) {
        break missingId;
      }

      id = R.id.etJump;
      EditText etJump = DrawableUtils.findChildViewById(rootView, id);
      if (etJump == null) {
        break missingId;
      }

      id = R.id.etTotalClass;
      EditText etTotalClass = DrawableUtils.findChildViewById(rootView, id);
      if (etTotalClass == null) {
        break missingId;
      }

      id = R.id.etVip;
      EditText etVip = DrawableUtils.findChildViewById(rootView, id);
      if (etVip == null) {
        break missingId;
      }

      id = R.id.etWCH;
      EditText etWCH = DrawableUtils.findChildViewById(rootView, id);
      if (etWCH == null) {
        break missingId;
      }

      id = R.id.etYClass;
      EditText etYClass = DrawableUtils.findChildViewById(rootView, id);
      if (etYClass == null) {
        break missingId;
      }

      id = R.id.etunminor;
      EditText etunminor = DrawableUtils.findChildViewById(rootView, id);
      if (etunminor == null) {
        break missingId;
      }

      id = R.id.rvActivities;
      RecyclerView rvActivities = DrawableUtils.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.tvCrewDisembark;
      EditText tvCrewDisembark = DrawableUtils.findChildViewById(rootView, id);
      if (tvCrewDisembark == null) {
        break missingId;
      }

      id = R.id.tvHoldOpen;
      TextView tvHoldOpen = DrawableUtils.findChildViewById(rootView, id);
      if (tvHoldOpen == null) {
        break missingId;
      }

      id = R.id.tvL1Card;
      TextView tvL1Card = DrawableUtils.findChildViewById(rootView, id);
      if (tvL1Card == null) {
        break missingId;
      }

      id = R.id.tvL1Card2;
      TextView tvL1Card2 = DrawableUtils.findChildViewById(rootView, id);
      if (tvL1Card2 == null) {
        break missingId;
      }

      id = R.id.tvL2Card;
      TextView tvL2Card = DrawableUtils.findChildViewById(rootView, id);
      if (tvL2Card == null) {
        break missingId;
      }

      id = R.id.tvL2Card2;
      TextView tvL2Card2 = DrawableUtils.findChildViewById(rootView, id);
      if (tvL2Card2 == null) {
        break missingId;
      }

      return new FragmentArrivalTRCBinding((RelativeLayout) rootView, btnSave, cvHoldOpen, cvL1Card, cvL1Card2, cvL2Card, cvL2Card2, etFClass, etInfants, etJClass, etJump, etTotalClass, etVip, etWCH, etYClass, etunminor, rvActivities, tvCrewDisembark, tvHoldOpen, tvL1Card, tvL1Card2, tvL2Card, tvL2Card2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
