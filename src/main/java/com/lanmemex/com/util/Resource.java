package com.lanmemex.com.util;

/**
 * Holds a payload and message; subclasses mark the loading, success or error state.
 */
public abstract class Resource<T> {
    public final T data;
    public final String message;

    public Resource(T data, String message) {
        this.data = data;
        this.message = message;
    }

    // Bit 0 of the mask replaces data with its default (null).
    public Resource(T data, int defaultsMask) {
        // The message is always null on this path.
        this((defaultsMask & 1) != 0 ? null : data, null);
    }

    /** A finished request with its payload; the message is null. */
    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            super(data, (String) null);
        }
    }

    /** A failed request with its message and, where the caller has one, a payload. */
    public static final class Error<T> extends Resource<T> {
        public Error(T data, String message) {
            super(data, message);
        }
    }

    /** A request still running: no payload and no message. */
    public static final class Loading<T> extends Resource<T> {
        public Loading() {
            super(null, (String) null);
        }
    }
}
