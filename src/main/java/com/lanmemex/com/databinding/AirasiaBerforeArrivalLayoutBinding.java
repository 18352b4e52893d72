package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * References to the views of the before-arrival screen. getRoot returns rootView, not
 * beforeArrivalLayoutParent. Both are LinearLayouts but are passed in separately.
 */
public final class AirasiaBerforeArrivalLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText areobridgeOperator;

  @NonNull
  public final TextView areobridgeOperatorTv;

  /**
   * arrLeftArrow and arrRightArrow are ImageButtons, while the add and remove icons below are
   * plain ImageViews.
   */
  @NonNull
  public final ImageButton arrLeftArrow;

  @NonNull
  public final ImageButton arrRightArrow;

  @NonNull
  public final EditText baggageReconcilFinish;

  @NonNull
  public final TextView baggageReconcilFinishTv;

  @NonNull
  public final LinearLayout beforeArrivalLayoutParent;

  @NonNull
  public final EditText cargoArrivalBay;

  @NonNull
  public final TextView cargoArrivalBayTv;

  @NonNull
  public final EditText cicClosed;

  @NonNull
  public final TextView cicClosedTv;

  @NonNull
  public final EditText cicOpen;

  @NonNull
  public final TextView cicOpenTv;

  @NonNull
  public final EditText equipmentArrival;

  @NonNull
  public final TextView equipmentArrivalTv;

  @NonNull
  public final EditText fodCheck;

  @NonNull
  public final TextView fodCheckTv;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * Crew and equipment each have an add icon, a remove icon and their own LinearLayout: llAddCrew
   * and llAddEquip.
   */
  @NonNull
  public final ImageView ivAddCrew;

  @NonNull
  public final ImageView ivAddEquip;

  @NonNull
  public final ImageView ivRemoveCrew;

  @NonNull
  public final ImageView ivRemoveEquip;

  @NonNull
  public final LinearLayout llAddCrew;

  @NonNull
  public final LinearLayout llAddEquip;

  @NonNull
  public final EditText rampTeam;

  @NonNull
  public final TextView rampTeamTv;

  @NonNull
  public final RecyclerView rvCrew;

  @NonNull
  public final RecyclerView rvSigns;

  @NonNull
  public final TextView signatureButton;

  @NonNull
  public final TextView signatureCloseButton;

  @NonNull
  public final TextView signatureHint;

  /**
   * signatureView is an ImageView, so it only displays an image. The drawing view is signaturePad
   * in AirasiaSignatureLayoutBinding.
   */
  @NonNull
  public final ImageView signatureView;

  @NonNull
  public final TextView tvLblAddEquipment;

  @NonNull
  public final TextView tvLblAddRemark;

  /**
   * Arguments are positional, and many share the EditText, TextView, ImageView or LinearLayout
   * type. A swapped pair of the same type compiles but binds the wrong views.
   */
  public AirasiaBerforeArrivalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText areobridgeOperator, @NonNull TextView areobridgeOperatorTv,
      @NonNull ImageButton arrLeftArrow, @NonNull ImageButton arrRightArrow,
      @NonNull EditText baggageReconcilFinish, @NonNull TextView baggageReconcilFinishTv,
      @NonNull LinearLayout beforeArrivalLayoutParent, @NonNull EditText cargoArrivalBay,
      @NonNull TextView cargoArrivalBayTv, @NonNull EditText cicClosed,
      @NonNull TextView cicClosedTv, @NonNull EditText cicOpen, @NonNull TextView cicOpenTv,
      @NonNull EditText equipmentArrival, @NonNull TextView equipmentArrivalTv,
      @NonNull EditText fodCheck, @NonNull TextView fodCheckTv,
      @NonNull RecyclerView imagesRecyclerView, @NonNull ImageView ivAddCrew,
      @NonNull ImageView ivAddEquip, @NonNull ImageView ivRemoveCrew,
      @NonNull ImageView ivRemoveEquip, @NonNull LinearLayout llAddCrew,
      @NonNull LinearLayout llAddEquip, @NonNull EditText rampTeam, @NonNull TextView rampTeamTv,
      @NonNull RecyclerView rvCrew, @NonNull RecyclerView rvSigns, @NonNull TextView signatureButton,
      @NonNull TextView signatureCloseButton, @NonNull TextView signatureHint,
      @NonNull ImageView signatureView, @NonNull TextView tvLblAddEquipment,
      @NonNull TextView tvLblAddRemark) {
    this.rootView = rootView;
    this.areobridgeOperator = areobridgeOperator;
    this.areobridgeOperatorTv = areobridgeOperatorTv;
    this.arrLeftArrow = arrLeftArrow;
    this.arrRightArrow = arrRightArrow;
    this.baggageReconcilFinish = baggageReconcilFinish;
    this.baggageReconcilFinishTv = baggageReconcilFinishTv;
    this.beforeArrivalLayoutParent = beforeArrivalLayoutParent;
    this.cargoArrivalBay = cargoArrivalBay;
    this.cargoArrivalBayTv = cargoArrivalBayTv;
    this.cicClosed = cicClosed;
    this.cicClosedTv = cicClosedTv;
    this.cicOpen = cicOpen;
    this.cicOpenTv = cicOpenTv;
    this.equipmentArrival = equipmentArrival;
    this.equipmentArrivalTv = equipmentArrivalTv;
    this.fodCheck = fodCheck;
    this.fodCheckTv = fodCheckTv;
    this.imagesRecyclerView = imagesRecyclerView;
    this.ivAddCrew = ivAddCrew;
    this.ivAddEquip = ivAddEquip;
    this.ivRemoveCrew = ivRemoveCrew;
    this.ivRemoveEquip = ivRemoveEquip;
    this.llAddCrew = llAddCrew;
    this.llAddEquip = llAddEquip;
    this.rampTeam = rampTeam;
    this.rampTeamTv = rampTeamTv;
    this.rvCrew = rvCrew;
    this.rvSigns = rvSigns;
    this.signatureButton = signatureButton;
    this.signatureCloseButton = signatureCloseButton;
    this.signatureHint = signatureHint;
    this.signatureView = signatureView;
    this.tvLblAddEquipment = tvLblAddEquipment;
    this.tvLblAddRemark = tvLblAddRemark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
