/*
 * Lets the user type an airport code, requests METAR data for it through NetworkManager and shows
 * the parsed fields as one multi-line text block. onCreate builds the NetworkManager with this
 * activity as the callback receiver, onResume wires the search icon, and the reply arrives in
 * getNetworkSuccessResponse or getNetworkFailResponse. Both callbacks hide the progress bar that
 * the click handler shows. enteredCode is shared state: the click handler sets it and the success
 * callback reads it for the heading, so the heading shows the latest entry even if an earlier
 * request answers later.
 */
package com.lanmemex.com.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.services.NetworkManager;

import java.nio.charset.StandardCharsets;

import com.lanmemex.com.util.ByteStreamsKt;
import com.lanmemex.com.helperClasses.TypesJVMKt;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchMetarActivity extends AppCompatActivity implements I_NetworkResponse {
    public NetworkManager networkManager;
    public final String TAG = "MetarSearch";
    public String enteredCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the layout is inflated with the theme
        // already applied.
        TypesJVMKt.changeTheme(this, Boolean.FALSE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_metar);
        // The activity is passed for both arguments; because it implements I_NetworkResponse, it
        // can serve as the target of the callbacks below.
        networkManager = new NetworkManager(this, this);
        setTitle("Metar Search");
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // only enabled when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageView searchET = findViewById(R.id.searchSubmit);
        // setOnClickListener replaces any earlier listener, so attaching it on every resume does
        // not stack handlers.
        searchET.setOnClickListener(view -> {
            enteredCode = ((EditText) findViewById(R.id.metarSearchTV)).getText().toString();
            // Entries shorter than three characters are ignored with no message: "LA" sends
            // nothing, while "KJFK" shows the progress bar and sends a request.
            if (enteredCode.length() >= 3) {
                findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                networkManager.getMetarData(enteredCode, TAG);
            }
        });

    }

    @Override
    public void getNetworkSuccessResponse(String requestType, String response, String TAG) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        TextView headingTV = findViewById(R.id.metarHeadingLabel);
        TextView codeTV = findViewById(R.id.metarHeadingValue);
        TextView metarTV = findViewById(R.id.metarValue);
        headingTV.setVisibility(View.VISIBLE);
        metarTV.setVisibility(View.VISIBLE);
        codeTV.setVisibility(View.VISIBLE);
        headingTV.setText("Current Metar for ");
        // Example: "kjfk" typed by the user appears as "KJFK".
        codeTV.setText(enteredCode.toUpperCase());
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or null key gives null. Otherwise optInt returns 0 for a non-numeric value
            // and truncates decimals (12.7 becomes "12").
            String temp = jsonObject.isNull("tempC") ? null : String.valueOf(jsonObject.optInt("tempC"));
            String clouds = jsonObject.optString("clouds");
            // Same null handling and integer truncation as tempC.
            String dewPoint = jsonObject.isNull("dewpoint") ? null : String.valueOf(jsonObject.optInt("dewpoint"));
            String windSpeed = jsonObject.isNull("windspeed") ? null : String.valueOf(jsonObject.optInt("windspeed"));
            String windDirection = jsonObject.isNull("winddirection") ? null : String.valueOf(jsonObject.optInt("winddirection"));
            String visibility = jsonObject.isNull("visibility") ? null : String.valueOf(jsonObject.optInt("visibility"));
            // Pressure is read with optString, so decimals survive: 29.92 stays "29.92", while
            // visibility 9.5 above becomes "9".
            String pressure = jsonObject.isNull("pressure") ? null : String.valueOf(jsonObject.optString("pressure"));
            String weather = jsonObject.optString("weather");
            String timeStamp = jsonObject.optString("time");
            String icao = jsonObject.optString("icaocode");
            // replace swaps every "T", so a timestamp of the form "dateTtime" is shown as "date
            // time".
            if (timeStamp.contains("T")) {
                try {
                    timeStamp = timeStamp.replace("T", " ");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    timeStamp = "";
                }
            }
            // Each field either gets its unit suffix or becomes "No Data". For example, temp "12"
            // becomes "12℃" and windSpeed "8" becomes "8 knots", while clouds, dewPoint, weather,
            // time and ICAO get no suffix.
            temp = checkErrorsInMetarData(temp, "\u2103");
            clouds = checkErrorsInMetarData(clouds, "");
            dewPoint = checkErrorsInMetarData(dewPoint, "");
            windSpeed = checkErrorsInMetarData(windSpeed, " knots");
            visibility = checkErrorsInMetarData(visibility, " miles");
            pressure = checkErrorsInMetarData(pressure, " inchesHg");
            weather = checkErrorsInMetarData(weather, "");
            timeStamp = checkErrorsInMetarData(timeStamp, "");
            icao = checkErrorsInMetarData(icao, "");
            windDirection = checkErrorsInMetarData(windDirection, "\u00b0");

            // The label order here sets the display order. Every value is non-null after the
            // checks above, so no line shows the text "null".
            StringBuilder metarResponse = new StringBuilder()
                    .append("Temperature: ").append(temp)
                    .append("\nClouds: ").append(clouds)
                    .append("\nDew Point: ").append(dewPoint)
                    .append("\nWind Speed: ").append(windSpeed)
                    .append("\nWind Direction:").append(windDirection)
                    .append("\nVisibility: ").append(visibility)
                    .append("\nPressure: ").append(pressure)
                    .append("\nWeather: ").append(weather)
                    .append("\nICAO: ").append(icao)
                    .append("\nTime Stamp: ").append(timeStamp);

            metarTV.setText(metarResponse);


        } catch (JSONException ex) {
            // On a parse failure the labels and the metar text are hidden and a message is shown.
            ex.printStackTrace();
            headingTV.setVisibility(View.GONE);
            codeTV.setVisibility(View.GONE);
            metarTV.setVisibility(View.GONE);
            Toast.makeText(this, "Unexpected Error. Please Try again Later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getNetworkFailResponse(String requestType, VolleyError errorMsg, String TAG) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        // Volley leaves networkResponse null when no HTTP response arrived, for example on a
        // timeout, so the body check runs only when a response exists. The body is decoded as
        // UTF-8 and compared exactly: the first literal includes its surrounding quotes, like a
        // JSON string, and the second does not.
        if (errorMsg.networkResponse != null) {
            String error = new String(errorMsg.networkResponse.data, StandardCharsets.UTF_8);
            if (error.equals("\"ICAO Not Found\"") || "No Records Found".equals(error)) {
                Toast.makeText(this, "Please enter valid destination code", Toast.LENGTH_SHORT).show();
            }
        }
        // This check is independent of the body check above, so a response that passes both shows
        // two toasts.
        if (errorMsg instanceof ServerError) {
            Toast.makeText(this, "Unexpected Error. Please Try again Later", Toast.LENGTH_SHORT).show();
        }

    }


    // Appends the unit to a present value, otherwise reports "No Data".
    @Nullable
    public static String checkErrorsInMetarData(@Nullable String data, String unit) {
        // Both branches return a non-null string. For example, ("8", " knots") gives "8 knots"
        // when the check passes, and "No Data" otherwise.
        return ByteStreamsKt.checkStringNotNull(data) ?
                (data + unit)
                : "No Data";
    }
}
