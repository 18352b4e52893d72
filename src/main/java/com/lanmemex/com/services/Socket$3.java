package com.lanmemex.com.services;

import io.socket.client.Socket;

/** Connects (kind 0) or disconnects (kind 1) the socket, run on the socket library's event thread. */
public final class Socket$3 implements Runnable {
    private final Socket socket;
    private final int kind;

    public Socket$3(Socket socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            socket.connect();
        } else {
            socket.disconnect();
        }
    }
}
