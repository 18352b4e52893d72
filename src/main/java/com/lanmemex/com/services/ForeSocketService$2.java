package com.lanmemex.com.services;

import io.socket.emitter.Emitter;

    /**
     * Disconnect listener. It runs on the socket library's thread and broadcasts nothing.
     */
    public final class ForeSocketService$2 implements Emitter.Listener {

        // Only reads the connection state; nothing else is done on disconnect.
        @Override
        public final void call(Object... args) {
            ForeSocketService.socketService.getClass();
            boolean connected = HurlStack.mSocket.connected();
        }
    }
