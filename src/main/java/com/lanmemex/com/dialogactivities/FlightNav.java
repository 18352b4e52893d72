/*
 * Bottom sheet of navigation links for one flight, whose details the caller leaves in
 * TemporaryData under moreinfo. The key is removed after each read, whether or not it was found,
 * so it must be set again before every show. Which links appear depends on the flight's status and
 * on the user's permissions from ScreenPermissions and the stored views list. A tapped link's
 * trimmed label is passed to the parent fragment's BottomSheetListener, and the sheet then closes.
 */
package com.lanmemex.com.dialogactivities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmemex.com.R;
import com.lanmemex.com.airaisa.permissions.ScreenPermissions;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightNav extends BottomSheetDialogFragment {

    public FlightNav() {
    }

    public BottomSheetListener listener;
    public ArrayList departNavList, ongoingNavList, upcomingNavList;

    /**
     * Becomes true only when the stored views permissions mention Allocated Resources.
     */
    public Boolean canViewAllocation = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The listener is the parent fragment, so the sheet must be shown from a fragment
            // implementing BottomSheetListener; a wrong type is rethrown with the context's
            // description.
            listener = (BottomSheetListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement interface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.flight_info_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView text_flight_no = view.findViewById(R.id.text_flight_no);
        TextView text_rh = view.findViewById(R.id.text_rh);
        TextView text_delay_code = view.findViewById(R.id.text_delay_code);
        TextView text_flightReport =  view.findViewById(R.id.text_flightReport);
        TextView lockFlight = view.findViewById(R.id.lockFlight);
        TextView text_allocatedView = view.findViewById(R.id.text_allocatedView);

        TemporaryData data = TemporaryData.getInstance();
        String entityDetailsResponse = getContext().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE).getString("entityDetails", "");

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("com.andriod.aisats.users", Context.MODE_PRIVATE);


        try {

            // The views array is matched as serialized text, so Allocated Resources appearing
            // anywhere in any entry grants the link. A missing or unparsable value is caught and
            // leaves the flag false.
            JSONArray response_rolePermissions = new JSONArray(sharedPreferences.getString("views", null));


            // checking for permission settings
            if ((new String(response_rolePermissions.toString())).contains("Allocated Resources")) {
                canViewAllocation = true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Per-status lists of views to show. Departed gets delay code, plus RH, flight report and
        // allocation when permitted; ongoing gets delay code, plus RH and allocation when
        // permitted; upcoming gets none.
        departNavList = new ArrayList();
        ongoingNavList = new ArrayList();
        upcomingNavList = new ArrayList();

        departNavList.add(text_delay_code);
        ongoingNavList.add(text_delay_code);

        if (ScreenPermissions.Companion.getRhViewPermission(data)) {
            departNavList.add(text_rh);

            ongoingNavList.add(text_rh);
        }

        if(ScreenPermissions.Companion.getFlightReport(data))
        {
            departNavList.add(text_flightReport);
        }

        if (canViewAllocation) {
            departNavList.add(text_allocatedView);
            ongoingNavList.add(text_allocatedView);
        }


        JSONObject flightInfo = data.getJsonObjectValue("moreinfo");


        if (flightInfo == null) {
            dismiss();
        } else {
            text_flight_no.setText(flightInfo.optString("flight") != null ? flightInfo.optString("flight") : "");

            // An upcoming flight, or any status other than the three cases, makes no link visible
            // here.
            switch (flightInfo.optString("status")) {
                case "departed":
                    for (Object item : departNavList) {
                        ((View) item).setVisibility(View.VISIBLE);
                    }
                    break;
                case "ongoing":
                    for (Object item : ongoingNavList) {
                        ((View) item).setVisibility(View.VISIBLE);
                    }
                    break;
                case "upcoming":
                    for (Object item : upcomingNavList) {
                        ((View) item).setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // Every link, lockFlight included, shares the listener that reports its label, whether
            // or not it was made visible above.
            text_rh.setOnClickListener(clickListener);

            text_delay_code.setOnClickListener(clickListener);

            text_flightReport.setOnClickListener(clickListener);

            lockFlight.setOnClickListener(clickListener);

            text_allocatedView.setOnClickListener(clickListener);
        }
        data.removeKey("moreinfo");

    }

    public final View.OnClickListener clickListener = view -> {

        // The parent matches on the displayed label, so changing a label string in the layout
        // changes the navTo value it receives.
        listener.onItemSelected(((TextView) view).getText().toString().trim());
        dismiss();

    };


    public interface BottomSheetListener {
        void onItemSelected(String navTo);
    }

}
