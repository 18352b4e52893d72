/*
 * Immutable code and description paired with a mutable minutes count, all set by the constructor.
 */
package com.lanmemex.com.customObjects;

public final class DelayObj {

    public final String code, description;
    public int mins;

    public DelayObj(String code, String description, int mins) {
        this.code = code;
        this.description = description;
        this.mins = mins;
    }
}
