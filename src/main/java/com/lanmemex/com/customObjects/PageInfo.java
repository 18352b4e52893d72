package com.google.android.gms.internal.clearcut;

/** Paging of a parsed result: the item count and the link to the next page. */
public final class zzee {
    public int position;
    public String info;
}
