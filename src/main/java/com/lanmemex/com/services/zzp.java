package com.lanmemex.com.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the socket relay's broadcasts (action com.lanmemex.com101release) for the screen or
 * application given as target; kind tells which one it serves.
 */
public final class zzp extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public zzp(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
