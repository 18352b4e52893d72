/*
 * Binds R.layout.fragment_signature: one final field for each of 28 views under a RelativeLayout
 * root, namely six buttons, seven cards, three images, a plain View, a RecyclerView, three
 * TextViews and seven EditTexts. inflate creates the tree and passes its root to bind, which looks
 * every view up by id in a fixed order and constructs the binding only when all are found. A
 * missing view ends bind with a NullPointerException naming that id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSignatureBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton btnClear;

   @NonNull
   public final MaterialButton btnDepartClear;

   @NonNull
   public final MaterialButton btnDepartSign;

   @NonNull
   public final MaterialButton btnSave;

   @NonNull
   public final MaterialButton btnSign;

   @NonNull
   public final MaterialButton btnSubmit;

   @NonNull
   public final MaterialCardView cvActualTAT;

   /**
    * The one card typed as a plain CardView rather than MaterialCardView.
    */
   @NonNull
   public final CardView cvDepartSign;

   @NonNull
   public final MaterialCardView cvEmployeeId;

   @NonNull
   public final MaterialCardView cvGateStuff;

   @NonNull
   public final MaterialCardView cvNameTrc;

   @NonNull
   public final MaterialCardView cvRamSupervisor;

   @NonNull
   public final MaterialCardView cvTAT;

   @NonNull
   public final ImageView ivDelayCodes;

   @NonNull
   public final ImageView ivDepartFullImage;

   @NonNull
   public final ImageView ivFullImage;

   /**
    * Typed as plain View, so any widget carrying the line id satisfies the lookup.
    */
   @NonNull
   public final View line;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * A TextView, like tvArrivalLbl and tvTAT, unlike the EditText fields that follow.
    */
   @NonNull
   public final TextView tvActualTAT;

   @NonNull
   public final TextView tvArrivalLbl;

   /**
    * Despite the tv prefix, this and the six fields after it through tvRamSupervisor are
    * EditTexts; tvTAT is a TextView.
    */
   @NonNull
   public final EditText tvDepartEmployeeId;

   @NonNull
   public final EditText tvDepartNameTRC;

   @NonNull
   public final EditText tvDepartRamSupervisor;

   @NonNull
   public final EditText tvEmployeeId;

   @NonNull
   public final EditText tvGateStuff;

   @NonNull
   public final EditText tvNameTRC;

   @NonNull
   public final EditText tvRamSupervisor;

   @NonNull
   public final TextView tvTAT;

   public FragmentSignatureBinding(@NonNull RelativeLayout rootView,
       @NonNull MaterialButton btnClear, @NonNull MaterialButton btnDepartClear,
       @NonNull MaterialButton btnDepartSign, @NonNull MaterialButton btnSave,
       @NonNull MaterialButton btnSign, @NonNull MaterialButton btnSubmit,
       @NonNull MaterialCardView cvActualTAT, @NonNull CardView cvDepartSign,
       @NonNull MaterialCardView cvEmployeeId, @NonNull MaterialCardView cvGateStuff,
       @NonNull MaterialCardView cvNameTrc, @NonNull MaterialCardView cvRamSupervisor,
       @NonNull MaterialCardView cvTAT, @NonNull ImageView ivDelayCodes,
       @NonNull ImageView ivDepartFullImage, @NonNull ImageView ivFullImage, @NonNull View line,
       @NonNull RecyclerView recyclerView, @NonNull TextView tvActualTAT,
       @NonNull TextView tvArrivalLbl, @NonNull EditText tvDepartEmployeeId,
       @NonNull EditText tvDepartNameTRC, @NonNull EditText tvDepartRamSupervisor,
       @NonNull EditText tvEmployeeId, @NonNull EditText tvGateStuff, @NonNull EditText tvNameTRC,
       @NonNull EditText tvRamSupervisor, @NonNull TextView tvTAT) {
      // Stores the given views as they are; bind is the path that ensures none of them is null.
      this.rootView = rootView;
      this.btnClear = btnClear;
      this.btnDepartClear = btnDepartClear;
      this.btnDepartSign = btnDepartSign;
      this.btnSave = btnSave;
      this.btnSign = btnSign;
      this.btnSubmit = btnSubmit;
      this.cvActualTAT = cvActualTAT;
      this.cvDepartSign = cvDepartSign;
      this.cvEmployeeId = cvEmployeeId;
      this.cvGateStuff = cvGateStuff;
      this.cvNameTrc = cvNameTrc;
      this.cvRamSupervisor = cvRamSupervisor;
      this.cvTAT = cvTAT;
      this.ivDelayCodes = ivDelayCodes;
      this.ivDepartFullImage = ivDepartFullImage;
      this.ivFullImage = ivFullImage;
      this.line = line;
      this.recyclerView = recyclerView;
      this.tvActualTAT = tvActualTAT;
      this.tvArrivalLbl = tvArrivalLbl;
      this.tvDepartEmployeeId = tvDepartEmployeeId;
      this.tvDepartNameTRC = tvDepartNameTRC;
      this.tvDepartRamSupervisor = tvDepartRamSupervisor;
      this.tvEmployeeId = tvEmployeeId;
      this.tvGateStuff = tvGateStuff;
      this.tvNameTRC = tvNameTRC;
      this.tvRamSupervisor = tvRamSupervisor;
      this.tvTAT = tvTAT;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it yet
    // still return the layout root that bind casts; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Each failed check breaks to the throw with id still set to the view being sought, so the
    // order below decides which id is reported when several are missing, e.g. btnClear before
    // btnSubmit.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the root's descendants, not the root itself; a view of another
      // class under this id throws ClassCastException at the assignment.
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDepartClear;
      MaterialButton btnDepartClear = ViewBindings.findChildViewById(rootView, id);
      if (btnDepartClear == null) {
        break missingId;
      }

      id = R.id.btnDepartSign;
      MaterialButton btnDepartSign = ViewBindings.findChildViewById(rootView, id);
      if (btnDepartSign == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvActualTAT;
      MaterialCardView cvActualTAT = ViewBindings.findChildViewById(rootView, id);
      if (cvActualTAT == null) {
        break missingId;
      }

      id = R.id.cvDepartSign;
      // Sought as CardView, so a MaterialCardView with this id also matches.
      CardView cvDepartSign = ViewBindings.findChildViewById(rootView, id);
      if (cvDepartSign == null) {
        break missingId;
      }

      id = R.id.cvEmployeeId;
      MaterialCardView cvEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (cvEmployeeId == null) {
        break missingId;
      }

      id = R.id.cvGateStuff;
      MaterialCardView cvGateStuff = ViewBindings.findChildViewById(rootView, id);
      if (cvGateStuff == null) {
        break missingId;
      }

      id = R.id.cvNameTrc;
      MaterialCardView cvNameTrc = ViewBindings.findChildViewById(rootView, id);
      if (cvNameTrc == null) {
        break missingId;
      }

      id = R.id.cvRamSupervisor;
      MaterialCardView cvRamSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (cvRamSupervisor == null) {
        break missingId;
      }

      id = R.id.cvTAT;
      MaterialCardView cvTAT = ViewBindings.findChildViewById(rootView, id);
      if (cvTAT == null) {
        break missingId;
      }

      id = R.id.ivDelayCodes;
      ImageView ivDelayCodes = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayCodes == null) {
        break missingId;
      }

      id = R.id.ivDepartFullImage;
      ImageView ivDepartFullImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartFullImage == null) {
        break missingId;
      }

      id = R.id.ivFullImage;
      ImageView ivFullImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvActualTAT;
      TextView tvActualTAT = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTAT == null) {
        break missingId;
      }

      id = R.id.tvArrivalLbl;
      TextView tvArrivalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLbl == null) {
        break missingId;
      }

      id = R.id.tvDepartEmployeeId;
      // The EditText lookups start here; a TextView that is not an EditText under this id fails
      // the cast.
      EditText tvDepartEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartEmployeeId == null) {
        break missingId;
      }

      id = R.id.tvDepartNameTRC;
      EditText tvDepartNameTRC = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartNameTRC == null) {
        break missingId;
      }

      id = R.id.tvDepartRamSupervisor;
      EditText tvDepartRamSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartRamSupervisor == null) {
        break missingId;
      }

      id = R.id.tvEmployeeId;
      EditText tvEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeId == null) {
        break missingId;
      }

      id = R.id.tvGateStuff;
      EditText tvGateStuff = ViewBindings.findChildViewById(rootView, id);
      if (tvGateStuff == null) {
        break missingId;
      }

      id = R.id.tvNameTRC;
      EditText tvNameTRC = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTRC == null) {
        break missingId;
      }

      id = R.id.tvRamSupervisor;
      EditText tvRamSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (tvRamSupervisor == null) {
        break missingId;
      }

      // tvTAT is sought last, so it is named only when every other view exists.
      id = R.id.tvTAT;
      TextView tvTAT = ViewBindings.findChildViewById(rootView, id);
      if (tvTAT == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; arguments are positional and follow the
      // constructor's order, sorted by name, and many share a type, so swapping two of them would
      // compile while binding the wrong views.
      return new FragmentSignatureBinding((RelativeLayout) rootView, btnClear, btnDepartClear, btnDepartSign, btnSave, btnSign, btnSubmit, cvActualTAT, cvDepartSign, cvEmployeeId, cvGateStuff, cvNameTrc, cvRamSupervisor, cvTAT, ivDelayCodes, ivDepartFullImage, ivFullImage, line, recyclerView, tvActualTAT, tvArrivalLbl, tvDepartEmployeeId, tvDepartNameTRC, tvDepartRamSupervisor, tvEmployeeId, tvGateStuff, tvNameTRC, tvRamSupervisor, tvTAT);
    }
    // getResourceName maps the failed int id back to its resource name for the message, so a
    // missing btnSave is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these views fails here with a NullPointerException, never with a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
