package coil3.util;

import android.util.Log;
import android.view.View;

import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.helperClasses.ApplicationColors;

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
}
