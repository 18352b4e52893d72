/*
 * Parses a JSON reply string into model objects on a background thread, with the tag given at
 * construction picking the parsing branch. onPreExecute resets objectList, doInBackground fills
 * it, and onPostExecute, on the UI thread, hands the list, the tag and a message to the listener.
 * The message is null except when the "ptsActivity" branch hits a JSONException, where it carries
 * the exception text. setMergedId copies an integer "flight_pk" from the reply onto an activity or
 * group result. A tag matching no branch yields an empty list.
 */
package com.lanmemex.com.asyncClasses;

import android.os.AsyncTask;

import com.lanmemex.com.Interfaces.I_AsyncObjectParser;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.ManualPost;
import com.lanmemex.com.customObjects.PtsActivityNew;
import com.lanmemex.com.customObjects.PtsGroup;
import com.ethlo.time.ITU;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw AsyncTask, so parameters and result are plain Objects. The AsyncTask rules let
 * an instance execute only once, so each reply needs a new parser.
 */
public final class AsyncParser extends AsyncTask {
    /**
     * Receives the parsed list on the UI thread from onPostExecute.
     */
    public final I_AsyncObjectParser listener;
    /**
     * Chooses the branch by exact string equality and is passed back to the listener, so one
     * listener can tell replies apart.
     */
    public final String TAG;
    /**
     * Written by doInBackground and read by onPostExecute; AsyncTask orders the background work
     * before onPostExecute, so no extra locking is used.
     */
    public ArrayList objectList;
    public AsyncParser(I_AsyncObjectParser listener, String featureTag)
    {
        this.listener = listener;
        objectList = new ArrayList();
        this.TAG = featureTag;
    }

