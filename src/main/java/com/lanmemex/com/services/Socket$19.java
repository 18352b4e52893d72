package com.lanmemex.com.services;

import io.socket.emitter.Emitter;

/** ForeSocketService's connect listener: a connect is not relayed to the app. */
public final class Socket$19 implements Emitter.Listener {
    public final ForeSocketService service;
    public final int kind;

    public Socket$19(ForeSocketService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
    }
}
