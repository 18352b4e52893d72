package com.lanmemex.com.customObjects;

/** Paging of a parsed result: the item count and the link to the next page. */
public final class PageInfo {
    public int position;
    public String info;
}
