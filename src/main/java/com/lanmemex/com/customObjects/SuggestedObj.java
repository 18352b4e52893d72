/*
 * Holds a suggested start and end time for one code; toString prints all three.
 */
package com.lanmemex.com.customObjects;

public final class SuggestedObj {
    public String suggestedStart;
    public String suggestedEnd;
    public String code;//PTS code

    @Override
    public String toString() {
        return "SuggestedObj{" +
                "suggestedStart='" + suggestedStart + '\'' +
                ", suggestedEnd='" + suggestedEnd + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
