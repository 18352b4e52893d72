package com.lanmemex.com.util;

/**
 * Holds a payload and message; subclasses mark the loading, success or error state.
 */
public abstract class Resource {
    public final Object data;
    public final String message;

    public Resource(Object data, String message) {
        this.data = data;
        this.message = message;
    }

    // Bit 0 of the mask replaces data with its default (null).
    public Resource(Object data, int defaultsMask) {
        // The message is always null on this path.
        this((defaultsMask & 1) != 0 ? null : data, null);
    }
}
