package com.lanmemex.com.services;

import com.lanmemex.com.ApplicationCycle;
import com.lanmemex.com.R;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;

/**
 * Holder of the app's one socket.io connection (ForeSocketService registers on it), opened at the
 * backend's address, the backend_url setting.
 */
public final class SocketHolder {
    public static SocketHolder mInstance;
    public static Socket mSocket;

    public SocketHolder(int kind) {
        // The server's root namespace: the address's path is the REST API's, not a socket.io namespace.
        mSocket = IO.socket(URI.create(ApplicationCycle.instance.getString(R.string.backend_url)).resolve("/"));
    }
}
