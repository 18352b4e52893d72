package com.lanmemex.com.dialogactivities;

import android.view.View;

/**
 * Click listener that dismisses the given RemarksDialog (its close and cancel controls). Every
 * classId value does the same thing.
 */
public final class RemarksDialog$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int classId;
    public final RemarksDialog imageviewers;

    public RemarksDialog$$ExternalSyntheticLambda1(RemarksDialog imageviewers, int i) {
        this.classId = i;
        this.imageviewers = imageviewers;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                this.imageviewers.dismiss();
                return;
            default:
                this.imageviewers.dismiss();
                return;
        }
    }
}
