package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * References to the views of the after-departure screen, under a ScrollView root. Most inputs come
 * as an EditText, a LinearLayout and an ImageView, as with cargoPieces, cargoWt, deadLoad, gateNo
 * and remarks. Names are not uniform: cargoPieceSend drops the "s" of cargoPiecesEt, and
 * gateNosend uses a lowercase "s".
 */
public final class AirasiaAfterDepLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout addDepCrew;

  @NonNull
  public final ImageView cargoPieceSend;

  @NonNull
  public final EditText cargoPiecesEt;

  @NonNull
  public final LinearLayout cargoPiecesLL;

  @NonNull
  public final EditText cargoWtEt;

  @NonNull
  public final LinearLayout cargoWtLL;

  @NonNull
  public final ImageView cargoWtSend;

  @NonNull
  public final EditText deadLoadEt;

  @NonNull
  public final LinearLayout deadLoadLL;

  @NonNull
  public final ImageView deadLoadSend;

  @NonNull
  public final ImageView depCrew;

  @NonNull
  public final TextView depSignatureButton;

  /**
   * departurervCrew, postDepImagesRecyclerView and postDepSings are three separate RecyclerViews.
   * Each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView departurervCrew;

  @NonNull
  public final EditText flightClose;

  @NonNull
  public final TextView flightCloseTv;

  @NonNull
  public final LinearLayout gateNoLL;

  @NonNull
  public final EditText gateNoShowEt;

  @NonNull
  public final ImageView gateNosend;

  @NonNull
  public final ImageView ivRemoveDepCrew;

  @NonNull
  public final EditText ldmToArrival;

  @NonNull
  public final TextView ldmToArrivalTv;

  @NonNull
  public final RecyclerView postDepImagesRecyclerView;

  @NonNull
  public final RecyclerView postDepSings;

  @NonNull
  public final EditText postFOD;

  @NonNull
  public final TextView postFODTv;

  @NonNull
  public final EditText remarksEt;

  @NonNull
  public final LinearLayout remarksLL;

  @NonNull
  public final ImageView remarksSend;

  @NonNull
  public final TextView signatureHint;

  @NonNull
  public final TextView tvLblAddRemark;

  /**
   * Arguments are positional, and several share the EditText, LinearLayout or ImageView type. A
   * swapped pair of the same type compiles but wires the wrong views, so keep the order matched to
   * the fields.
   */
  public AirasiaAfterDepLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addDepCrew, @NonNull ImageView cargoPieceSend,
      @NonNull EditText cargoPiecesEt, @NonNull LinearLayout cargoPiecesLL,
      @NonNull EditText cargoWtEt, @NonNull LinearLayout cargoWtLL,
      @NonNull ImageView cargoWtSend, @NonNull EditText deadLoadEt,
      @NonNull LinearLayout deadLoadLL, @NonNull ImageView deadLoadSend, @NonNull ImageView depCrew,
      @NonNull TextView depSignatureButton, @NonNull RecyclerView departurervCrew,
      @NonNull EditText flightClose, @NonNull TextView flightCloseTv,
      @NonNull LinearLayout gateNoLL, @NonNull EditText gateNoShowEt, @NonNull ImageView gateNosend,
      @NonNull ImageView ivRemoveDepCrew, @NonNull EditText ldmToArrival,
      @NonNull TextView ldmToArrivalTv, @NonNull RecyclerView postDepImagesRecyclerView,
      @NonNull RecyclerView postDepSings, @NonNull EditText postFOD,
      @NonNull TextView postFODTv, @NonNull EditText remarksEt, @NonNull LinearLayout remarksLL,
      @NonNull ImageView remarksSend, @NonNull TextView signatureHint,
      @NonNull TextView tvLblAddRemark) {
    this.rootView = rootView;
    this.addDepCrew = addDepCrew;
    this.cargoPieceSend = cargoPieceSend;
    this.cargoPiecesEt = cargoPiecesEt;
    this.cargoPiecesLL = cargoPiecesLL;
    this.cargoWtEt = cargoWtEt;
    this.cargoWtLL = cargoWtLL;
    this.cargoWtSend = cargoWtSend;
    this.deadLoadEt = deadLoadEt;
    this.deadLoadLL = deadLoadLL;
    this.deadLoadSend = deadLoadSend;
    this.depCrew = depCrew;
    this.depSignatureButton = depSignatureButton;
    this.departurervCrew = departurervCrew;
    this.flightClose = flightClose;
    this.flightCloseTv = flightCloseTv;
    this.gateNoLL = gateNoLL;
    this.gateNoShowEt = gateNoShowEt;
    this.gateNosend = gateNosend;
    this.ivRemoveDepCrew = ivRemoveDepCrew;
    this.ldmToArrival = ldmToArrival;
    this.ldmToArrivalTv = ldmToArrivalTv;
    this.postDepImagesRecyclerView = postDepImagesRecyclerView;
    this.postDepSings = postDepSings;
    this.postFOD = postFOD;
    this.postFODTv = postFODTv;
    this.remarksEt = remarksEt;
    this.remarksLL = remarksLL;
    this.remarksSend = remarksSend;
    this.signatureHint = signatureHint;
    this.tvLblAddRemark = tvLblAddRemark;
  }

  /**
   * Always returns the ScrollView passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
