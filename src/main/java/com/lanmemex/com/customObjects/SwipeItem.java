/*
 * Model for one swipeable activity item. The constructor fixes its identity, icon and the flags
 * saying whether it starts, ends, is arrival or departure and is front or rear. It fills the time
 * fields with placeholder labels and one shared default color, and callers then update these
 * mutable fields.
 */
package com.lanmemex.com.customObjects;

import android.graphics.Color;

public final class SwipeItem {
    public final String ptsName;
    public String startTimeStamp;
    public String endTimeStamp;
    public final String ptsCode;
    public String duration;
    public String startTimeFull;
    public String endTimeFull;
    public final String icon;
    public final boolean doesItStart, doesItEnd;
    public int durationColor, startTimeColor, endTimeColor, timeSeparatorColor;
    public String devId = null, staffName = null;
    /**
     * Boxed, but the constructor sets them from primitive arguments, so they are never null after
     * construction.
     */
    public final Boolean isArrival, isDeparture;
    public boolean isEquipNeed = false;

    public boolean isAlreadyStartedBySensor = false;
    public final boolean isFrontRear;

    /**
     * Holds -1 until a caller assigns an action.
     */
    public int possAction = -1;

    public SwipeItem(String ptsName, String ptsCode, String icon, boolean doesItStart, boolean doesItEnd, boolean isArrival, boolean isDeparture, boolean isFrontRear) {
        this.ptsName = ptsName;
        this.ptsCode = ptsCode;
        this.icon = icon;
        this.isArrival = isArrival;
        this.isDeparture = isDeparture;
        this.doesItStart = doesItStart;
        this.doesItEnd = doesItEnd;
        // Placeholder labels that stay in place until a caller writes real start, end and duration
        // values.
        startTimeStamp = "Start";
        endTimeStamp = "End";
        duration = "Duration";
        this.isFrontRear = isFrontRear;
        // The chained assignment parses the color once and gives that same value to all four color
        // fields.
        durationColor = startTimeColor = endTimeColor = timeSeparatorColor = Color.parseColor("#d1d1d1"); //default color
    }

    @Override
    public String toString() {
        // isAlreadyStartedBySensor and isFrontRear are not included in this output.
        return "SwipeItem{" +
                "ptsName='" + ptsName + '\'' +
                ", startTimeStamp='" + startTimeStamp + '\'' +
                ", endTimeStamp='" + endTimeStamp + '\'' +
                ", ptsCode='" + ptsCode + '\'' +
                ", duration='" + duration + '\'' +
                ", startTimeFull='" + startTimeFull + '\'' +
                ", endTimeFull='" + endTimeFull + '\'' +
                ", icon='" + icon + '\'' +
                ", doesItStart=" + doesItStart +
                ", doesItEnd=" + doesItEnd +
                ", durationColor=" + durationColor +
                ", startTimeColor=" + startTimeColor +
                ", endTimeColor=" + endTimeColor +
                ", timeSeparatorColor=" + timeSeparatorColor +
                ", devId='" + devId + '\'' +
                ", staffName='" + staffName + '\'' +
                ", isDeparture=" + isDeparture +
                ", isArrival=" + isArrival +
                ", isEquipNeed=" + isEquipNeed +
                ", possAction=" + possAction +
                '}';
    }
}
