package com.lanmemex.com.customObjects;

/**
 * Class wraps area information.
 */
public final class Area_NewIssue {
    /**
     * Public fields start null and 0 until assigned.
     */
    public String name;
    public int id;
}
