/*
 * Builds and sends a breakdown report when the dialog's confirm button is clicked. onClick reads
 * the remarks from the dialog's binding, then stops with a toast if a required argument is missing
 * or with a field error if the remarks are empty. Otherwise it makes a timestamp and an airline
 * code from arrivalName and wraps one record as {"type":"service","data":[record]}. It posts that
 * through the dialog's networkManager with a session header, so the dialog's network callbacks
 * handle the reply.
 */
package com.lanmemex.com.dialogactivities;

import android.view.View;

import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BreakdownSubmitListener implements View.OnClickListener {

    /**
     * Every value except the remarks is captured from the dialog's arguments when the listener is
     * built; remarks are read at click time.
     */
    private final BreakdownEquipmentDialog dialog;
    private final String devid;
    private final String equipName;
    private final String ptsCode;
    private final String arrivalName;
    private final String ptsName;
    private final String bay;
    private final String aircraftType;
    private final String arrivalServiceType;
    private final String departureServiceType;

    BreakdownSubmitListener(BreakdownEquipmentDialog dialog, String ptsCode, String equipName, String devid, String arrivalName, String ptsName, String bay, String aircraftType, String arrivalServiceType, String departureServiceType) {
        this.dialog = dialog;
        this.ptsCode = ptsCode;
        this.equipName = equipName;
        this.devid = devid;
        this.arrivalName = arrivalName;
        this.ptsName = ptsName;
        this.bay = bay;
        this.aircraftType = aircraftType;
        this.arrivalServiceType = arrivalServiceType;
        this.departureServiceType = departureServiceType;
    }

    @Override
    public void onClick(View v) {
        // Stays null when the remarks field has no EditText, and then the empty-remarks check
        // below does not stop the request.
        String remarks = null;

        try {
            remarks = Objects.requireNonNull(((TextInputLayout) dialog.binding.lazyDecoderFactories).getEditText()).getText().toString();
        } catch (NullPointerException e) {
            dialog.dismiss();
            e.printStackTrace();
        }

        // Checked before the remarks, so missing arguments produce the toast even when remarks are
        // also empty.
        if (this.ptsCode == null || this.equipName == null || this.devid == null) {
            dialog.makeToast("Something went wrong, please try again later");
            return;
        }

        // Sets an error on the remarks field and returns, so nothing is sent until remarks are
        // entered.
        if (remarks != null && remarks.isEmpty()) {
            ((TextInputLayout) dialog.binding.lazyDecoderFactories).setError("Please enter remarks");
            return;
        }

        Date date = new Date();
        // Format is year-month-day with a 24-hour time; Locale.US keeps the digits ASCII whatever
        // the device language, and the time is in the device's default time zone.
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String dateOfCompletion = simpleDateFormatter.format(date);

        String airlineCode;
        String ptsNo;
        // A null arrivalName leaves airline code and number null. "AB 123" splits into "AB"
        // and "123". Without a space, "AB123" takes the first two characters as airline code and
        // the rest as number.
        boolean b = arrivalName != null && arrivalName.contains(" ");
        if (b) {
            String[] arrivalNames = this.arrivalName.split(" ");
            // For "AB 123 X" the split gives three parts and only the first two are read; a
            // leading space as in " 123" gives an empty airline code and "123".
            airlineCode = arrivalNames.length > 0 ? arrivalNames[0] : "";
            ptsNo = arrivalNames.length > 1 ? arrivalNames[1] : "";
        } else if (arrivalName == null) {
            airlineCode = null;
            ptsNo = null;
        } else {
            // With fewer than two characters, for example "A", the airline code is "A" and the
            // rest is the empty string.
            airlineCode = arrivalName.substring(0, Math.min(2, arrivalName.length()));
            ptsNo = arrivalName.substring(Math.min(2, arrivalName.length()));
        }

        JSONObject breakdownJsonObject = new JSONObject();
        JSONArray arrayData = new JSONArray();
        JSONObject object = new JSONObject();

        // A JSONException skips every put after the failing one, and the partly filled object is
        // still sent below.
        try {
            object.put("broadcast", true);
            object.put("serviceable", 0);
            object.put("unserviceable_for", "Breakdown");
            object.put("comments", remarks);
            object.put("date_of_completion", dateOfCompletion);
            object.put("devid", this.devid);
            // JSONObject.put with a null value removes the key, so a null remarks, airline code or
            // other string is left out of the record rather than sent as null.
            object.put("airline_code", airlineCode);
            object.put("aircraft", this.aircraftType);
            object.put("equipment_type", this.ptsName);
            object.put("bay", this.bay);
            object.put("activity_code", this.ptsCode);
            object.put("arrival_service_type", this.arrivalServiceType);
            object.put("departure_service_type", this.departureServiceType);

            breakdownJsonObject.put("type", "service");
            arrayData.put(object);
            breakdownJsonObject.put("data", arrayData);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        PrefService user = PrefService.getInstance(dialog.getActivity());
        HashMap<String, String> header = new HashMap<>();
        // The session value is the stored AuthCode preference; version is sent as the fixed string
        // "1".
        header.put("session", user.getStringValue("AuthCode"));
        header.put("version", "1");
        // The last two arguments are tags handed to NetworkManager; the dialog's callbacks do not
        // check them.
        dialog.networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/equipments/profile", header, breakdownJsonObject, "breakdown", "AviLeap/equipments/profile");
    }
}
