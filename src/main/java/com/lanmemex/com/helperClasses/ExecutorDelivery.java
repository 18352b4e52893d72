package com.lanmemex.com.helperClasses;

import android.content.Context;

import com.lanmemex.com.util.PrefService;

/**
 * Holds the object that a screen, row or service hands around under a kind number, in
 * mResponsePoster: a row's root view (kind 4, the device activity rows), or the session store that
 * the tracking calls read their session header from.
 */
public final class ExecutorDelivery {
    public final int kind;
    public Object mResponsePoster;

    public ExecutorDelivery(Object target, int kind) {
        this.mResponsePoster = target;
        this.kind = kind;
    }

    /** The tracking repository: it keeps the session store of the given context. */
    public ExecutorDelivery(Context context) {
        this(PrefService.getInstance(context), 0);
    }
}
