/*
 * Describes one piece of equipment, keyed by the id passed to the constructor, together with its
 * status, location and the flight it serves. Every other field starts at a display default: empty
 * strings, "-" for the flight fields, View.GONE visibilities, zero coordinates, progress and
 * times, BLACK_COLOR for the status colour, and -1 for flightMergedId.
 */
package com.lanmemex.com.customObjects;

import android.view.View;

import com.lanmemex.com.helperClasses.ApplicationColors;

public final class Equipment {
    public String equipType = "";
    public String equipName = "";
    public String equipStatus = "";
    public String equipTime = "";
    public long statusTimeLong;
    public int statusColor = ApplicationColors.BLACK_COLOR;


    public String flightEtd = "-";
    public String flightAta = "-";
    public String flightNo = "-";
    public int flightMergedId = -1;
    public String ptsStartTime = "";
    public String ptsEndTime = "";
    public int servingProgress = 0;

    public String equipLocation = "";
    public int statusVisibility = View.GONE;
    public int servingVisibility = View.GONE;
    public double equipLat = 0.000000;
    public double equipLong = 0.000000;
    public String equipIcon = "default";
    public String statusTime = "";

    public double serveEndTime = 0.00;
    public double serveStartTime = 0.00;
    public String equipId;

    public Equipment(String equipId) {
        this.equipId = equipId;
    }
}
