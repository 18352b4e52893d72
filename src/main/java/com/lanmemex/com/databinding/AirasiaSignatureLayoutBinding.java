package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Binds the signature card under a CardView root. It holds a SignaturePad from the signaturepad
 * library plus clear, close and save controls, and a TextView for the employee name.
 */
public final class AirasiaSignatureLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView saveSignature;

  /**
   * This is the only view here that takes drawing input. clear and closeButton are ImageViews, and
   * saveSignature is a TextView.
   */
  @NonNull
  public final SignaturePad signaturePad;

  public AirasiaSignatureLayoutBinding(@NonNull CardView rootView, @NonNull ImageView clear,
      @NonNull ImageView closeButton, @NonNull TextView employeeName,
      @NonNull TextView saveSignature, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.clear = clear;
    this.closeButton = closeButton;
    this.employeeName = employeeName;
    this.saveSignature = saveSignature;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
