/*
 * Holds a value string and the createdOn string recorded with it.
 */
package com.lanmemex.com.customObjects;

public final class CobtTime {
   public String createdOn;
   public String value;
}
