/*
 * Binds the views of one LinearLayout-rooted layout to typed fields: EditText/TextView pairs,
 * arrow ImageButtons, add and remove ImageViews with their LinearLayout rows, signature views, and
 * three RecyclerViews. inflate builds the tree and passes its root to bind. bind looks up each
 * required id in sequence and either constructs the binding with all the views or throws naming
 * the first missing id. Callers then use the fields and getRoot directly, knowing none is null.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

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
 * Fields are final and set only in the constructor. bind is the single shown path that fills them,
 * and it does so only once every view has been found.
 */
public final class AirasiaBerforeArrivalLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * areobridgeOperator and the other EditText fields each have a TextView partner named with the
   * same stem plus Tv, and each half is looked up by its own id.
   */
  @NonNull
  public final EditText areobridgeOperator;

  @NonNull
  public final TextView areobridgeOperatorTv;

  /**
   * The two arrows are ImageButtons, not ImageViews. A view of another class under these ids makes
   * the typed assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ImageButton arrLeftArrow;

  @NonNull
  public final ImageButton arrRightArrow;

  @NonNull
  public final EditText baggageReconcilFinish;

  @NonNull
  public final TextView baggageReconcilFinishTv;

  /**
   * beforeArrivalLayoutParent is a separate LinearLayout inside the tree. findChildViewById skips
   * rootView itself, so giving the root element this id would make the lookup fail.
   */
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

  /**
   * imagesRecyclerView, rvCrew and rvSigns are only stored here. The caller supplies their
   * adapters and layout managers.
   */
  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * ivAddCrew, ivAddEquip, ivRemoveCrew and ivRemoveEquip are plain ImageViews. This class sets no
   * listeners, so any click behaviour comes from the caller.
   */
  @NonNull
  public final ImageView ivAddCrew;

  @NonNull
  public final ImageView ivAddEquip;

  @NonNull
  public final ImageView ivRemoveCrew;

  @NonNull
  public final ImageView ivRemoveEquip;

  /**
   * llAddCrew and llAddEquip are LinearLayout rows held alongside their ImageViews. Nothing here
   * ties a row to the image inside it.
   */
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

  /**
   * signatureButton and signatureCloseButton are TextViews used by name only. Their behaviour
   * depends entirely on listeners added elsewhere.
   */
  @NonNull
  public final TextView signatureButton;

  @NonNull
  public final TextView signatureCloseButton;

  @NonNull
  public final TextView signatureHint;

  /**
   * signatureView is an ImageView, so it can hold an image but does not record drawing on its own.
   */
  @NonNull
  public final ImageView signatureView;

  @NonNull
  public final TextView tvLblAddEquipment;

  @NonNull
  public final TextView tvLblAddRemark;

  /**
   * arriveTXT is declared and looked up last, after the alphabetical run of the other names.
   */
  @NonNull
  public final TextView arriveTXT;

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
      @NonNull TextView tvLblAddRemark, @NonNull TextView arriveTXT) {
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
    this.arriveTXT = arriveTXT;
  }

  /**
   * Always returns the LinearLayout stored at construction.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied, and the caller must
   * attach getRoot.
   */
  @NonNull
  public static AirasiaBerforeArrivalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static AirasiaBerforeArrivalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root and not the parent, and bind
    // casts the right view. The parent still supplies suitable layout params.
    View root = inflater.inflate(R.layout.airasia_berfore_arrival_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id below rootView. It either returns a complete binding or throws with
   * the first missing id's name.
   */
  @NonNull
  public static AirasiaBerforeArrivalLayoutBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the failing value. Only the
    // return at the end of the block leaves on success, so the lines after it handle failure
    // alone.
    missingId: {
      id = R.id.areobridgeOperator;
      // Returns null when no descendant has this id. With duplicate ids, the first match in child
      // order wins.
      EditText areobridgeOperator = ViewBindings.findChildViewById(rootView, id);
      if (areobridgeOperator == null) {
        break missingId;
      }

      id = R.id.areobridgeOperatorTv;
      TextView areobridgeOperatorTv = ViewBindings.findChildViewById(rootView, id);
      if (areobridgeOperatorTv == null) {
        break missingId;
      }

      id = R.id.arrLeftArrow;
      ImageButton arrLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (arrLeftArrow == null) {
        break missingId;
      }

      id = R.id.arrRightArrow;
      ImageButton arrRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (arrRightArrow == null) {
        break missingId;
      }

      id = R.id.baggageReconcilFinish;
      EditText baggageReconcilFinish = ViewBindings.findChildViewById(rootView, id);
      if (baggageReconcilFinish == null) {
        break missingId;
      }

      id = R.id.baggageReconcilFinishTv;
      TextView baggageReconcilFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (baggageReconcilFinishTv == null) {
        break missingId;
      }

      id = R.id.beforeArrivalLayoutParent;
      // Succeeds only for a LinearLayout strictly below rootView.
      LinearLayout beforeArrivalLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (beforeArrivalLayoutParent == null) {
        break missingId;
      }

      id = R.id.cargoArrivalBay;
      EditText cargoArrivalBay = ViewBindings.findChildViewById(rootView, id);
      if (cargoArrivalBay == null) {
        break missingId;
      }

      id = R.id.cargoArrivalBayTv;
      TextView cargoArrivalBayTv = ViewBindings.findChildViewById(rootView, id);
      if (cargoArrivalBayTv == null) {
        break missingId;
      }

      id = R.id.cicClosed;
      EditText cicClosed = ViewBindings.findChildViewById(rootView, id);
      if (cicClosed == null) {
        break missingId;
      }

      id = R.id.cicClosedTv;
      TextView cicClosedTv = ViewBindings.findChildViewById(rootView, id);
      if (cicClosedTv == null) {
        break missingId;
      }

      id = R.id.cicOpen;
      EditText cicOpen = ViewBindings.findChildViewById(rootView, id);
      if (cicOpen == null) {
        break missingId;
      }

      id = R.id.cicOpenTv;
      TextView cicOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (cicOpenTv == null) {
        break missingId;
      }

      id = R.id.equipmentArrival;
      EditText equipmentArrival = ViewBindings.findChildViewById(rootView, id);
      if (equipmentArrival == null) {
        break missingId;
      }

      id = R.id.equipmentArrivalTv;
      TextView equipmentArrivalTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentArrivalTv == null) {
        break missingId;
      }

      id = R.id.fodCheck;
      EditText fodCheck = ViewBindings.findChildViewById(rootView, id);
      if (fodCheck == null) {
        break missingId;
      }

      id = R.id.fodCheckTv;
      TextView fodCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (fodCheckTv == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAddCrew;
      ImageView ivAddCrew = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCrew == null) {
        break missingId;
      }

      id = R.id.ivAddEquip;
      ImageView ivAddEquip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEquip == null) {
        break missingId;
      }

      id = R.id.ivRemoveCrew;
      ImageView ivRemoveCrew = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveCrew == null) {
        break missingId;
      }

      id = R.id.ivRemoveEquip;
      ImageView ivRemoveEquip = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveEquip == null) {
        break missingId;
      }

      id = R.id.llAddCrew;
      LinearLayout llAddCrew = ViewBindings.findChildViewById(rootView, id);
      if (llAddCrew == null) {
        break missingId;
      }

      id = R.id.llAddEquip;
      LinearLayout llAddEquip = ViewBindings.findChildViewById(rootView, id);
      if (llAddEquip == null) {
        break missingId;
      }

      id = R.id.rampTeam;
      EditText rampTeam = ViewBindings.findChildViewById(rootView, id);
      if (rampTeam == null) {
        break missingId;
      }

      id = R.id.rampTeamTv;
      TextView rampTeamTv = ViewBindings.findChildViewById(rootView, id);
      if (rampTeamTv == null) {
        break missingId;
      }

      id = R.id.rvCrew;
      RecyclerView rvCrew = ViewBindings.findChildViewById(rootView, id);
      if (rvCrew == null) {
        break missingId;
      }

      id = R.id.rvSigns;
      RecyclerView rvSigns = ViewBindings.findChildViewById(rootView, id);
      if (rvSigns == null) {
        break missingId;
      }

      id = R.id.signatureButton;
      TextView signatureButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureButton == null) {
        break missingId;
      }

      id = R.id.signatureCloseButton;
      TextView signatureCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureCloseButton == null) {
        break missingId;
      }

      // R.id.signatureHint is one id value shared with other bindings that use the name. The
      // search is limited to this tree, so they do not clash.
      id = R.id.signatureHint;
      TextView signatureHint = ViewBindings.findChildViewById(rootView, id);
      if (signatureHint == null) {
        break missingId;
      }

      id = R.id.signatureView;
      ImageView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tvLblAddEquipment;
      TextView tvLblAddEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAddEquipment == null) {
        break missingId;
      }

      id = R.id.tvLblAddRemark;
      TextView tvLblAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAddRemark == null) {
        break missingId;
      }

      // Last check. If it passes, control reaches the constructor call.
      id = R.id.arriveTXT;
      TextView arriveTXT = ViewBindings.findChildViewById(rootView, id);
      if (arriveTXT == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, and the arguments follow the
      // constructor's parameter order exactly.
      return new AirasiaBerforeArrivalLayoutBinding((LinearLayout) rootView, areobridgeOperator, areobridgeOperatorTv, arrLeftArrow, arrRightArrow, baggageReconcilFinish, baggageReconcilFinishTv, beforeArrivalLayoutParent, cargoArrivalBay, cargoArrivalBayTv, cicClosed, cicClosedTv, cicOpen, cicOpenTv, equipmentArrival, equipmentArrivalTv, fodCheck, fodCheckTv, imagesRecyclerView, ivAddCrew, ivAddEquip, ivRemoveCrew, ivRemoveEquip, llAddCrew, llAddEquip, rampTeam, rampTeamTv, rvCrew, rvSigns, signatureButton, signatureCloseButton, signatureHint, signatureView, tvLblAddEquipment, tvLblAddRemark, arriveTXT);
    }
    // Converts the numeric id to its package:type/entry name, so the thrown message reads as, for
    // example, one ending in id/rvSigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
