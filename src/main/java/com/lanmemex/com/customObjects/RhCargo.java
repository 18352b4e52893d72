package com.lanmemex.com.customObjects;

/**
 * Boxed numeric fields, so each may be null rather than zero.
 */
public final class RhCargo {
    public Double KG;
    public Integer logid, BT;
    public String code, staffname;
}
