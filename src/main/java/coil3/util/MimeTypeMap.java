package coil3.util;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
