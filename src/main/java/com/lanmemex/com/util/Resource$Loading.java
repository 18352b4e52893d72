/*
 * Loading result: mask 3 has bit 0 set, so data is null, and message is null.
 */
package com.lanmemex.com.util;

public final class Resource$Loading extends Resource {
    public Resource$Loading() {
        super(null, 3);
    }
}
