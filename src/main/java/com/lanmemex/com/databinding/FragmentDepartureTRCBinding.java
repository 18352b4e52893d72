/*
 * Binds the departure layout, whose root is a RelativeLayout, to final fields holding its cards,
 * text inputs, radio buttons, scroll views, list and two plain views. Either inflate overload
 * inflates the layout and passes the tree to bind. bind looks up every child by id in a fixed
 * order and checks each result before making the next lookup. When every view is present, bind
 * passes all of them positionally to the constructor. The first absent view ends the lookups, and
 * bind throws a NullPointerException whose message names that id.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDepartureTRCBinding implements ViewBinding {
   /**
    * The view handed to bind, cast to RelativeLayout; getRoot returns it.
    */
   public final RelativeLayout rootView;
   /**
    * btnSave is the first lookup in bind, so a layout without it fails before any other view is
    * checked.
    */
   public final MaterialButton btnSave;
   public final MaterialCardView cvAcceptance;
   public final MaterialCardView cvAdvised;
   public final MaterialCardView cvCompleted;
   public final MaterialCardView cvCrew;
   public final MaterialCardView cvHoldClosed;
   public final MaterialCardView cvL1Card;
   public final MaterialCardView cvL1Card2;
   public final MaterialCardView cvL1DoorOpened;
   public final MaterialCardView cvL2Card;
   public final MaterialCardView cvL2Card2;
   public final MaterialCardView cvLblARCSign;
   public final MaterialCardView cvObn;
   public final MaterialCardView cvP1;
   public final MaterialCardView cvP2;
   public final MaterialCardView cvPDRSign;
   public final MaterialCardView cvPresented;
   /**
    * The EditText fields are stored as found; nothing in this class reads their text, writes it or
    * validates it.
    */
   public final EditText etBagsOffloaded;
   public final EditText etBoardedF;
   public final EditText etBoardedJ;
   public final EditText etBoardedTotal;
   public final EditText etBoardedY;
   public final EditText etBrs;
   public final EditText etCateringFigure;
   public final EditText etCheckedInF;
   public final EditText etCheckedInJ;
   public final EditText etCheckedInTotal;
   public final EditText etCheckedInY;
   public final EditText etD10;
   public final EditText etJoiningPax;
   public final EditText etJump;
   public final EditText etOpticalConnection;
   public final EditText etOtherTransistPax;
   public final EditText etPaxFClass;
   public final EditText etPaxJClass;
   public final EditText etPaxTotal;
   public final EditText etPaxYClass;
   public final EditText etTransistPax;
   public final EditText etVip;
   public final EditText etWCH;
   public final EditText etinfants;
   public final EditText etlastBin;
   public final EditText etunminor;
   /**
    * Two separate radio buttons; this class sets no checked state and no relation between them.
    */
   public final RadioButton rbNo;
   public final RadioButton rbYes;
   public final RecyclerView rvActivities;
   /**
    * Two scroll containers, looked up by id like the other views. findChildViewById searches the
    * views under rootView, so views nested inside these containers are found too.
    */
   public final NestedScrollView svOption1;
   public final NestedScrollView svOption2;
   public final TextView tvARCSign;
   public final TextView tvAcceptance;
   public final TextView tvAdvised;
   /**
    * Declared as EditText despite the tv prefix, as are tvCabinCrewRemarks, tvCockpitCrewRemarks,
    * tvD20, tvEngineeringRemarks, tvL1Remarks, tvLoadsheetRemarks and tvOffloadingRemarks. Each of
    * those ids must therefore name an EditText, or a subclass of it, in the layout.
    */
   public final EditText tvCabinCrew;
   public final EditText tvCabinCrewRemarks;
   public final EditText tvCockpitCrewRemarks;
   public final TextView tvCompletedCon;
   public final TextView tvCrewEng;
   public final EditText tvD20;
   public final EditText tvEngineeringRemarks;
   public final TextView tvHoldClosed;
   public final TextView tvL1Card;
   public final TextView tvL1Card2;
   public final TextView tvL1DoorOpenedCon;
   public final EditText tvL1Remarks;
   public final TextView tvL2Card;
   public final TextView tvL2Card2;
   public final TextView tvLblConnectionPax;
   public final TextView tvLblOutgoingPax;
   public final TextView tvLoadsheet;
   public final EditText tvLoadsheetRemarks;
   public final TextView tvObn;
   public final EditText tvOffloadingRemarks;
   public final TextView tvP1Con;
   public final TextView tvP2Con;
   public final TextView tvPDRSign;
   /**
    * Typed as plain View, so a widget of any class under the ids view and view2 satisfies the
    * lookup.
    */
   public final View view;
   public final View view2;

   /**
    * Assigns every argument by position. bind's final call lists the views in this same order, and
    * swapping two arguments of the same type would compile but exchange the fields.
    */
   public FragmentDepartureTRCBinding(RelativeLayout rootView, MaterialButton btnSave, MaterialCardView cvAcceptance, MaterialCardView cvAdvised, MaterialCardView cvCompleted, MaterialCardView cvCrew, MaterialCardView cvHoldClosed, MaterialCardView cvL1Card, MaterialCardView cvL1Card2, MaterialCardView cvL1DoorOpened, MaterialCardView cvL2Card, MaterialCardView cvL2Card2, MaterialCardView cvLblARCSign, MaterialCardView cvObn, MaterialCardView cvP1, MaterialCardView cvP2, MaterialCardView cvPDRSign, MaterialCardView cvPresented, EditText etBagsOffloaded, EditText etBoardedF, EditText etBoardedJ, EditText etBoardedTotal, EditText etBoardedY, EditText etBrs, EditText etCateringFigure, EditText etCheckedInF, EditText etCheckedInJ, EditText etCheckedInTotal, EditText etCheckedInY, EditText etD10, EditText etJoiningPax, EditText etJump, EditText etOpticalConnection, EditText etOtherTransistPax, EditText etPaxFClass, EditText etPaxJClass, EditText etPaxTotal, EditText etPaxYClass, EditText etTransistPax, EditText etVip, EditText etWCH, EditText etinfants, EditText etlastBin, EditText etunminor, RadioButton rbNo, RadioButton rbYes, RecyclerView rvActivities, NestedScrollView svOption1, NestedScrollView svOption2, TextView tvARCSign, TextView tvAcceptance, TextView tvAdvised, EditText tvCabinCrew, EditText tvCabinCrewRemarks, EditText tvCockpitCrewRemarks, TextView tvCompletedCon, TextView tvCrewEng, EditText tvD20, EditText tvEngineeringRemarks, TextView tvHoldClosed, TextView tvL1Card, TextView tvL1Card2, TextView tvL1DoorOpenedCon, EditText tvL1Remarks, TextView tvL2Card, TextView tvL2Card2, TextView tvLblConnectionPax, TextView tvLblOutgoingPax, TextView tvLoadsheet, EditText tvLoadsheetRemarks, TextView tvObn, EditText tvOffloadingRemarks, TextView tvP1Con, TextView tvP2Con, TextView tvPDRSign, View view, View view2) {
      this.rootView = rootView;
      this.btnSave = btnSave;
      this.cvAcceptance = cvAcceptance;
      this.cvAdvised = cvAdvised;
      this.cvCompleted = cvCompleted;
      this.cvCrew = cvCrew;
      this.cvHoldClosed = cvHoldClosed;
      this.cvL1Card = cvL1Card;
      this.cvL1Card2 = cvL1Card2;
      this.cvL1DoorOpened = cvL1DoorOpened;
      this.cvL2Card = cvL2Card;
      this.cvL2Card2 = cvL2Card2;
      this.cvLblARCSign = cvLblARCSign;
      this.cvObn = cvObn;
      this.cvP1 = cvP1;
      this.cvP2 = cvP2;
      this.cvPDRSign = cvPDRSign;
      this.cvPresented = cvPresented;
      this.etBagsOffloaded = etBagsOffloaded;
      this.etBoardedF = etBoardedF;
      this.etBoardedJ = etBoardedJ;
      this.etBoardedTotal = etBoardedTotal;
      this.etBoardedY = etBoardedY;
      this.etBrs = etBrs;
      this.etCateringFigure = etCateringFigure;
      this.etCheckedInF = etCheckedInF;
      this.etCheckedInJ = etCheckedInJ;
      this.etCheckedInTotal = etCheckedInTotal;
      this.etCheckedInY = etCheckedInY;
      this.etD10 = etD10;
      this.etJoiningPax = etJoiningPax;
      this.etJump = etJump;
      this.etOpticalConnection = etOpticalConnection;
      this.etOtherTransistPax = etOtherTransistPax;
      this.etPaxFClass = etPaxFClass;
      this.etPaxJClass = etPaxJClass;
      this.etPaxTotal = etPaxTotal;
      this.etPaxYClass = etPaxYClass;
      this.etTransistPax = etTransistPax;
      this.etVip = etVip;
      this.etWCH = etWCH;
      this.etinfants = etinfants;
      this.etlastBin = etlastBin;
      this.etunminor = etunminor;
      this.rbNo = rbNo;
      this.rbYes = rbYes;
      this.rvActivities = rvActivities;
      this.svOption1 = svOption1;
      this.svOption2 = svOption2;
      this.tvARCSign = tvARCSign;
      this.tvAcceptance = tvAcceptance;
      this.tvAdvised = tvAdvised;
      this.tvCabinCrew = tvCabinCrew;
      this.tvCabinCrewRemarks = tvCabinCrewRemarks;
      this.tvCockpitCrewRemarks = tvCockpitCrewRemarks;
      this.tvCompletedCon = tvCompletedCon;
      this.tvCrewEng = tvCrewEng;
      this.tvD20 = tvD20;
      this.tvEngineeringRemarks = tvEngineeringRemarks;
      this.tvHoldClosed = tvHoldClosed;
      this.tvL1Card = tvL1Card;
      this.tvL1Card2 = tvL1Card2;
      this.tvL1DoorOpenedCon = tvL1DoorOpenedCon;
      this.tvL1Remarks = tvL1Remarks;
      this.tvL2Card = tvL2Card;
      this.tvL2Card2 = tvL2Card2;
      this.tvLblConnectionPax = tvLblConnectionPax;
      this.tvLblOutgoingPax = tvLblOutgoingPax;
      this.tvLoadsheet = tvLoadsheet;
      this.tvLoadsheetRemarks = tvLoadsheetRemarks;
      this.tvObn = tvObn;
      this.tvOffloadingRemarks = tvOffloadingRemarks;
      this.tvP1Con = tvP1Con;
      this.tvP2Con = tvP2Con;
      this.tvPDRSign = tvPDRSign;
      this.view = view;
      this.view2 = view2;
   }

   @Override
   public final View getRoot() {
      // Returns the root given to bind, which is the top of the inflated layout.
      return this.rootView;
   }

  @NonNull
  public static FragmentDepartureTRCBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartureTRCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_departure_t_r_c, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so callers that attach must pass a parent.
      parent.addView(root);
    }
    // bind throws if any required view is absent, so a layout lacking one of the ids fails here
    // rather than when a field is used later.
    return bind(root);
  }

  @NonNull
  public static FragmentDepartureTRCBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // The labelled block holds every lookup and the successful return. Leaving it by break is the
    // only way to reach the throw below it.
    missingId: {
      // id is assigned before each lookup because break carries no value. This assignment is how
      // the code after the block learns which lookup failed.
      id = R.id.btnSave;
      // findChildViewById infers its result type from the variable. A view of another class under
      // this id therefore throws ClassCastException here instead of being reported as missing.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        // break jumps past the return at the end of the block to the throw below, and no later
        // lookup runs.
        break missingId;
      }

      id = R.id.cvAcceptance;
      MaterialCardView cvAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (cvAcceptance == null) {
        break missingId;
      }

      id = R.id.cvAdvised;
      MaterialCardView cvAdvised = ViewBindings.findChildViewById(rootView, id);
      if (cvAdvised == null) {
        break missingId;
      }

      id = R.id.cvCompleted;
      MaterialCardView cvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cvCompleted == null) {
        break missingId;
      }

      id = R.id.cvCrew;
      MaterialCardView cvCrew = ViewBindings.findChildViewById(rootView, id);
      if (cvCrew == null) {
        break missingId;
      }

      id = R.id.cvHoldClosed;
      MaterialCardView cvHoldClosed = ViewBindings.findChildViewById(rootView, id);
      if (cvHoldClosed == null) {
        break missingId;
      }

      id = R.id.cvL1Card;
      MaterialCardView cvL1Card = ViewBindings.findChildViewById(rootView, id);
      if (cvL1Card == null) {
        break missingId;
      }

      id = R.id.cvL1Card2;
      MaterialCardView cvL1Card2 = ViewBindings.findChildViewById(rootView, id);
      if (cvL1Card2 == null) {
        break missingId;
      }

      id = R.id.cvL1DoorOpened;
      MaterialCardView cvL1DoorOpened = ViewBindings.findChildViewById(rootView, id);
      if (cvL1DoorOpened == null) {
        break missingId;
      }

      id = R.id.cvL2Card;
      MaterialCardView cvL2Card = ViewBindings.findChildViewById(rootView, id);
      if (cvL2Card == null) {
        break missingId;
      }

      id = R.id.cvL2Card2;
      MaterialCardView cvL2Card2 = ViewBindings.findChildViewById(rootView, id);
      if (cvL2Card2 == null) {
        break missingId;
      }

      id = R.id.cvLblARCSign;
      MaterialCardView cvLblARCSign = ViewBindings.findChildViewById(rootView, id);
      if (cvLblARCSign == null) {
        break missingId;
      }

      // If both cvObn and etVip were absent, this check breaks first. The message then names
      // cvObn, and etVip is never looked up, so the order of these blocks decides which id is
      // reported.
      id = R.id.cvObn;
      MaterialCardView cvObn = ViewBindings.findChildViewById(rootView, id);
      if (cvObn == null) {
        break missingId;
      }

      id = R.id.cvP1;
      MaterialCardView cvP1 = ViewBindings.findChildViewById(rootView, id);
      if (cvP1 == null) {
        break missingId;
      }

      id = R.id.cvP2;
      MaterialCardView cvP2 = ViewBindings.findChildViewById(rootView, id);
      if (cvP2 == null) {
        break missingId;
      }

      id = R.id.cvPDRSign;
      MaterialCardView cvPDRSign = ViewBindings.findChildViewById(rootView, id);
      if (cvPDRSign == null) {
        break missingId;
      }

      id = R.id.cvPresented;
      MaterialCardView cvPresented = ViewBindings.findChildViewById(rootView, id);
      if (cvPresented == null) {
        break missingId;
      }

      // The lookups follow the field order: cards first, then EditTexts, radio buttons, the list,
      // scroll views, text views and finally the two plain views.
      id = R.id.etBagsOffloaded;
      EditText etBagsOffloaded = ViewBindings.findChildViewById(rootView, id);
      if (etBagsOffloaded == null) {
        break missingId;
      }

      id = R.id.etBoardedF;
      EditText etBoardedF = ViewBindings.findChildViewById(rootView, id);
      if (etBoardedF == null) {
        break missingId;
      }

      id = R.id.etBoardedJ;
      EditText etBoardedJ = ViewBindings.findChildViewById(rootView, id);
      if (etBoardedJ == null) {
        break missingId;
      }

      id = R.id.etBoardedTotal;
      EditText etBoardedTotal = ViewBindings.findChildViewById(rootView, id);
      if (etBoardedTotal == null) {
        break missingId;
      }

      id = R.id.etBoardedY;
      EditText etBoardedY = ViewBindings.findChildViewById(rootView, id);
      if (etBoardedY == null) {
        break missingId;
      }

      id = R.id.etBrs;
      EditText etBrs = ViewBindings.findChildViewById(rootView, id);
      if (etBrs == null) {
        break missingId;
      }

      id = R.id.etCateringFigure;
      EditText etCateringFigure = ViewBindings.findChildViewById(rootView, id);
      if (etCateringFigure == null) {
        break missingId;
      }

      id = R.id.etCheckedInF;
      EditText etCheckedInF = ViewBindings.findChildViewById(rootView, id);
      if (etCheckedInF == null) {
        break missingId;
      }

      id = R.id.etCheckedInJ;
      EditText etCheckedInJ = ViewBindings.findChildViewById(rootView, id);
      if (etCheckedInJ == null) {
        break missingId;
      }

      id = R.id.etCheckedInTotal;
      EditText etCheckedInTotal = ViewBindings.findChildViewById(rootView, id);
      if (etCheckedInTotal == null) {
        break missingId;
      }

      id = R.id.etCheckedInY;
      EditText etCheckedInY = ViewBindings.findChildViewById(rootView, id);
      if (etCheckedInY == null) {
        break missingId;
      }

      id = R.id.etD10;
      EditText etD10 = ViewBindings.findChildViewById(rootView, id);
      if (etD10 == null) {
        break missingId;
      }

      id = R.id.etJoiningPax;
      EditText etJoiningPax = ViewBindings.findChildViewById(rootView, id);
      if (etJoiningPax == null) {
        break missingId;
      }

      id = R.id.etJump;
      EditText etJump = ViewBindings.findChildViewById(rootView, id);
      if (etJump == null) {
        break missingId;
      }

      id = R.id.etOpticalConnection;
      EditText etOpticalConnection = ViewBindings.findChildViewById(rootView, id);
      if (etOpticalConnection == null) {
        break missingId;
      }

      id = R.id.etOtherTransistPax;
      EditText etOtherTransistPax = ViewBindings.findChildViewById(rootView, id);
      if (etOtherTransistPax == null) {
        break missingId;
      }

      id = R.id.etPaxFClass;
      EditText etPaxFClass = ViewBindings.findChildViewById(rootView, id);
      if (etPaxFClass == null) {
        break missingId;
      }

      id = R.id.etPaxJClass;
      EditText etPaxJClass = ViewBindings.findChildViewById(rootView, id);
      if (etPaxJClass == null) {
        break missingId;
      }

      id = R.id.etPaxTotal;
      EditText etPaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (etPaxTotal == null) {
        break missingId;
      }

      id = R.id.etPaxYClass;
      EditText etPaxYClass = ViewBindings.findChildViewById(rootView, id);
      if (etPaxYClass == null) {
        break missingId;
      }

      id = R.id.etTransistPax;
      EditText etTransistPax = ViewBindings.findChildViewById(rootView, id);
      if (etTransistPax == null) {
        break missingId;
      }

      id = R.id.etVip;
      EditText etVip = ViewBindings.findChildViewById(rootView, id);
      if (etVip == null) {
        break missingId;
      }

      id = R.id.etWCH;
      EditText etWCH = ViewBindings.findChildViewById(rootView, id);
      if (etWCH == null) {
        break missingId;
      }

      id = R.id.etinfants;
      EditText etinfants = ViewBindings.findChildViewById(rootView, id);
      if (etinfants == null) {
        break missingId;
      }

      id = R.id.etlastBin;
      EditText etlastBin = ViewBindings.findChildViewById(rootView, id);
      if (etlastBin == null) {
        break missingId;
      }

      id = R.id.etunminor;
      EditText etunminor = ViewBindings.findChildViewById(rootView, id);
      if (etunminor == null) {
        break missingId;
      }

      // rbNo is checked before rbYes, so if both are absent only rbNo is reported.
      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      // Like every view here, the RecyclerView is only located; this class sets no adapter and no
      // layout manager on it.
      id = R.id.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      // A scroll container needs its own id in the layout even though the views inside it are
      // found separately by their own ids.
      id = R.id.svOption1;
      NestedScrollView svOption1 = ViewBindings.findChildViewById(rootView, id);
      if (svOption1 == null) {
        break missingId;
      }

      id = R.id.svOption2;
      NestedScrollView svOption2 = ViewBindings.findChildViewById(rootView, id);
      if (svOption2 == null) {
        break missingId;
      }

      id = R.id.tvARCSign;
      TextView tvARCSign = ViewBindings.findChildViewById(rootView, id);
      if (tvARCSign == null) {
        break missingId;
      }

      id = R.id.tvAcceptance;
      TextView tvAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptance == null) {
        break missingId;
      }

      id = R.id.tvAdvised;
      TextView tvAdvised = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvised == null) {
        break missingId;
      }

      // The variable is EditText, so a plain TextView under this id is not reported as missing but
      // fails the cast with ClassCastException.
      id = R.id.tvCabinCrew;
      EditText tvCabinCrew = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinCrew == null) {
        break missingId;
      }

      id = R.id.tvCabinCrewRemarks;
      EditText tvCabinCrewRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinCrewRemarks == null) {
        break missingId;
      }

      id = R.id.tvCockpitCrewRemarks;
      EditText tvCockpitCrewRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCockpitCrewRemarks == null) {
        break missingId;
      }

      id = R.id.tvCompletedCon;
      TextView tvCompletedCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedCon == null) {
        break missingId;
      }

      id = R.id.tvCrewEng;
      TextView tvCrewEng = ViewBindings.findChildViewById(rootView, id);
      if (tvCrewEng == null) {
        break missingId;
      }

      id = R.id.tvD20;
      EditText tvD20 = ViewBindings.findChildViewById(rootView, id);
      if (tvD20 == null) {
        break missingId;
      }

      id = R.id.tvEngineeringRemarks;
      EditText tvEngineeringRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineeringRemarks == null) {
        break missingId;
      }

      id = R.id.tvHoldClosed;
      TextView tvHoldClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldClosed == null) {
        break missingId;
      }

      id = R.id.tvL1Card;
      TextView tvL1Card = ViewBindings.findChildViewById(rootView, id);
      if (tvL1Card == null) {
        break missingId;
      }

      id = R.id.tvL1Card2;
      TextView tvL1Card2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1Card2 == null) {
        break missingId;
      }

      id = R.id.tvL1DoorOpenedCon;
      TextView tvL1DoorOpenedCon = ViewBindings.findChildViewById(rootView, id);
      if (tvL1DoorOpenedCon == null) {
        break missingId;
      }

      id = R.id.tvL1Remarks;
      EditText tvL1Remarks = ViewBindings.findChildViewById(rootView, id);
      if (tvL1Remarks == null) {
        break missingId;
      }

      id = R.id.tvL2Card;
      TextView tvL2Card = ViewBindings.findChildViewById(rootView, id);
      if (tvL2Card == null) {
        break missingId;
      }

      id = R.id.tvL2Card2;
      // Label views are required like the rest; an absent one makes bind throw just as an absent
      // input would.
      TextView tvL2Card2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL2Card2 == null) {
        break missingId;
      }

      id = R.id.tvLblConnectionPax;
      TextView tvLblConnectionPax = ViewBindings.findChildViewById(rootView, id);
      if (tvLblConnectionPax == null) {
        break missingId;
      }

      id = R.id.tvLblOutgoingPax;
      TextView tvLblOutgoingPax = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOutgoingPax == null) {
        break missingId;
      }

      id = R.id.tvLoadsheet;
      TextView tvLoadsheet = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadsheet == null) {
        break missingId;
      }

      id = R.id.tvLoadsheetRemarks;
      EditText tvLoadsheetRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadsheetRemarks == null) {
        break missingId;
      }

      id = R.id.tvObn;
      TextView tvObn = ViewBindings.findChildViewById(rootView, id);
      if (tvObn == null) {
        break missingId;
      }

      id = R.id.tvOffloadingRemarks;
      EditText tvOffloadingRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvOffloadingRemarks == null) {
        break missingId;
      }

      id = R.id.tvP1Con;
      TextView tvP1Con = ViewBindings.findChildViewById(rootView, id);
      if (tvP1Con == null) {
        break missingId;
      }

      id = R.id.tvP2Con;
      TextView tvP2Con = ViewBindings.findChildViewById(rootView, id);
      if (tvP2Con == null) {
        break missingId;
      }

      id = R.id.tvPDRSign;
      TextView tvPDRSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPDRSign == null) {
        break missingId;
      }

      // Typed View, so this lookup fails only when the id is absent; a widget of any class under
      // it passes.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the last check, so passing it means every lookup above returned non-null.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when no break ran, so every argument is non-null. The root cast runs only
      // after all lookups succeed, and it throws ClassCastException unless the root is a
      // RelativeLayout.
      return new FragmentDepartureTRCBinding((RelativeLayout) rootView, btnSave, cvAcceptance, cvAdvised, cvCompleted, cvCrew, cvHoldClosed, cvL1Card, cvL1Card2, cvL1DoorOpened, cvL2Card, cvL2Card2, cvLblARCSign, cvObn, cvP1, cvP2, cvPDRSign, cvPresented, etBagsOffloaded, etBoardedF, etBoardedJ, etBoardedTotal, etBoardedY, etBrs, etCateringFigure, etCheckedInF, etCheckedInJ, etCheckedInTotal, etCheckedInY, etD10, etJoiningPax, etJump, etOpticalConnection, etOtherTransistPax, etPaxFClass, etPaxJClass, etPaxTotal, etPaxYClass, etTransistPax, etVip, etWCH, etinfants, etlastBin, etunminor, rbNo, rbYes, rvActivities, svOption1, svOption2, tvARCSign, tvAcceptance, tvAdvised, tvCabinCrew, tvCabinCrewRemarks, tvCockpitCrewRemarks, tvCompletedCon, tvCrewEng, tvD20, tvEngineeringRemarks, tvHoldClosed, tvL1Card, tvL1Card2, tvL1DoorOpenedCon, tvL1Remarks, tvL2Card, tvL2Card2, tvLblConnectionPax, tvLblOutgoingPax, tvLoadsheet, tvLoadsheetRemarks, tvObn, tvOffloadingRemarks, tvP1Con, tvP2Con, tvPDRSign, view, view2);
    }
    // Runs only after a break. getResourceName turns the saved id into a name of the form
    // package:type/entry, ending for example in id/cvObn, and throws Resources.NotFoundException
    // if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so a missing cvObn gives text ending in
    // id/cvObn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
