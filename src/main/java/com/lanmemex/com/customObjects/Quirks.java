package com.lanmemex.com.customObjects;

import java.util.ArrayList;

/** A parsed list handed on inside a GmsRpc result. */
public final class Quirks {
    public ArrayList mQuirks;
}
