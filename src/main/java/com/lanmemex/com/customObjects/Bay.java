package com.lanmemex.com.customObjects;

/**
 * Class that holds the parameters of a bay.
 */
public final class Bay {
    /**
     * Coordinates default to 0.0 when never assigned.
     */
    public double bayLat;
    public double bayLong;
    public String bayName;
}
