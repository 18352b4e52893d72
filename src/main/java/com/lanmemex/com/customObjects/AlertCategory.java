package com.lanmemex.com.customObjects;

/**
 * One sub-type of an alert type in the alert filters (for example COBT under "Flight
 * Information"); AlertData keeps them per alert type.
 */
public final class AlertCategory {
    public String name;
}
