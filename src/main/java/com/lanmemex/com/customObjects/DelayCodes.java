/*
 * Holds one delay entry: category, code, cause, owning logId and minutes. toString prints all five
 * fields on a single line.
 */
package com.lanmemex.com.customObjects;

public final class DelayCodes {

    public String category, delayCode, delayCause;
    public int logId, delayMinutes;

    @Override
    public final String toString() {
        return "DelayCodes{" +
                "category='" + category + '\'' +
                ", logId=" + logId +
                ", delayCode='" + delayCode + '\'' +
                ", delayCause='" + delayCause + '\'' +
                ", delayMinutes=" + delayMinutes +
                '}';
    }
}
