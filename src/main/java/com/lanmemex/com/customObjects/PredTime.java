/*
 * Plain holder for four public strings, each null until a caller assigns it.
 */
package com.lanmemex.com.customObjects;

public final class PredTime {
    public String predOnblock;
    public String predLanding;
    public String nauticalMiles;
    public String createdOn;

}
