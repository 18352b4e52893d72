/*
 * Binds a small CardView-rooted layout: two ImageViews, two TextViews and a SignaturePad drawing
 * view. inflate creates the tree and calls bind, which checks each required id in turn. bind
 * constructs the binding only when all are present and otherwise throws naming the first missing
 * id. getRoot returns the CardView so the caller can show it, for example as dialog content.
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

/**
 * Final fields set only by the constructor. bind calls that constructor after all five child
 * lookups pass.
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
   * A SignaturePad from the signature-pad library. bind's typed assignment fails if the view under
   * this id is of another class.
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

  @NonNull
  public static AirasiaSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirasiaSignatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.airasia_signature_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires each id below rootView and a CardView root. It throws on the first id that is
   * missing.
   */
  @NonNull
  public static AirasiaSignatureLayoutBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.clear;
      // R.id.clear and R.id.closeButton are shared id values that other bindings also look up. The
      // search stays within rootView's children, so those other trees do not affect this lookup.
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.saveSignature;
      TextView saveSignature = ViewBindings.findChildViewById(rootView, id);
      if (saveSignature == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      // Last of the five lookups, so it is reported only when every earlier id was found.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup has succeeded. A different root type throws
      // ClassCastException rather than the missing-view message.
      return new AirasiaSignatureLayoutBinding((CardView) rootView, clear, closeButton, employeeName, saveSignature, signaturePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
