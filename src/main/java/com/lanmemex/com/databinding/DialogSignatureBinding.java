package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.github.gcacace.signaturepad.views.SignaturePad;

import com.lanmemex.com.R;

/** Views of the dialog_signature layout (AR signature and AR id for the RH form or the TRC report). */
public final class DialogSignatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText textArId;
    @NonNull
    public final SignaturePad signaturePad;
    @NonNull
    public final MaterialButton buttonClear;
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonConfirm;

    private DialogSignatureBinding(LinearLayout rootView, EditText textArId, SignaturePad signaturePad, MaterialButton buttonClear, MaterialButton buttonCancel, MaterialButton buttonConfirm) {
        this.rootView = rootView;
        this.textArId = textArId;
        this.signaturePad = signaturePad;
        this.buttonClear = buttonClear;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignatureBinding bind(@NonNull View rootView) {
        return new DialogSignatureBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.text_arId),
                ViewBindings.findChildViewById(rootView, R.id.signature_pad),
                ViewBindings.findChildViewById(rootView, R.id.button_clear),
                ViewBindings.findChildViewById(rootView, R.id.button_cancel),
                ViewBindings.findChildViewById(rootView, R.id.button_confirm));
    }
}