    @Override
    public final void onPreExecute() {
        // Replaces the constructor's list on the UI thread just before the background work, so any
        // reference to the old list is not the one that gets filled.
        objectList = new ArrayList();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Callers pass the reply as the one parameter; the array itself is an Object[].
        String[] strings = {(String) params[0]};
        JSONObject jsonObject;
        // Issue-list branch: builds one ManualPost per issue entry.
        if ("chat/postissues".equals(TAG))
        {
            // Collected locally and added after the try. Only the JSONObject constructor can throw
            // here because everything else uses opt accessors, so a malformed reply adds nothing.
            ArrayList posts = new ArrayList();
            try {
                jsonObject = new JSONObject(strings[0]);
                // The instanceof checks double as presence checks: opt returns null for a missing
                // key and null is never an instance, so missing or wrongly typed fields leave the
                // defaults in place.
                if (jsonObject.opt("issues") instanceof JSONArray) {
                    JSONArray issues = jsonObject.optJSONArray("issues");
                    for (int i = 0; i < issues.length(); i++) {
                        JSONObject issue = issues.optJSONObject(i);
                        // Entries without an integer id are dropped, so every added post has a
                        // postId; an id sent as the string "12" skips the whole entry.
                        if (issue.opt("id") instanceof Integer) {
                            ManualPost post = new ManualPost();
                            post.postId = issue.optInt("id");
                            if (issue.opt("Issue") instanceof String) {
                                post.postTitle = issue.optString("Issue");
                            }
                            if (issue.opt("Remarks") instanceof String) {
                                post.postRemarks = issue.optString("Remarks");
                            }
                            if (issue.opt("Time") instanceof String) {
                                post.timeString = issue.optString("Time");
                            }
                            if (issue.opt("Picture") instanceof String) {
                                post.postPic = issue.optString("Picture");
                            }
                            if (issue.opt("responsibility") instanceof String) {
                                post.responsibility = issue.optString("responsibility");
                            }
                            if (issue.opt("nickname") instanceof String) {
                                post.username = issue.optString("nickname");
                            }
                            // The reply count is kept as text, e.g. 3 becomes "3".
                            if (issue.opt("replies") instanceof Integer) {
                                post.replies = String.valueOf(issue.optInt("replies"));
                            }
                            if (issue.opt("Status") instanceof String) {
                                // True only for the exact value "opened"; "Opened" or "closed"
                                // give false, and a missing Status leaves the default.
                                post.isIssueOpen = issue.optString("Status").equals("opened");
                            }
                            posts.add(post);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            objectList.addAll(posts);
        }
        else if ("ptsActivity".equals(TAG))
        {
            try {
                jsonObject = new JSONObject(strings[0]);
                // Passes the current time in epoch milliseconds and null to the parser.
                PtsActivityNew activityNew = ITU.parseOperationActivity(jsonObject, Calendar.getInstance().getTime().getTime(), null);
                // Added before setMergedId runs, so the listed object is the same one that
                // receives mergedId.
                objectList.add(activityNew);
                setMergedId(jsonObject, activityNew);
            } catch (JSONException e) {
                e.printStackTrace();
                // The only branch that reports an error text; the listener gets it as the message
                // and the list stays empty.
                return e.getMessage();
            }
        }
        else if ("ptsGroup".equals(TAG))
        {
            try {
                jsonObject = new JSONObject(strings[0]);
                // A fresh set is passed in and not read after the call.
                HashSet ogid = new HashSet();
                // The parser fills objectList directly instead of returning a result.
                ITU.parseGroupOperation(jsonObject, objectList, ogid, Calendar.getInstance().getTime().getTime());
                // The merged id goes only onto the first element, and only when it is a PtsGroup.
                if (objectList.size() > 0 && objectList.get(0) instanceof PtsGroup)
                    setMergedId(jsonObject, objectList.get(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if ("AviLeap/flights/mapviewongoing".equals(TAG))
        {
            try {
                jsonObject = new JSONObject(strings[0]);
                if (jsonObject.opt("count") instanceof Integer) {
                    jsonObject.optInt("count");
                }

                // Entries are parsed only when "flights" is an array with at least one element.
                if (jsonObject.opt("flights") instanceof JSONArray && jsonObject.optJSONArray("flights").length() > 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray("flights");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        // Entries without an integer logid are skipped.
                        if (object.opt("logid") instanceof Integer) {
                            // Map View Object
                            ChatGroups mFLightObject = new ChatGroups(object.optInt("logid"));
                            // Added to the list before its fields are set; later assignments
                            // change the same listed object.
                            objectList.add(mFLightObject);

                            // Mapping all fields in json to objects
                            if (object.opt("rotation") instanceof Integer) {
                                // The instanceof check keeps getInt from throwing here; the
                                // rotation is stored as text, e.g. 90 becomes "90".
                                mFLightObject.rotation = String.valueOf(object.getInt("rotation"));
                            }

                            if (object.opt("bay_lat_lng") instanceof String) {
                                mFLightObject.bayLatlng = object.getString("bay_lat_lng");
                            }

                            // Any type is accepted and stored with toString, e.g. 42 gives "42". A
                            // JSON null comes back from opt as JSONObject.NULL, which is not null,
                            // so it is stored as "null".
                            if (object.opt("flight_departure_id") != null) {
                                mFLightObject.departure_id = object.opt("flight_departure_id").toString();
                            }

                            if (object.opt("trc_status") instanceof String) {
                                mFLightObject.trc_status = object.getString("trc_status");
                            }

                            if (object.opt("trc_split") instanceof Boolean) {
                                mFLightObject.isTrcSplit = object.optBoolean("trc_split");
                            }

                            if (object.opt("body_type") instanceof String) {
                                mFLightObject.bodyType = object.getString("body_type");
                            }

                            if (object.opt("airline") instanceof String) {
                                String airlineCode = object.optString("airline");
                                // Lower-cases the airline and turns each whitespace run into one
                                // underscore, e.g. "Sky Blue" becomes "sky_blue".
                                String refinedCode = airlineCode.toLowerCase().replaceAll("\\s+", "_");
                                mFLightObject.flightIcon = refinedCode;
                            }

                            if (object.opt("parking_tag") instanceof Boolean) {
                                mFLightObject.hasParkingTag = object.optBoolean("parking_tag");
                            }

                            if (object.opt("aircraft") instanceof JSONObject) {
                                JSONObject aircraft = object.optJSONObject("aircraft");
                                if (aircraft.opt("regno") instanceof String) {
                                    mFLightObject.regidValue = aircraft.optString("regno");
                                }
                            }

                            ITU.getFlag(mFLightObject, object);
                            if (object.opt("flight_arrival_id") instanceof Integer) {
                                mFLightObject.arrivalId = object.optInt("flight_arrival_id");
                            }
                            if (object.opt("eta") instanceof String) {
                                String eta = object.optString("eta");
                                mFLightObject.etaFull = eta;
                            }
                            if (object.opt("split_flight") instanceof Boolean) {
                                mFLightObject.split_flight = object.optBoolean("split_flight");
                            }

                            if (object.opt("departure_time") instanceof String) {
                                mFLightObject.departureTime = object.optString("departure_time");
                            }

                            if (object.opt("etd") instanceof String) {
                                mFLightObject.etdFull = object.optString("etd");
                            }

                            if (object.opt("on_block_time") instanceof String) {
                                String onBlock = object.optString("on_block_time");
                                mFLightObject.onblockFull = onBlock;
                                // The same raw on-block string goes into both the full and the
                                // format field.
                                mFLightObject.onblockFormat = onBlock;
                            }

                            if (object.opt("aircraft_state") instanceof String) {
                                // The raw state text is kept as is, and a normalised copy is
                                // derived for the icon.
                                String refinedIcon = object.optString("aircraft_state");
                                mFLightObject.aircraftState = refinedIcon;
                                // Example: "Off-Block  Ready" becomes "Off-Block_Ready", then
                                // "Off_Block_Ready", then "off_block_ready"; trim changes nothing
                                // because whitespace is already replaced.
                                refinedIcon = refinedIcon.replaceAll("\\s+", "_").replaceAll("-", "_").toLowerCase().trim();
                                mFLightObject.aircraftStateIcon = refinedIcon;
                            }

                            if (object.opt("off_block_time") instanceof String) {
                                String offblock = object.optString("off_block_time");
                                mFLightObject.offblockFull = offblock;
                                // The departed status is worked out only when an off-block time
                                // and an actual departure time (sensor or reported) both exist.
                                // "std" is preferred as the reference key, with "etd" used only
                                // when std is absent.
                                if (object.opt("sensor_atd") instanceof String || object.opt("atd") instanceof String) {
                                    if (object.opt("std") instanceof String) {
                                        ITU.departedFlightStatus(object, mFLightObject, offblock, "std");
                                    } else if (object.opt("etd") instanceof String) {
                                        ITU.departedFlightStatus(object, mFLightObject, offblock, "etd");
                                    }

                                }
                            }

                            if (object.opt("service_type_arrival") instanceof String) {
                                mFLightObject.arrivalServiceType = object.optString("service_type_arrival");
                            }

                            if (object.opt("service_type_departure") instanceof String) {
                                mFLightObject.departureServiceType = object.optString("service_type_departure");
                            }

                            // Sensor times take precedence over reported ones
                            mFLightObject.airborneFull = object.opt("sensor_atd") instanceof String ? object.optString("sensor_atd")
                                    : object.optString("atd");
                            // Sensor arrival time wins; otherwise optString gives "ata", or ""
                            // when that key is missing.
                            mFLightObject.landingFull = object.opt("sensor_ata") instanceof String ? object.optString("sensor_ata")
                                    : object.optString("ata");

                            if (object.opt("std") instanceof String) {
                                mFLightObject.stdFull = object.optString("std");

                            }
                            if (object.opt("ealType") instanceof String) {
                                mFLightObject.ealType = object.optString("ealType");

                            }
                            if (object.opt("sta") instanceof String) {
                                mFLightObject.staFull = object.optString("sta");
                            }


                            if (object.opt("belt") instanceof String) {
                                mFLightObject.belt = object.optString("belt");
                            }

                            if (object.opt("bay") instanceof String) {
                                mFLightObject.bay = object.optString("bay");
                            }

                            if (object.opt("bay_departure") instanceof String) {
                                // getString cannot throw here because the type was checked first.
                                mFLightObject.bayDeparture = object.getString("bay_departure");
                            }

                            if (object.opt("gate_first") instanceof String) {
                                mFLightObject.gate = object.optString("gate_first");
                            }

                            if (object.opt("belt_firstbag") instanceof String) {
                                object.optString("belt_firstbag");
                            }
                            if (object.opt("belt_lastbag") instanceof String) {
                                object.optString("belt_lastbag");
                            }

                            if (object.opt("tobt") instanceof String) {
                                mFLightObject.tobtFormat = ITU.formatAndCompareDateString(object.optString("tobt"), null);
                            }

                            if (object.opt("cobt") instanceof String) {
                                mFLightObject.cobtFormat = ITU.formatAndCompareDateString(object.optString("cobt"), null);
                            }

                            if (object.opt("aircraft_type") instanceof String) {
                                mFLightObject.aircraftType = object.optString("aircraft_type");
                            }

                            if (object.opt("flightnoarr") instanceof String) {
                                mFLightObject.setFlightNameArrival(object.optString("flightnoarr"));
                            }
                            if (object.opt("flightnodep") instanceof String) {
                                mFLightObject.flightNameDeparture = object.optString("flightnodep");
                            }
                            if (object.opt("fromairport_iatacode") instanceof String) {
                                mFLightObject.flightSource = object.optString("fromairport_iatacode");
                            }

                            if (object.opt("routing_key") instanceof String) {
                                mFLightObject.flightRoutingKey = object.optString("routing_key");
                            }

                            if (object.opt("toairport_iatacode") instanceof String) {
                                String toAiprotCode = object.optString("toairport_iatacode");
                                mFLightObject.flightDestination = toAiprotCode;
                            } else {
                                // With no destination code the placeholder text goes into
                                // metarDecodedValue and flightDestination keeps its default.
                                mFLightObject.metarDecodedValue = "Destination un-available";
                            }

                            if (object.opt("totalActivitiesCount") instanceof Integer) {
                                // The integer is read with optString, so 7 is stored as "7".
                                mFLightObject.totalValue = object.optString("totalActivitiesCount");
                            }
                            if (object.opt("count") instanceof Integer) {
                                mFLightObject.uniqueValue = object.optString("count");
                            }

                            if (object.opt("count_down_mins") instanceof Integer) {
                                mFLightObject.countdown_mins = object.optInt("count_down_mins");
                            }
                        }
                    }

                }
            } catch (JSONException ex)
            {
                // Flights are added as they are built, so any added before an exception stay in
                // objectList.
                ex.printStackTrace();
            }
        }

        // Every other path falls through to here, so onPostExecute then receives null as its
        // message.
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        // A null result stays null after the cast.
        String msg = (String)o;
        // Called on every completed run, including with an empty list.
        listener.successParsed(objectList, TAG, msg);
    }

    /**
     * Shared by the activity and group branches. It does nothing when "flight_pk" is missing or
     * not an integer, or when the target is neither a PtsActivityNew nor a PtsGroup.
     */
    public static void setMergedId(JSONObject object, Object object1)
    {
        if (object.opt("flight_pk") instanceof Integer) {
            int merged_id = object.optInt("flight_pk");
            if (object1 instanceof PtsActivityNew) {
            ((PtsActivityNew)object1).mergedId = merged_id;
        }
            else if (object1 instanceof PtsGroup) {
                ((PtsGroup)object1).mergedId = merged_id;
            }
        }
    }
}
