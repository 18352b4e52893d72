package com.lanmemex.com.customObjects;

/**
 * Public group fields: numeric id, code, remarks, sort key, merged id.
 */
public final class PtsGroup {
    public double groupId;
    public String ptsGroupCode;
    public String endRemarks;
    public double ptsGroupSort;
    public int mergedId;
}
