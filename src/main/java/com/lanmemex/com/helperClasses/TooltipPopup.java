package com.lanmemex.com.helperClasses;

import android.view.View;

/**
 * The views of the engineer's signature dialog (layout eng_signature_dialog), looked up once:
 * mContext the root, mContentView the cancel button, mMessageView the clear button, mLayoutParams
 * the confirm button, mTmpDisplayFrame the signature pad, mTmpAnchorPos the employee id and
 * mTmpAppPos the employee name. kind is the layout's number among the app's view holders.
 */
public final class TooltipPopup {
    public final View mContext;
    public final View mContentView;
    public final View mMessageView;
    public final View mLayoutParams;
    public final View mTmpDisplayFrame;
    public final View mTmpAnchorPos;
    public final View mTmpAppPos;
    public final int kind;

    public TooltipPopup(View root, View cancel, View clear, View confirm, View signaturePad, View employeeId,
                        View employeeName, int kind) {
        this.mContext = root;
        this.mContentView = cancel;
        this.mMessageView = clear;
        this.mLayoutParams = confirm;
        this.mTmpDisplayFrame = signaturePad;
        this.mTmpAnchorPos = employeeId;
        this.mTmpAppPos = employeeName;
        this.kind = kind;
    }
}
