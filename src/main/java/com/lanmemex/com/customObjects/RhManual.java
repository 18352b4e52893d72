/*
 * Manual activity log entry with a code, full and formatted start and end times, a log id, an
 * activity name, start and end operator names and a split type. cloneInstance overwrites this
 * object with another entry's values.
 */
package com.lanmemex.com.customObjects;

public final class RhManual {
    public String code;
    /**
     * The full times start as null while the formatted ones start empty, so callers can tell an
     * unset full time apart from a blank display string.
     */
    public String startTimeFull = null;
    public String startTimeFormat = "";
    public String endTimeFull = null;
    public String endTimeFormat = "";
    public Integer logid;
    public String activityName = "";
    public String startOperatorName = "";
    public String endOperatorName = "";
    public String splitType;

    public RhManual(String code) {
        this.code = code;
    }

    /**
     * Copies all ten fields from the argument into this object, so afterwards this entry matches
     * the source field for field. A null argument throws NullPointerException.
     */
    public void cloneInstance(RhManual manualObjRemarks) {
        code = manualObjRemarks.code;
        activityName = manualObjRemarks.activityName;
        endTimeFormat = manualObjRemarks.endTimeFormat;
        endTimeFull = manualObjRemarks.endTimeFull;
        logid = manualObjRemarks.logid;
        startTimeFormat = manualObjRemarks.startTimeFormat;
        startTimeFull = manualObjRemarks.startTimeFull;
        splitType = manualObjRemarks.splitType;
        startOperatorName = manualObjRemarks.startOperatorName;
        endOperatorName = manualObjRemarks.endOperatorName;
    }
}
