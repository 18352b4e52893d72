package com.lanmemex.com.customObjects;

/**
 * Class that contains variables related to the bay report data object.
 */
public final class Bay_Report {
    /**
     * All fields are public and start null or 0 until set.
     */
    public String flightNumber;
    public String oldBay;
    public String newBay;
    public String touchDownTimeFormat;
    public String bayChangeTimeFormat;
    public String deviationTimeFormat;
    public int deviationColor;
}
