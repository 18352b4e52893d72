package com.lanmemex.com.databinding;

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

/**
 * Holds the 77 views of the departure TRC layout. Each is a final field assigned once in the
 * constructor, so the set of bound views cannot change after construction.
 */
public final class FragmentDepartureTRCBinding implements ViewBinding {
   public final RelativeLayout rootView;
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
    * rbNo and rbYes are separate RadioButton fields. Nothing in this class links them or keeps
    * their checked states exclusive.
    */
   public final RadioButton rbNo;
   public final RadioButton rbYes;
   public final RecyclerView rvActivities;
   /**
    * svOption1 and svOption2 are both NestedScrollView. Nothing here decides which of them is
    * visible.
    */
   public final NestedScrollView svOption1;
   public final NestedScrollView svOption2;
   public final TextView tvARCSign;
   public final TextView tvAcceptance;
   public final TextView tvAdvised;
   /**
    * Like the remarks fields and tvD20, this tv-prefixed field is an EditText, not a TextView. The
    * prefix does not mean read-only.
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
    * view and view2 are typed only as View, so callers need a cast to use anything
    * widget-specific.
    */
   public final View view;
   public final View view2;

   /**
    * Every argument is positional, and most share a type: dozens of EditText, TextView and
    * MaterialCardView. An argument out of order compiles cleanly yet binds the wrong widget. When
    * adding a view, keep the field list, this parameter list and the assignments in the same
    * order.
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

   /**
    * Returns the RelativeLayout that contains every other bound view. This is the view to hand to
    * whatever hosts the layout.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
