package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a CardView popup around a SignaturePad, with a sign button, a close button and two clear
 * controls.
 */
public final class SignatureFlyDubaiBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnSign;

  /**
   * clear (ImageView) and clearSign (TextView) are separate views; a listener set on one does not
   * apply to the other.
   */
  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView clearSign;

  @NonNull
  public final ImageView closeButton;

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
}
