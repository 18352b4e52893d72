/*
 * Binds the signature_fly_dubai layout: a CardView root holding a sign button, two clear controls,
 * a close icon and a SignaturePad from the signaturepad library. inflate builds the tree and
 * passes its root to bind. bind confirms each of the five children in order and wraps them. The
 * first missing id ends binding with an exception naming it.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;

public final class SignatureFlyDubaiBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Must be a MaterialButton; bind casts the found view to that class.
   */
  @NonNull
  public final MaterialButton btnSign;

  /**
   * clear is an ImageView and clearSign a TextView. They are separate views, each found by its own
   * id.
   */
  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView clearSign;

  @NonNull
  public final ImageView closeButton;

  /**
   * Must be the library's SignaturePad view class. Any other view at this id fails bind's
   * assignment cast with ClassCastException.
   */
  @NonNull
  public final SignaturePad signaturePad;

  public SignatureFlyDubaiBinding(@NonNull CardView rootView, @NonNull MaterialButton btnSign,
      @NonNull ImageView clear, @NonNull TextView clearSign, @NonNull ImageView closeButton,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.clear = clear;
    this.clearSign = clearSign;
    this.closeButton = closeButton;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureFlyDubaiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card's layout_* attributes are not resolved during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureFlyDubaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card because it is not asked to attach; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.signature_fly_dubai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureFlyDubaiBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.btnSign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clearSign;
      TextView clearSign = ViewBindings.findChildViewById(rootView, id);
      if (clearSign == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      // signaturePad is looked up last, so a layout missing only the pad still searches the other
      // four ids first.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the CardView cast on the root runs
      // after them.
      return new SignatureFlyDubaiBinding((CardView) rootView, btnSign, clear, clearSign, closeButton, signaturePad);
    }
    // For example, if clearSign is absent, the message ends in id/clearSign, and closeButton and
    // signaturePad are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
