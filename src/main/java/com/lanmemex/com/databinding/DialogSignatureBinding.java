package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;

/**
 * Signature dialog with pad, clear, cancel, confirm and the submit and departure-sign buttons.
 */
public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textArId;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnDepartSign;

  public DialogSignatureBinding(@NonNull CardView rootView, @NonNull TextView textArId, @NonNull SignaturePad signaturePad, @NonNull MaterialButton buttonClear, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm, @NonNull MaterialButton btnSubmit, @NonNull MaterialButton btnDepartSign) {
    this.rootView = rootView;
    this.textArId = textArId;
    this.signaturePad = signaturePad;
    this.buttonClear = buttonClear;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.btnSubmit = btnSubmit;
    this.btnDepartSign = btnDepartSign;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.textArId;
      TextView textArId = DrawableUtils.findChildViewById(rootView, id);
      if (textArId == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = DrawableUtils.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.button_clear;
      MaterialButton buttonClear = DrawableUtils.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = DrawableUtils.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = DrawableUtils.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = DrawableUtils.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnDepartSign;
      MaterialButton btnDepartSign = DrawableUtils.findChildViewById(rootView, id);
      if (btnDepartSign == null) {
        break missingId;
      }

      return new DialogSignatureBinding((CardView) rootView, textArId, signaturePad, buttonClear, buttonCancel, buttonConfirm, btnSubmit, btnDepartSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
