package coil3.util;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ethlo.time.ITU;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.Equipment;
import com.lanmemex.com.helperClasses.ApplicationColors;
import com.lanmemex.com.modelLayer.TemporaryData;

import com.lanmemex.com.util.PrefService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shared helpers of the app's screens and parsers. */
public final class MimeTypeMap {
    private MimeTypeMap() {
    }

    /** Logs a long response in pieces, since one log line is cut at about 4000 characters. */
    public static void printLargeLog(String content) {
        if (content == null) {
            return;
        }
        for (int start = 0; start < content.length(); start += 4000) {
            Log.d("Response", content.substring(start, Math.min(content.length(), start + 4000)));
        }
    }

    /** Shows a card's alert count: red with the count when there are alerts, else the no-alert icon. */
    public static void setAlertsFromMap(ChatGroups group, int alertCount) {
        if (alertCount > 0) {
            group.alertValue = String.valueOf(alertCount);
            group.alertRegionColor = ApplicationColors.ALERT_RED_COLOR;
            group.alertImageVisibility = View.GONE;
        } else {
            group.alertValue = "";
            group.alertRegionColor = ApplicationColors.APPLICATION_GREEN;
            group.alertImageVisibility = View.VISIBLE;
        }
    }

    /** Time from then to now in milliseconds, as "5 min" or "2 hr 5 min". */
    public static String getTimeDiffInStringForm(long now, long then) {
        long minutes = Math.max(0, now - then) / 60000;
        return minutes < 60 ? minutes + " min" : minutes / 60 + " hr " + minutes % 60 + " min";
    }

    /**
     * The group of mergerId from the flight list, with the PTS, alert and task counts of that flight
     * written onto it; null when the list is null or holds no group of that id. A map that is null
     * or has no entry for the id leaves that count as it was.
     */
    public static ChatGroups updateChatGroup(Object groupList, Object alertCounts, Object uniquePtsMap,
                                             int mergerId, Object taskCounts) {
        // The callers pass the raw values of untyped LiveData, hence the Object parameters.
        if (!(groupList instanceof java.util.List)) {
            return null;
        }
        java.util.Map<?, ?> alertCount = alertCounts instanceof java.util.Map ? (java.util.Map<?, ?>) alertCounts : null;
        java.util.Map<?, ?> uniquePts = uniquePtsMap instanceof java.util.Map ? (java.util.Map<?, ?>) uniquePtsMap : null;
        java.util.Map<?, ?> taskCount = taskCounts instanceof java.util.Map ? (java.util.Map<?, ?>) taskCounts : null;
        ChatGroups group = null;
        for (Object g : (java.util.List<?>) groupList) {
            if (g instanceof ChatGroups && ((ChatGroups) g).mergedLogId == mergerId) {
                group = (ChatGroups) g;
                break;
            }
        }
        if (group == null) {
            return null;
        }
        if (alertCount != null && alertCount.get(mergerId) instanceof Integer) {
            setAlertsFromMap(group, (Integer) alertCount.get(mergerId));
        }
        if (uniquePts != null && uniquePts.get(mergerId) instanceof java.util.Collection) {
            group.uniqueValue = String.valueOf(((java.util.Collection<?>) uniquePts.get(mergerId)).size());
        }
        if (taskCount != null && taskCount.get(mergerId) != null) {
            group.taskCount = String.valueOf(taskCount.get(mergerId));
        }
        return group;
    }

