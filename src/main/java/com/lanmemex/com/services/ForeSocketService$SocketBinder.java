package com.lanmemex.com.services;

import android.os.Binder;

    /**
     * Returned from onBind. It adds no methods, so binding gives only a connection.
     */
    public final class ForeSocketService$SocketBinder extends Binder {
    }
