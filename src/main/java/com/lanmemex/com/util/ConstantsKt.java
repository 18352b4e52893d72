/*
 * One static mutable list of five entity codes, so a change made by any caller is seen by every
 * other caller.
 */
package com.lanmemex.com.util;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class ConstantsKt {
    public static final ArrayList AISATS_ENTITY = (ArrayList) CollectionsKt.mutableListOf(new String[]{"BIAL", "DIAL", "AISATS", "UATBIAL", "UATDIAL"});
}
