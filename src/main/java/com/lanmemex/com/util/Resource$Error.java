/*
 * Failure result: payload and message go to Resource unchanged.
 */
package com.lanmemex.com.util;

public final class Resource$Error extends Resource {
    public Resource$Error(Object data, String message) {
        super(data, message);
    }
}
