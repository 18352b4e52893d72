package com.lanmemex.com.viewmodel_layer;

import androidx.lifecycle.Observer;

public final class AlertVM$$ExternalSyntheticLambda0 implements Observer {
    public final int $r8$classId;
    public final AlertVM f$0;

    public AlertVM$$ExternalSyntheticLambda0(AlertVM alertVM, int i) {
        this.$r8$classId = i;
        this.f$0 = alertVM;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Ids 0 and 1 both call filterAlerts, so a change in either source re-filters.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.filterAlerts();
                return;
            default:
                this.f$0.filterAlerts();
                return;
        }
    }
}
