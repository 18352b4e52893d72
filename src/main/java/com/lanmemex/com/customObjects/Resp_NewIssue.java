package com.lanmemex.com.customObjects;

/**
 * Issue entry of integer id and name, both public, unset by default.
 */
public final class Resp_NewIssue {
    public int id;
    public String name;


}