    /**
     * Stores the flight a timeline screen opens for: TemporaryData "timeLine" holds arrival_Id,
     * merged_id and the event code ("ETA", "COBT" ...), which TimelineVM reads.
     */
    public static void storeDetailsForTimeLine(ChatGroups group, String timeLineCode) {
        try {
            JSONObject timeLine = new JSONObject();
            timeLine.put("arrival_Id", group.arrivalId);
            timeLine.put("merged_id", group.mergedLogId);
            timeLine.put("timeLineCode", timeLineCode);
            TemporaryData.getInstance().putValue("timeLine", timeLine);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flight the FlightNav sheet shows: TemporaryData "moreinfo" holds the flight
     * numbers ("arrival - departure") and the list it came from ("ongoing", "upcoming",
     * "departed"), which picks the rows the sheet shows.
     */
    public static void storeInfoDetails(ChatGroups group, String status) {
        try {
            JSONObject info = new JSONObject();
            info.put("flight", group.flightNameArrival + " - " + group.flightNameDeparture);
            info.put("status", status);
            TemporaryData.getInstance().putValue("moreinfo", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flight that the next screen (turnaround, RH form, delay codes, lock, TRC ...)
     * works on: "mergerLogId" in both TemporaryData and the preferences, "flighttype"
     * ("ongoing_type", "departed_type", "RH" ...) in TemporaryData, and the list's reference time
     * as "selectedDate" (epoch milliseconds) in the preferences.
     */
    public static void storeDetailsForActivities(TemporaryData tempData, ChatGroups group,
                                                 PrefService prefs, long time, String flightType) {
        tempData.putValue("mergerLogId", group.mergedLogId);
        tempData.putValue("flighttype", flightType);
        prefs.putIntValue(group.mergedLogId, "mergerLogId");
        prefs.putLongValue("selectedDate", time);
    }

    /**
     * Query parameters shared by the flight lists, each starting with "&": date
     * ("yyyy-MM-dd 00:00:00", departed list of a past day), search, sort_by (the field at
     * sortIndex in fields) with sort_order asc (0) or desc (1), terminal, role (role_belongs_to),
     * entity and flag_ids (comma separated). Empty or unset values (-1 for sorting) are left out.
     */
    public static String getCommonParams(String date, String search, int sortIndex, int sortOrder,
                                         String[] fields, String terminal, String role,
                                         String entity, Collection<?> flags) {
        StringBuilder params = new StringBuilder();
        appendParam(params, "date", date);
        appendParam(params, "search", search);
        if (sortIndex >= 0 && sortOrder >= 0 && fields != null && sortIndex < fields.length) {
            appendParam(params, "sort_by", fields[sortIndex]);
            appendParam(params, "sort_order", sortOrder == 0 ? "asc" : "desc");
        }
        appendParam(params, "terminal", terminal);
        appendParam(params, "role", role);
        appendParam(params, "entity", entity);
        if (flags != null && !flags.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (Object flag : flags) {
                if (flag == null) {
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(flag);
            }
            appendParam(params, "flag_ids", ids.toString());
        }
        return params.toString();
    }

    private static void appendParam(StringBuilder params, String name, String value) {
        if (value == null || value.trim().isEmpty() || "null".equals(value)) {
            return;
        }
        try {
            params.append('&').append(name).append('=').append(URLEncoder.encode(value.trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills an equipment's state from one equip-state entry: state (e.g. "serving", "idle",
     * "Engine Off") with its colour and status row, the serving flight (flight_pk), the serving
     * window flogdate/tlogdate as "HH:mm" and epoch milliseconds with the progress through it, and
     * the time of the state (datetime) as time since then.
     */
    public static void updateEquipmentState(Equipment equipment, JSONObject current) {
        if (current.opt("state") instanceof String) {
            equipment.equipStatus = current.optString("state");
            equipment.statusColor = getEquipStateColor(equipment.equipStatus);
            equipment.statusVisibility = equipment.equipStatus.isEmpty() ? View.GONE : View.VISIBLE;
        }
        if (current.opt("flight_pk") instanceof Integer) {
            equipment.flightMergedId = current.optInt("flight_pk");
        }
        boolean serving = equipment.equipStatus.equalsIgnoreCase("serving");
        equipment.servingVisibility = serving ? View.VISIBLE : View.GONE;
        if (current.opt("flogdate") instanceof String) {
            equipment.ptsStartTime = ITU.formatAndCompareDateString(current.optString("flogdate"), null);
            equipment.serveStartTime = getEpochMillis(current.optString("flogdate"));
        }
        if (current.opt("tlogdate") instanceof String) {
            equipment.ptsEndTime = ITU.formatAndCompareDateString(current.optString("tlogdate"), null);
            equipment.serveEndTime = getEpochMillis(current.optString("tlogdate"));
        }
        if (serving && equipment.serveEndTime > equipment.serveStartTime && equipment.serveStartTime > 0) {
            double now = System.currentTimeMillis();
            double progress = (now - equipment.serveStartTime) / (equipment.serveEndTime - equipment.serveStartTime) * 100.0;
            equipment.servingProgress = (int) Math.max(0, Math.min(100, progress));
        }
        if (current.opt("datetime") instanceof String) {
            setStatusTime(equipment, current.optString("datetime"));
        }
    }

    /**
     * Names the equipment's map icon after its type (description): every type is drawn with the
     * "equipment" drawable, tinted by its state colour.
     */
    public static void mapIcons(Equipment equipment, String description) {
        equipment.equipIcon = "equipment";
    }

    /**
     * An equipment the details list reports with state "Engine Off" starts in that state, with the
     * time since its last report (datetime); any other equipment keeps its defaults until the
     * states arrive.
     */
    public static void checkAndUpdateDefault(Equipment equipment, JSONObject current) {
        if (current.optString("state").equalsIgnoreCase("engine off")) {
            equipment.equipStatus = "Engine Off";
            equipment.statusColor = getEquipStateColor(equipment.equipStatus);
            equipment.statusVisibility = View.VISIBLE;
            equipment.servingVisibility = View.GONE;
            setStatusTime(equipment, current.optString("datetime"));
        }
    }

    private static int getEquipStateColor(String state) {
        switch (state.toLowerCase(Locale.US)) {
            case "serving":
                return ApplicationColors.APPLICATION_GREEN;
            case "engine off":
                return ApplicationColors.REPLIES_DARK_GREY;
            case "breakdown":
                return ApplicationColors.ALERT_RED_COLOR;
            case "idle":
                return ApplicationColors.ORANGE;
            default:
                return ApplicationColors.APP_BLUE_THEME_COLOR;
        }
    }

    private static void setStatusTime(Equipment equipment, String dateTime) {
        long time = (long) getEpochMillis(dateTime);
        if (time > 0) {
            equipment.statusTimeLong = time;
            equipment.statusTime = getTimeDiffInStringForm(System.currentTimeMillis(), time);
        }
    }

    /** Epoch milliseconds of a backend time ("yyyy-MM-dd'T'HH:mm:ss"), or 0 when unparseable. */
    private static double getEpochMillis(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Data-binding text setter: writes text only when it differs from what the view shows, so an
     * unchanged value does not move the cursor or restart layout. Null and empty count as equal.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
