/*
 * Keeps typed references to every id-bearing view of one ScrollView-rooted layout: text fields,
 * LinearLayout rows with ImageView buttons, two RecyclerViews and several TextViews. inflate
 * builds the tree without letting LayoutInflater attach it, optionally adds it to a parent, and
 * passes the root to bind. bind finds each required id in turn and either gives all the views to
 * the constructor or throws an exception naming the first id it could not find, so no field is
 * ever null. getRoot returns the ScrollView for the caller to attach.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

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
 * All fields are final and filled only by the constructor, which bind calls after every lookup has
 * succeeded. Adding a view means a field, a constructor parameter, an assignment and a lookup,
 * kept in matching order.
 */
public final class AirasiaAfterDepLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * addDepCrew is a LinearLayout and its counterpart ivRemoveDepCrew is an ImageView. This class
   * sets no listeners on either, so any click handling is added by the caller.
   */
  @NonNull
  public final LinearLayout addDepCrew;

  /**
   * cargoPieceSend is singular, while its text field is cargoPiecesEt and its row is
   * cargoPiecesLL. bind looks up each by exactly these names, so the layout ids must match them
   * letter for letter.
   */
  @NonNull
  public final ImageView cargoPieceSend;

  /**
   * Cargo pieces, cargo weight, dead load, gate number and remarks each come as three required
   * views: an EditText, the LinearLayout holding it, and an ImageView.
   */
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

  /**
   * depCrew is an ImageView held apart from the addDepCrew row. Both are required, so dropping
   * either from the layout fails bind.
   */
  @NonNull
  public final ImageView depCrew;

  @NonNull
  public final TextView depSignatureButton;

  /**
   * departurervCrew, postDepImagesRecyclerView and postDepSings are only stored here. Each needs
   * an adapter and layout manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView departurervCrew;

  @NonNull
  public final EditText flightClose;

  @NonNull
  public final TextView flightCloseTv;

  @NonNull
  public final LinearLayout gateNoLL;

  /**
   * gateNoShowEt and gateNosend do not follow the Et and Send suffixes of the other triples, but
   * the layout ids must still use these exact spellings.
   */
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
   * depatureTIMETXT is declared last and looked up last, after the alphabetically ordered entries.
   * Its spelling is the id that bind requires.
   */
  @NonNull
  public final TextView depatureTIMETXT;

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
      @NonNull TextView tvLblAddRemark, @NonNull TextView depatureTIMETXT) {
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
    this.depatureTIMETXT = depatureTIMETXT;
  }

  /**
   * Returns the ScrollView stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut. The root's layout_ attributes are dropped because there is no parent to
   * build layout params from, and the caller attaches getRoot itself.
   */
  @NonNull
  public static AirasiaAfterDepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static AirasiaAfterDepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so that inflate returns the new root rather than the parent,
    // while a non-null parent still gives the root matching layout params. bind then receives the
    // ScrollView it casts.
    View root = inflater.inflate(R.layout.airasia_after_dep_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required id exists below rootView. Otherwise it throws
   * naming the first missing id in the lookup sequence.
   */
  @NonNull
  public static AirasiaAfterDepLayoutBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id. The return
    // inside is the only way out on success, so the lines after the block run only on failure.
    missingId: {
      id = R.id.addDepCrew;
      // findChildViewById searches the children of rootView and their descendants and returns the
      // first match in child order. It returns null when there is no match, including when
      // rootView is not a ViewGroup at all.
      LinearLayout addDepCrew = ViewBindings.findChildViewById(rootView, id);
      if (addDepCrew == null) {
        break missingId;
      }

      id = R.id.cargoPieceSend;
      ImageView cargoPieceSend = ViewBindings.findChildViewById(rootView, id);
      if (cargoPieceSend == null) {
        break missingId;
      }

      id = R.id.cargoPiecesEt;
      EditText cargoPiecesEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoPiecesEt == null) {
        break missingId;
      }

      id = R.id.cargoPiecesLL;
      LinearLayout cargoPiecesLL = ViewBindings.findChildViewById(rootView, id);
      if (cargoPiecesLL == null) {
        break missingId;
      }

      id = R.id.cargoWtEt;
      EditText cargoWtEt = ViewBindings.findChildViewById(rootView, id);
      if (cargoWtEt == null) {
        break missingId;
      }

      id = R.id.cargoWtLL;
      LinearLayout cargoWtLL = ViewBindings.findChildViewById(rootView, id);
      if (cargoWtLL == null) {
        break missingId;
      }

      id = R.id.cargoWtSend;
      ImageView cargoWtSend = ViewBindings.findChildViewById(rootView, id);
      if (cargoWtSend == null) {
        break missingId;
      }

      id = R.id.deadLoadEt;
      EditText deadLoadEt = ViewBindings.findChildViewById(rootView, id);
      if (deadLoadEt == null) {
        break missingId;
      }

      id = R.id.deadLoadLL;
      LinearLayout deadLoadLL = ViewBindings.findChildViewById(rootView, id);
      if (deadLoadLL == null) {
        break missingId;
      }

      id = R.id.deadLoadSend;
      ImageView deadLoadSend = ViewBindings.findChildViewById(rootView, id);
      if (deadLoadSend == null) {
        break missingId;
      }

      id = R.id.depCrew;
      ImageView depCrew = ViewBindings.findChildViewById(rootView, id);
      if (depCrew == null) {
        break missingId;
      }

      id = R.id.depSignatureButton;
      TextView depSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (depSignatureButton == null) {
        break missingId;
      }

      id = R.id.departurervCrew;
      RecyclerView departurervCrew = ViewBindings.findChildViewById(rootView, id);
      if (departurervCrew == null) {
        break missingId;
      }

      id = R.id.flightClose;
      EditText flightClose = ViewBindings.findChildViewById(rootView, id);
      if (flightClose == null) {
        break missingId;
      }

      id = R.id.flightCloseTv;
      TextView flightCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (flightCloseTv == null) {
        break missingId;
      }

      id = R.id.gateNoLL;
      LinearLayout gateNoLL = ViewBindings.findChildViewById(rootView, id);
      if (gateNoLL == null) {
        break missingId;
      }

      id = R.id.gateNoShowEt;
      EditText gateNoShowEt = ViewBindings.findChildViewById(rootView, id);
      if (gateNoShowEt == null) {
        break missingId;
      }

      id = R.id.gateNosend;
      ImageView gateNosend = ViewBindings.findChildViewById(rootView, id);
      if (gateNosend == null) {
        break missingId;
      }

      id = R.id.ivRemoveDepCrew;
      ImageView ivRemoveDepCrew = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDepCrew == null) {
        break missingId;
      }

      id = R.id.ldmToArrival;
      EditText ldmToArrival = ViewBindings.findChildViewById(rootView, id);
      if (ldmToArrival == null) {
        break missingId;
      }

      id = R.id.ldmToArrivalTv;
      TextView ldmToArrivalTv = ViewBindings.findChildViewById(rootView, id);
      if (ldmToArrivalTv == null) {
        break missingId;
      }

      id = R.id.postDepImagesRecyclerView;
      RecyclerView postDepImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postDepImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.postDepSings;
      RecyclerView postDepSings = ViewBindings.findChildViewById(rootView, id);
      if (postDepSings == null) {
        break missingId;
      }

      id = R.id.postFOD;
      EditText postFOD = ViewBindings.findChildViewById(rootView, id);
      if (postFOD == null) {
        break missingId;
      }

      id = R.id.postFODTv;
      TextView postFODTv = ViewBindings.findChildViewById(rootView, id);
      if (postFODTv == null) {
        break missingId;
      }

      id = R.id.remarksEt;
      EditText remarksEt = ViewBindings.findChildViewById(rootView, id);
      if (remarksEt == null) {
        break missingId;
      }

      id = R.id.remarksLL;
      LinearLayout remarksLL = ViewBindings.findChildViewById(rootView, id);
      if (remarksLL == null) {
        break missingId;
      }

      id = R.id.remarksSend;
      ImageView remarksSend = ViewBindings.findChildViewById(rootView, id);
      if (remarksSend == null) {
        break missingId;
      }

      id = R.id.signatureHint;
      TextView signatureHint = ViewBindings.findChildViewById(rootView, id);
      if (signatureHint == null) {
        break missingId;
      }

      id = R.id.tvLblAddRemark;
      TextView tvLblAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAddRemark == null) {
        break missingId;
      }

      // Checked last, so if this id and any earlier one are both missing, the error names the
      // earlier one.
      id = R.id.depatureTIMETXT;
      TextView depatureTIMETXT = ViewBindings.findChildViewById(rootView, id);
      if (depatureTIMETXT == null) {
        break missingId;
      }

      // The ScrollView cast comes after every child lookup. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new AirasiaAfterDepLayoutBinding((ScrollView) rootView, addDepCrew, cargoPieceSend, cargoPiecesEt, cargoPiecesLL, cargoWtEt, cargoWtLL, cargoWtSend, deadLoadEt, deadLoadLL, deadLoadSend, depCrew, depSignatureButton, departurervCrew, flightClose, flightCloseTv, gateNoLL, gateNoShowEt, gateNosend, ivRemoveDepCrew, ldmToArrival, ldmToArrivalTv, postDepImagesRecyclerView, postDepSings, postFOD, postFODTv, remarksEt, remarksLL, remarksSend, signatureHint, tvLblAddRemark, depatureTIMETXT);
    }
    // Builds the message from the resource name of the failed id, in package:type/entry form, such
    // as one ending in id/remarksEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
