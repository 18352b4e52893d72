/*
 * Parses a JSON string on a background thread and hands the neutralized beacons to the view model.
 * doInBackground reads the "beacons_info" array from the first argument. For each entry whose
 * status_name is the string "Neutralized", it builds a BeaconObj and puts it into beaconObjMap.
 * onPostExecute then passes that same map to listener.beaconsData on the main thread. Both public
 * fields must be assigned before execute is called.
 */
package com.lanmemex.com.asyncClasses.pharma;

import android.os.AsyncTask;

import com.lanmemex.com.customObjects.BeaconObj;
import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the beacon status JSON and collects the neutralized beacons by address.
 */
public final class AsycBeaconStatusParser extends AsyncTask<String, String, String> {

    public PharmaVM listener;

    public HashMap beaconObjMap;

    @Override
    public final String doInBackground(String... beaconsInfo) {
        JSONObject jsonObject;
        JSONArray jsonArray;
        int count;
        int maxVal;

        try {
            jsonObject = new JSONObject(beaconsInfo[0]);
            jsonArray = jsonObject.optJSONArray("beacons_info");

            if (jsonArray != null) {
                for (count = 0, maxVal = jsonArray.length(); count < maxVal;
                     count++) {
                    BeaconObj beaconEntryObj = new BeaconObj();

                    jsonObject = jsonArray.getJSONObject(count);
                    // Entries whose status_name is missing or not a JSON string are skipped. The
                    // match below is exact and case-sensitive, so "neutralized" is dropped.
                    if (jsonObject.opt("status_name") instanceof String) {
                        // only neutralized beacons are kept
                        if (jsonObject.optString("status_name").equals("Neutralized")) {
                            if (jsonObject.opt("beacon_address") instanceof String)
                                beaconEntryObj.beacon_address = jsonObject.optString("beacon_address");
                            if (jsonObject.opt("status") instanceof String)
                                jsonObject.optString("status");
                            if (jsonObject.opt("beacon_name") instanceof String)
                                beaconEntryObj.beacon_name = jsonObject.optString("beacon_name");

                            // The map is keyed by address, so a repeated address replaces the
                            // earlier entry. An entry without a string address goes under the null
                            // key.
                            beaconObjMap.put(beaconEntryObj.beacon_address, beaconEntryObj);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed string stops parsing, but entries put so far stay in the map, and
            // onPostExecute still delivers it.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);

        // setting beacons data map to listener.
        listener.beaconsData.setBeaconsMapData(beaconObjMap);
    }
}
