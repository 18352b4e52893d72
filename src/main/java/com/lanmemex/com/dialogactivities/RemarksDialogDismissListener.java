package com.lanmemex.com.dialogactivities;

import android.view.View;

/**
 * Click listener that dismisses the given RemarksDialog (its close and cancel controls). Every
 * classId value does the same thing.
 */
public final class RemarksDialogDismissListener implements View.OnClickListener {
    public final int classId;
    public final RemarksDialog dialog;

    public RemarksDialogDismissListener(RemarksDialog dialog, int i) {
        this.classId = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
