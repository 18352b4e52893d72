/*
 * Shows profile details in portrait: entity, airport and role JSON objects, plus name, email and
 * mobile strings, are read from the TemporaryData singleton into seven TextViews. Each JSON field
 * is written only when it is present with the expected type, and the three plain strings are set
 * without a check.
 */
package com.lanmemex.com.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanmemex.com.R;
import com.lanmemex.com.modelLayer.TemporaryData;

import com.lanmemex.com.helperClasses.TypesJVMKt;

import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {

    public TextView text_email,text_entity,text_name,text_mobile,text_role,text_airport,account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TypesJVMKt.changeTheme(ProfileActivity.this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setTitle("Profile");

        text_email = findViewById(R.id.text_email);
        text_entity = findViewById(R.id.text_entity);
        text_name = findViewById(R.id.text_name);
        text_mobile = findViewById(R.id.text_mobile);
        text_role = findViewById(R.id.text_role);
        text_airport = findViewById(R.id.text_airport);
        account = findViewById(R.id.account);



        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TemporaryData instance = TemporaryData.getInstance();
        JSONObject entitiyDetails = instance.getJsonObjectValue("entitiyDetails");
        // opt returns null for a missing key and JSONObject.NULL for a JSON null; neither is a
        // String, so in both cases the view keeps its layout text.
        if(entitiyDetails!=null&&entitiyDetails.opt("description") instanceof String) {
            text_entity.setText(entitiyDetails.optString("description"));
        }
        JSONObject airportDetails = instance.getJsonObjectValue("airportDetails");
        if(airportDetails!=null&&airportDetails.opt("name") instanceof String) {
            text_airport.setText(airportDetails.optString("name"));
        }
        JSONObject roleDetails = instance.getJsonObjectValue("roleDetails");
        if(roleDetails!=null&&roleDetails.opt("role_name") instanceof String) {
            text_role.setText(roleDetails.optString("role_name"));
        }
        // optBoolean is reached only after the Boolean check, so a missing or string is_active
        // leaves account unchanged instead of showing In-Active.
        if(roleDetails!=null&&roleDetails.opt("is_active") instanceof Boolean){
            boolean attribute = roleDetails.optBoolean("is_active");
            if (attribute){
                account.setText("Active");
            }else {
                account.setText("In-Active");
            }
        }

        // The three strings are set to whatever getStringValue returns, with no check that a value
        // exists.
        String stringValue = instance.getStringValue("FullName");
        text_name.setText(stringValue);

        String emailDetails = instance.getStringValue("emailDetails");
        text_email.setText(emailDetails);

        String mobileDetails = instance.getStringValue("mobileDetails");
        text_mobile.setText(mobileDetails);
    }


}
