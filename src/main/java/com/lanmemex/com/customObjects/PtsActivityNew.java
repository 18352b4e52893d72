/*
 * Mutable record for one activity row. It holds the row's identity, its scheduled and actual times
 * as raw and formatted strings, remark text with display colors, and JSON payloads for serving,
 * nature, remarks and media. All fields except a few finals are public and are filled in by
 * callers after construction. The only behaviour here is toString, which dumps most of the fields
 * for logging.
 */
package com.lanmemex.com.customObjects;

import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PtsActivityNew {
    /**
     * Final and set only by the constructor, so a row keeps the same id for its whole life.
     */
    public final int postUniqueId;
    public boolean isServingActivity = false;
    public boolean isServingActivityShownInRV = false;

    public JSONObject serveObject;
    public JSONObject activityNature;
    public String ealType;
    public String actualEalType;
    public String staffName;
    /**
     * Boxed so it can hold three states: null until a caller decides, then true or false.
     */
    public Boolean isAdditional = null;

    public String equipPosition = "";

    /**
     * Instance fields, not static, so every new object parses these five color strings again. They
     * must stay declared above the color fields that use them as defaults, because Java runs field
     * initializers in text order and a forward reference would not compile.
     */
    public final int LATE_COLOR = Color.parseColor("#EF3434");
    public final int ONTIME_ACTIVITY_COLOR = Color.parseColor("#000000");
    public final int ONTIME_REMARK_COLOR = Color.parseColor("#28DE47");
    public final int ACTIVITY_DEFAULT_COLOR = Color.parseColor("#F5F6FB");
    public final int ACTIVITY_COLOR = Color.parseColor("#E3F2FD");
    public String categoryKey;

    public String frefidSpecific;
    /**
     * Starts at -1 and keeps that value until a caller assigns a group id.
     */
    public double associatedGroupId = -1d;
    public String ptsActivityName = "", equipName = "";
    /**
     * Raw timestamps default to "-" while their formatted twins default to empty, so an unfilled
     * row shows a dash where the raw value is printed.
     */
    public String actualStartTimeStamp = "-", actualStartFormat = "";
    public String actualEndTimeStamp = "-", actualEndFormat = "";
    public String actualDurationTime = "";
    public String actualDurationFormat = "-";
    public String scheduleDurationTime = "", scheduleDurationFormat = "";
    public String startRemark = "", startRemarkTime = "";
    /**
     * The start, end and final remark colors all begin as ONTIME_ACTIVITY_COLOR, and the
     * background begins as ACTIVITY_DEFAULT_COLOR, until a caller recolors them.
     */
    public int startTimeColor = ONTIME_ACTIVITY_COLOR;
    public String endRemark = "", endRemarkTime = "";
    public int endTimeColor = ONTIME_ACTIVITY_COLOR;
    public String finalRemark = "-";
    /**
     * Final and initialised to an empty string, so this value never changes after construction;
     * the same holds for capturedImage.
     */
    public final String finalRemarkToShow = "";
    public int finalRemarkColor = ONTIME_ACTIVITY_COLOR;
    public int activityBackgroundColor = ACTIVITY_DEFAULT_COLOR;
    /**
     * The defaults differ between the pairs: scheduleStartTimeStamp and scheduleEndFormat start as
     * "-", while scheduleStartFormat and scheduleEndTimeStamp start empty.
     */
    public String scheduleStartTimeStamp = "-", scheduleStartFormat = "", scheduleEndTimeStamp = "", scheduleEndFormat = "-";
    public String activityDescription = "";
    public String ptsCode;
    public JSONObject remarksObject;
    public boolean isArrival = false, isDeparture = false;
    /**
     * Both ptsSort and mergedId keep -1 until a caller assigns a real value.
     */
    public double ptsSort = -1d;
    public int mergedId = -1;
    //image
    public final String capturedImage = "";
    public boolean isImageAvail;
    public JSONArray mediaIds;
    public String tlogTimings, flogTimings;
    //Source priority order
    public ArrayList<String> sourcePriority = new ArrayList<>();
    public String equipId = "";
    public String functionName = "";

    public boolean isFrontRear;

    /**
     * Takes only the id; every other field keeps its declared default until a caller sets it.
     */
    public PtsActivityNew(int postUniqueId) {
        this.postUniqueId = postUniqueId;
    }


    @Override
    public String toString() {
        // The visibility entries and source are written as fixed text ("0" and "null"), not read
        // from any field. The JSON objects serveObject, activityNature and remarksObject are not
        // printed.
        return "PtsActivityNew{" +
                "LATE_COLOR=" + LATE_COLOR +
                ", ONTIME_ACTIVITY_COLOR=" + ONTIME_ACTIVITY_COLOR +
                ", ONTIME_REMARK_COLOR=" + ONTIME_REMARK_COLOR +
                ", ACTIVITY_DEFAULT_COLOR=" + ACTIVITY_DEFAULT_COLOR +
                ", ACTIVITY_COLOR=" + ACTIVITY_COLOR +
                ", postUniqueId=" + postUniqueId +
                ", ptsCode='" + ptsCode + '\'' +
                ", associatedGroupId=" + associatedGroupId +
                ", ptsActivityName='" + ptsActivityName + '\'' +
                ", equipName='" + equipName + '\'' +
                ", actualStartTimeStamp='" + actualStartTimeStamp + '\'' +
                ", actualStartFormat='" + actualStartFormat + '\'' +
                ", actualEndTimeStamp='" + actualEndTimeStamp + '\'' +
                ", actualEndFormat='" + actualEndFormat + '\'' +
                ", actualDurationTime='" + actualDurationTime + '\'' +
                ", actualDurationFormat='" + actualDurationFormat + '\'' +
                ", scheduleDurationTime='" + scheduleDurationTime + '\'' +
                ", scheduleDurationFormat='" + scheduleDurationFormat + '\'' +
                ", startRemark='" + startRemark + '\'' +
                ", startRemarkTime='" + startRemarkTime + '\'' +
                ", startTimeColor=" + startTimeColor +
                ", endRemark='" + endRemark + '\'' +
                ", endRemarkTime='" + endRemarkTime + '\'' +
                ", endTimeColor=" + endTimeColor +
                ", finalRemark='" + finalRemark + '\'' +
                ", finalRemarkToShow='" + finalRemarkToShow + '\'' +
                ", finalRemarkColor=" + finalRemarkColor +
                ", activityBackgroundColor=" + activityBackgroundColor +
                ", actualTimeSeparatorVisibility=0" +
                ", scheduleStartTimeStamp='" + scheduleStartTimeStamp + '\'' +
                ", scheduleStartFormat='" + scheduleStartFormat + '\'' +
                ", scheduleEndTimeStamp='" + scheduleEndTimeStamp + '\'' +
                ", scheduleEndFormat='" + scheduleEndFormat + '\'' +
                ", scheduleTimeVisibility=0" +
                ", activityDescription='" + activityDescription + '\'' +
                ", isArrival=" + isArrival +
                ", isDeparture=" + isDeparture +
                ", ptsSort=" + ptsSort +
                ", mergedId=" + mergedId +
                ", isImageAvail=" + isImageAvail +
                ", capturedImage=" + capturedImage +
                ", mediaIds=" + mediaIds +
                ", tlogTimings=" + tlogTimings +
                ", flogTimings=" + flogTimings +
                ", sourcePriority=" + sourcePriority +
                ", isAdditional=" + isAdditional +
                ", source='" + null + '\'' +
                ", equipId='" + equipId + '\'' +
                '}';
    }
}
