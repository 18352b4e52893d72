/*
 * Success result with a null message; if bit 0 of the mask is set, data is null too.
 */
package com.lanmemex.com.util;

public final class Resource$Success extends Resource {
    public Resource$Success(Object data, int defaultsMask) {
        super(data, defaultsMask);
    }
}
