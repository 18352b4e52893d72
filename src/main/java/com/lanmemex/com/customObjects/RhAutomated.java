/*
 * Display model for one automated activity: its name, start and end times, equipment number,
 * staff, and a list of label and value spec pairs. formatSpecToString renders a single pair for
 * display.
 */
package com.lanmemex.com.customObjects;

import androidx.core.util.Pair;

import java.util.ArrayList;

public final class RhAutomated {
    public final String activityName;
    public String endTimeFormat = "-", startTimeFormat = "-";
    public String equipNo = "-", staff = "-";

    public final ArrayList<Pair<String, String>> specsList = new ArrayList<>();
    public String icon;
    public boolean isExpanded = false;

    public RhAutomated(String activityName) {
        this.activityName = activityName;
    }
    /**
     * Builds "first (second)". A null first becomes "-" and a null second leaves the parentheses
     * empty, so ("Fuel", "1200") gives "Fuel (1200)" and (null, null) gives "- ()".
     */
    public static String formatSpecToString(Pair<String, String> pair) {
        StringBuilder builder = new StringBuilder();
        if (pair.first != null) {
            builder.append(pair.first);
        } else {
            builder.append("-");
        }
        builder.append(" (");
        if (pair.second != null) {
            builder.append(pair.second);
        }
        builder.append(")");
        return builder.toString();
    }

}
