package com.ethlo.time;

import android.graphics.Color;

import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.PtsActivityNew;
import com.lanmemex.com.customObjects.PtsGroup;
import com.lanmemex.com.helperClasses.ApplicationColors;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's JSON and date helpers for flight data. Backend times are local
 * "yyyy-MM-dd'T'HH:mm:ss" strings in the device time zone; text after the seconds is ignored, as
 * SimpleDateFormat does everywhere else in the app.
 */
public final class ITU {
    private ITU() {
    }

    /**
     * "HH:mm" of a backend time, or "-" when it is null, empty or unparseable. With a reference
     * time, a time on another calendar day carries the day offset, e.g. "23:40 (-1)" or
     * "00:15 (+1)"; with null the time is only formatted.
     */
    public static String formatAndCompareDateString(String date, Long reference) {
        if (date == null) return "-";
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
            String time = new SimpleDateFormat("HH:mm", Locale.US).format(parsed);
            int days = reference == null ? 0 : getDaysDiff(date, reference);
            return days == 0 ? time : time + " (" + (days > 0 ? "+" : "") + days + ")";
        } catch (ParseException e) {
            return "-";
        }
    }

    /**
     * Calendar days from the reference day to the day of the backend time, e.g. -1 for the day
     * before and 0 for the same day or an unparseable time.
     */
    public static int getDaysDiff(String date, long reference) {
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date).getTime();
            TimeZone zone = TimeZone.getDefault();
            // Local epoch days; both times are after 1970, so plain division rounds down.
            return (int) ((time + zone.getOffset(time)) / 86_400_000L - (reference + zone.getOffset(reference)) / 86_400_000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The merged log id from a "chatgroup:" request tag, e.g. 123 for "chatgroup:123", or -1 when
     * the tag carries none.
     */
    public static int getChatGroupIdFromTAG(String tag) {
        try {
            return Integer.parseInt(tag.substring(tag.lastIndexOf(':') + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Turns a public/weather reply into the card's decoded METAR text, one "Label: value" line per
     * field present, with the same labels and units as the METAR search screen.
     */
    public static void parseWeatherInfo(ChatGroups group, String response) {
        String[][] fields = {{"tempC", "Temperature: ", "\u2103"}, {"clouds", "Clouds: ", ""},
                {"dewpoint", "Dew Point: ", ""}, {"windspeed", "Wind Speed: ", " knots"},
                {"winddirection", "Wind Direction: ", "\u00b0"}, {"visibility", "Visibility: ", " miles"},
                {"pressure", "Pressure: ", " inchesHg"}, {"weather", "Weather: ", ""}};
        StringBuilder text = new StringBuilder();
        try {
            JSONObject weather = new JSONObject(response);
            for (String[] field : fields) {
                if (!weather.isNull(field[0]) && !weather.optString(field[0]).isEmpty()) {
                    if (text.length() > 0) text.append('\n');
                    text.append(field[1]).append(weather.optString(field[0])).append(field[2]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Never left empty, because an empty value makes the screens request the weather again.
        group.metarDecodedValue = text.length() > 0 ? text.toString() : "Metar un-available";
    }

    /**
     * One activity row, read from an operation, a "data" entry, a serve object or a socket event.
     * Actual times come from flogdate/tlogdate and scheduled ones from suggestedstart/suggestedend;
     * a start or end later than scheduled is coloured late. categoryKey is null outside split
     * flights.
     */
    public static PtsActivityNew parseOperationActivity(JSONObject object, long selectedDate, String categoryKey) {
        PtsActivityNew activity = new PtsActivityNew(object.optInt("logid", -1));
        activity.ptsCode = object.optString("code");
        activity.functionName = object.optString("function");
        activity.ptsActivityName = object.optString("name", activity.functionName);
        activity.equipName = object.optString("equipmentname");
        activity.equipId = object.optString("devid");
        if (object.opt("equip_position") instanceof String) activity.equipPosition = object.optString("equip_position");
        if (object.opt("staffname") instanceof String) activity.staffName = object.optString("staffname");
        if (object.opt("ealType") instanceof String) activity.ealType = activity.actualEalType = object.optString("ealType");
        if (object.opt("frefid") instanceof String) activity.frefidSpecific = object.optString("frefid");
        if (object.opt("ads_service") instanceof Boolean) activity.isAdditional = object.optBoolean("ads_service");
        // The adapter calls equals on categoryKey in split mode, so it is never left null.
        activity.categoryKey = categoryKey != null ? categoryKey : object.optString("category");
        activity.isArrival = object.optBoolean("isArrival");
        activity.isDeparture = object.optBoolean("isDeparture");
        activity.isFrontRear = object.optBoolean("front_rear");
        activity.ptsSort = object.optDouble("sort", -1d);
        activity.activityNature = object.optJSONObject("activityNature");
        activity.remarksObject = object.optJSONObject("remarks");
        JSONObject serve = object.optJSONObject("serve");
        activity.serveObject = serve != null && serve.length() > 0 ? serve : null;
        activity.mediaIds = object.optJSONArray("media");
        activity.isImageAvail = activity.mediaIds != null && activity.mediaIds.length() > 0;

        if (object.opt("suggestedstart") instanceof String) {
            activity.scheduleStartTimeStamp = object.optString("suggestedstart");
            activity.scheduleStartFormat = formatAndCompareDateString(activity.scheduleStartTimeStamp, selectedDate);
        }
        if (object.opt("suggestedend") instanceof String) {
            activity.scheduleEndTimeStamp = object.optString("suggestedend");
            activity.scheduleEndFormat = formatAndCompareDateString(activity.scheduleEndTimeStamp, selectedDate);
        }
        if (object.opt("flogdate") instanceof String) {
            activity.actualStartTimeStamp = activity.flogTimings = object.optString("flogdate");
            activity.actualStartFormat = formatAndCompareDateString(activity.actualStartTimeStamp, selectedDate);
        }
        if (object.opt("tlogdate") instanceof String) {
            activity.actualEndTimeStamp = activity.tlogTimings = object.optString("tlogdate");
            activity.actualEndFormat = formatAndCompareDateString(activity.actualEndTimeStamp, selectedDate);
        }

        // parse(String, ParsePosition) gives null for the "-" and "" placeholders.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date actualStart = format.parse(activity.actualStartTimeStamp, new ParsePosition(0));
        Date actualEnd = format.parse(activity.actualEndTimeStamp, new ParsePosition(0));
        Date scheduleStart = format.parse(activity.scheduleStartTimeStamp, new ParsePosition(0));
        Date scheduleEnd = format.parse(activity.scheduleEndTimeStamp, new ParsePosition(0));
        if (actualStart != null && actualEnd != null) {
            long minutes = (actualEnd.getTime() - actualStart.getTime()) / 60000;
            activity.actualDurationTime = String.valueOf(minutes);
            activity.actualDurationFormat = minutes + " min";
        }
        if (scheduleStart != null && scheduleEnd != null) {
            long minutes = (scheduleEnd.getTime() - scheduleStart.getTime()) / 60000;
            activity.scheduleDurationTime = String.valueOf(minutes);
            activity.scheduleDurationFormat = minutes + " min";
        }
        if (actualStart != null && scheduleStart != null && actualStart.after(scheduleStart)) {
            activity.startTimeColor = activity.LATE_COLOR;
        }
        if (actualEnd != null && scheduleEnd != null && actualEnd.after(scheduleEnd)) {
            activity.endTimeColor = activity.LATE_COLOR;
        }
        if (actualStart != null || actualEnd != null) {
            activity.activityBackgroundColor = activity.ACTIVITY_COLOR;
        }

        if (object.opt("remarkstart") instanceof String) activity.startRemark = object.optString("remarkstart");
        if (object.opt("remarkend") instanceof String) activity.endRemark = object.optString("remarkend");
        if (object.opt("deviationstart") instanceof Integer) activity.startRemarkTime = object.optString("deviationstart");
        if (object.opt("deviationend") instanceof Integer) activity.endRemarkTime = object.optString("deviationend");
        // The end remark wins over the start remark, and either shows red when a time was late.
        String remark = !activity.endRemark.isEmpty() ? activity.endRemark : activity.startRemark;
        if (!remark.isEmpty()) {
            activity.finalRemark = remark;
            boolean late = activity.startTimeColor == activity.LATE_COLOR || activity.endTimeColor == activity.LATE_COLOR;
            activity.finalRemarkColor = late ? activity.LATE_COLOR : activity.ONTIME_REMARK_COLOR;
        }
        return activity;
    }

    /**
     * Adds the rows of an operation or of its serve object. Each "data" entry becomes a row that
     * takes the object's own keys where the entry has none. Without entries the row is the parent
     * itself for an operation, or the serve object parsed on its own. Codes of ungrouped rows that
     * have started or ended go into uniqueCodes.
     */
    public static void addActivitiesToList(JSONObject object, ArrayList<PtsActivityNew> list, HashSet<String> uniqueCodes,
                                           PtsActivityNew parent, long selectedDate, String categoryKey) throws JSONException {
        boolean serving = object == parent.serveObject;
        JSONArray entries = object.optJSONArray("data");
        int count = entries != null ? entries.length() : 0;
        for (int i = 0; i < Math.max(count, 1); i++) {
            PtsActivityNew activity = parent;
            if (count > 0) {
                JSONObject entry = entries.optJSONObject(i);
                if (entry == null) continue;
                JSONObject merged = new JSONObject();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("data") && !key.equals("serve")) merged.put(key, object.opt(key));
                }
                for (Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, entry.opt(key));
                }
                activity = parseOperationActivity(merged, selectedDate, categoryKey);
            } else if (serving) {
                activity = parseOperationActivity(object, selectedDate, categoryKey);
            }
            if (activity != parent) {
                activity.associatedGroupId = parent.associatedGroupId;
                // Rows flagged neither way would be dropped by the arrival/departure grouping.
                if (!activity.isArrival && !activity.isDeparture) {
                    activity.isArrival = parent.isArrival;
                    activity.isDeparture = parent.isDeparture;
                }
            }
            activity.isServingActivity = serving;
            list.add(activity);
            if (activity.associatedGroupId == -1
                    && (!"-".equals(activity.actualStartTimeStamp) || !"-".equals(activity.actualEndTimeStamp))) {
                uniqueCodes.add(activity.ptsCode);
            }
        }
    }

    /**
     * Adds a PtsGroup (id, code, sort, remarkend) and then the rows of its "operations", each
     * tied to the group through associatedGroupId.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void parseGroupOperation(JSONObject groupObject, ArrayList list, HashSet<String> uniqueCodes, long selectedDate) throws JSONException {
        PtsGroup group = new PtsGroup();
        group.groupId = groupObject.optDouble("id", -1d);
        group.ptsGroupCode = groupObject.optString("code");
        group.ptsGroupSort = groupObject.optDouble("sort", -1d);
        group.endRemarks = groupObject.optString("remarkend");
        list.add(group);
        JSONArray operations = groupObject.optJSONArray("operations");
        for (int i = 0; operations != null && i < operations.length(); i++) {
            JSONObject operation = operations.optJSONObject(i);
            if (operation == null) continue;
            PtsActivityNew parent = parseOperationActivity(operation, selectedDate, null);
            parent.associatedGroupId = group.groupId;
            addActivitiesToList(operation, list, uniqueCodes, parent, selectedDate, null);
            if (parent.serveObject != null) {
                addActivitiesToList(parent.serveObject, list, uniqueCodes, parent, selectedDate, null);
            }
        }
    }

    /**
     * One entry of the "ads_servicess" list as an activity row, or null for an entry without an
     * integer logid, which the mark/unmark request needs.
     */
    public static PtsActivityNew parseAdsObj(JSONObject object) {
        if (!(object.opt("logid") instanceof Integer)) return null;
        return parseOperationActivity(object, System.currentTimeMillis(), null);
    }

    /**
     * The flag state from markedimp, with markReason as the shown reason and remarks as the
     * stored remarks of a marked flight.
     */
    public static void getFlag(ChatGroups group, JSONObject logs) {
        if (logs.opt("markedimp") instanceof Boolean) {
            group.isFlightMarked = logs.optBoolean("markedimp");
            group.flagIcon = group.isFlightMarked ? "ic_flag_marked" : "ic_flag_empty";
        }
        if (group.isFlightMarked) {
            if (logs.opt("markReason") instanceof String) group.flagValue = group.markedComment = logs.optString("markReason");
            // optString gives "null" for a JSON null, which the flag dialogs check for.
            if (logs.has("remarks")) group.markedRemarks = logs.optString("remarks");
        }
    }

    /**
     * The airline name and its icon key, e.g. "Air  India" gives "air_india".
     */
    public static void getAirline(ChatGroups group, JSONObject logs) {
        if (logs.opt("airline") instanceof String) {
            group.airline = logs.optString("airline");
            group.flightIcon = group.airline.toLowerCase().replaceAll("\\s+", "_");
        }
    }

    /**
     * The aircraft state text and its icon key, e.g. "Taxi-In Now" gives "taxi_in_now".
     */
    public static void getAircraftState(ChatGroups group, JSONObject logs) {
        if (logs.opt("aircraft_state") instanceof String) {
            group.aircraftState = logs.optString("aircraft_state");
            group.aircraftStateIcon = group.aircraftState.replaceAll("\\s+", "_").replaceAll("-", "_").toLowerCase().trim();
        }
    }

    /**
     * Departure state of a departed flight: "Delayed" when off-block is later than the reference
     * time under referenceKey ("std" or "etd"), otherwise "On Time".
     */
    public static void departedFlightStatus(JSONObject logs, ChatGroups group, String offblock, String referenceKey) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            boolean delayed = format.parse(offblock).after(format.parse(logs.optString(referenceKey)));
            group.flightDepartState = delayed ? "Delayed" : "On Time";
            group.flightDepartStateIcon = delayed ? "delayed" : "on_time";
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the bay, belt and gate values whose bay_changed, belt_changed or gate_changed
     * flag is set.
     */
    public static void changeEvents(ChatGroups group, JSONObject logs) {
        if (logs.optBoolean("bay_changed")) group.bayColor = ApplicationColors.ORANGE;
        if (logs.optBoolean("belt_changed")) group.beltColor = ApplicationColors.ORANGE;
        if (logs.optBoolean("gate_changed")) group.gateColor = ApplicationColors.ORANGE;
    }

    /**
     * Passenger counts, the bag count and reconciled count shown as "bags/reconciled", and the
     * cargo load, each kept as text.
     */
    public static void getPaxInfo(ChatGroups group, JSONObject logs) {
        if (logs.opt("passenger_count_arrival") instanceof Integer) group.paxArrival = logs.optString("passenger_count_arrival");
        if (logs.opt("passenger_count_departure") instanceof Integer) group.paxDep = logs.optString("passenger_count_departure");
        if (logs.opt("dep_bag_count") instanceof Integer) group.bagLoadArr = logs.optString("dep_bag_count");
        if (logs.opt("dep_recounciled_count") instanceof Integer) group.bagLoadDep = logs.optString("dep_recounciled_count");
        if (logs.opt("dep_cargo_load") instanceof Integer) group.CargoLoad = logs.optString("dep_cargo_load");
    }

    /**
     * The RH form state code (SUB, SIGN or INIT) and the tint for the card's RH icons: green once
     * submitted, orange while signed, grey otherwise.
     */
    public static void setCardRhStateAndColor(ChatGroups group, JSONObject logs) {
        if (logs.opt("rh_state") instanceof String) {
            group.rhState = logs.optString("rh_state");
            switch (group.rhState) {
                case "SUB" -> group.rhStateColor = ApplicationColors.APPLICATION_GREEN;
                case "SIGN" -> group.rhStateColor = ApplicationColors.ORANGE;
                default -> group.rhStateColor = Color.GRAY;
            }
        }
    }

    /**
     * Flight type, the routing key as gmrpk, and the unformatted times that the parsers only store
     * formatted.
     */
    public static void addFlightCoreInfo(ChatGroups group, JSONObject logs) {
        if (logs.opt("flight_type") instanceof String) group.flightType = logs.optString("flight_type");
        // routing_key arrives as a numeric string; optInt parses it.
        group.gmrpk = logs.optInt("routing_key", group.gmrpk);
        if (logs.opt("tobt") instanceof String) group.tobtFull = logs.optString("tobt");
        if (logs.opt("cobt") instanceof String) group.cobtFull = logs.optString("cobt");
        if (logs.opt("belt_firstbag") instanceof String) group.firstbagFull = logs.optString("belt_firstbag");
        if (logs.opt("belt_lastbag") instanceof String) group.lastbagFull = logs.optString("belt_lastbag");
        if (logs.opt("predicted_onblock") instanceof String) group.predOnblockFull = logs.optString("predicted_onblock");
        if (logs.opt("predicted_landing") instanceof String) group.predLandingFull = logs.optString("predicted_landing");
        if (logs.opt("ata") instanceof String) group.ataFull = logs.optString("ata");
    }

    /**
     * The upcoming flights of one page: every "flights" entry with an integer logid, read with the
     * same keys as the ongoing parser, times compared with the reference time.
     */
    public static ArrayList<ChatGroups> parseUpcoming(JSONObject response, long reference) {
        ArrayList<ChatGroups> flights = new ArrayList<>();
        JSONArray array = response.optJSONArray("flights");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject logs = array.optJSONObject(i);
            if (logs == null || !(logs.opt("logid") instanceof Integer)) continue;
            ChatGroups group = new ChatGroups(logs.optInt("logid"));
            flights.add(group);
            getAirline(group, logs);
            getFlag(group, logs);
            getAircraftState(group, logs);
            getPaxInfo(group, logs);
            setCardRhStateAndColor(group, logs);
            addFlightCoreInfo(group, logs);
            JSONObject aircraft = logs.optJSONObject("aircraft");
            if (aircraft != null && aircraft.opt("regno") instanceof String) group.regidValue = aircraft.optString("regno");
            if (logs.opt("flight_arrival_id") instanceof Integer) group.arrivalId = logs.optInt("flight_arrival_id");
            if (logs.opt("flight_departure_id") instanceof Integer) group.departure_id = logs.optString("flight_departure_id");
            if (logs.opt("flightnoarr") instanceof String) group.setFlightNameArrival(logs.optString("flightnoarr"));
            if (logs.opt("flightnodep") instanceof String) group.flightNameDeparture = logs.optString("flightnodep");
            if (logs.opt("fromairport_iatacode") instanceof String) group.flightSource = logs.optString("fromairport_iatacode");
            // Without a destination there is no weather to fetch, so the card says so instead.
            if (logs.opt("toairport_iatacode") instanceof String) group.setDestinationValue(logs.optString("toairport_iatacode"));
            else group.setMetarDecodedValue();
            if (logs.opt("aircraft_type") instanceof String) group.aircraftType = logs.optString("aircraft_type");
            if (logs.opt("body_type") instanceof String) group.bodyType = logs.optString("body_type");
            if (logs.opt("bay") instanceof String) group.bay = logs.optString("bay");
            if (logs.opt("bay_departure") instanceof String) group.bayDeparture = logs.optString("bay_departure");
            if (logs.opt("belt") instanceof String) group.belt = logs.optString("belt");
            if (logs.opt("gate_first") instanceof String) group.gate = logs.optString("gate_first");
            if (logs.opt("departure_time") instanceof String) group.departureTime = logs.optString("departure_time");
            if (logs.opt("sta") instanceof String) {
                group.staFull = logs.optString("sta");
                group.staFormat = formatAndCompareDateString(group.staFull, reference);
            }
            if (logs.opt("eta") instanceof String) {
                group.etaFull = logs.optString("eta");
                group.etaFormat = formatAndCompareDateString(group.etaFull, reference);
            }
            if (logs.opt("std") instanceof String) {
                group.stdFull = logs.optString("std");
                group.stdFormat = formatAndCompareDateString(group.stdFull, reference);
            }
            if (logs.opt("etd") instanceof String) {
                group.etdFull = logs.optString("etd");
                group.etdFormat = formatAndCompareDateString(group.etdFull, reference);
            }
            if (logs.opt("predicted_landing") instanceof String) {
                group.predLandingFormat = formatAndCompareDateString(logs.optString("predicted_landing"), null);
            }
            JSONObject sign = logs.optJSONObject("sign");
            if (sign != null && sign.opt("sta") instanceof String) group.staDaysCount = sign.optString("sta");
            if (sign != null && sign.opt("std") instanceof String) group.stdDaysCount = sign.optString("std");
        }
        return flights;
    }
}
