/*
 * Dialog for flagging, unflagging or viewing the flag reason of a flight, set up from its fragment
 * arguments in onActivityCreated. Flag reasons are cached in the process-wide
 * AndroidRequestService instance as two parallel lists: names in hardwareBitmapService for the
 * spinner, and FlagObject entries in imageLoader for codes and ids. Reasons are fetched from
 * AviLeap/flight-mark-reasons only when that cache is empty or the flight is Departed. Confirm
 * posts AviLeap/markflight through NetworkManager, whose replies come back to the two response
 * methods keyed by the postfix string. On success the returned markedimp flag goes to
 * mDialogResult, which the caller must set before the dialog is shown.
 */
package com.lanmemex.com.dialogactivities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.request.AndroidRequestService;
import coil3.util.MimeTypeMap;

import com.android.volley.VolleyError;
import com.lanmemex.com.PostedAction;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.FlagObject;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;
import com.google.android.material.button.MaterialButton;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import com.lanmemex.com.util.ByteStreamsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlagDialog extends DialogFragment implements I_NetworkResponse {

    /**
     * Tags every request of this dialog so onDestroy can cancel them by the same value.
     */
    public final String TAG = getClass().getName();
    public View rootView;
    public AndroidRequestService reasonsService;
    public NetworkManager networkManager;
    public MaterialButton button_cancel, button_confirm;
    public ProgressBar bar;
    /**
     * Sent as flightid in the markflight body; getInt gives 0 when the groupid argument is
     * missing.
     */
    public int groupid;
    /**
     * Set only when flight_type is Incoming; otherwise it stays null, and org.json's put then
     * leaves flight_type out of the request body.
     */
    public String isIncoming;
    /**
     * Read from TemporaryData's mobile_dashboard_version; the value 4 shows the remarks field and
     * adds flag_id to the request body.
     */
    public int dashBroadVersion;
    public Spinner spinner_reason;
    public EditText edit_remark;
    public String reason;
    public Integer flightArrId;
    public String flightType;
    /**
     * False switches the dialog to unflag mode, where confirm sends an empty markReason.
     */
    public boolean isItFlagging;
    public OnMyDialogResult mDialogResult; // the callback where the data will be returned
    public String code;
    public TextView reasonTv;

    // Departed flights can only be viewed: the confirm button is hidden and only cancel remains
    public void getDepartedFlightReason() {
        // Called from onActivityCreated and again from createReasonAdapter once fetched reasons
        // are in the spinner; View.post runs PostedAction on a later pass of the UI thread, after
        // the adapter set just before is in place.
        if (flightType.equals("Departed")) {
            spinner_reason.post(new PostedAction(this, 4));
            bar.setVisibility(View.GONE);
            button_cancel.setVisibility(View.VISIBLE);
            button_cancel.setOnClickListener(cancelListener);
            button_confirm.setVisibility(View.GONE);
        }
    }

    public void createReasonAdapter() {
        if (getActivity() == null)
            dismiss();

        if (getActivity() != null) {

            // The adapter wraps the shared name list directly, so spinner position i is entry i of
            // imageLoader, as the parsing in getNetworkSuccessResponse keeps them aligned.
            ArrayAdapter<String> reasonsAdapter = new ArrayAdapter<String>(
                    getActivity(), R.layout.spinner_item, (ArrayList<String>) reasonsService.hardwareBitmapService);
            
            spinner_reason.setAdapter(reasonsAdapter);
        }

        getDepartedFlightReason();
    }

    public final View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() == null)
                dismiss();

            PrefService sharedPrefManager = PrefService.getInstance(getContext());

            HashMap<String, String> headers = new HashMap<>();
            // The saved AuthCode goes in the session header of the markflight request.
            headers.put("session", sharedPrefManager.getStringValue("AuthCode"));

            JSONObject bodyJson = new JSONObject();
            try {

                bodyJson.put("flightid", groupid);
                bodyJson.put("flight_type", isIncoming);
                bodyJson.put("remarks", edit_remark.getText());
                bodyJson.put("flight_arrival_id", flightArrId);

                // Version 4 sends markReason from getReasonCodeFor on the selected text and
                // flag_id from the first FlagObject whose reason equals it. For example, with
                // entries (Rain, id 3) and (Crew, id 7), selecting Crew sends flag_id 7. If
                // nothing is selected or matched, markReasonId stays null and put drops flag_id
                // from the body.
                if (dashBroadVersion == 4) {
                    String markReason = "";
                    Integer markReasonId = null;
                    if(spinner_reason.getSelectedItem() != null)
                    {
                        String reason = spinner_reason.getSelectedItem().toString().trim();
                        markReason = reasonsService.getReasonCodeFor(reason);
                        for (FlagObject flagObject : (ArrayList<FlagObject>) reasonsService.imageLoader) {
                            if (flagObject.getReason().equals(reason)) {
                                markReasonId = flagObject.getFlag_id();
                                break;
                            }
                        }
                    }
                    bodyJson.put("markReason", markReason);
                    bodyJson.put("flag_id", markReasonId);
                }
                else if (isItFlagging) {
                        String markReason = "";
                        if(spinner_reason.getSelectedItem() != null)
                        {
                            markReason = spinner_reason.getSelectedItem().toString().trim();
                            markReason = reasonsService.getReasonCodeFor(markReason);
                        }
                    bodyJson.put("markReason", markReason);
                }
                else
                    bodyJson.put("markReason", "");

                String entityDetailsResponse = getActivity().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", getActivity().MODE_PRIVATE).getString("entityDetails", "");

                // The reply is routed back by the AviLeap/markflight postfix to
                // getNetworkSuccessResponse or getNetworkFailResponse.
                networkManager.Volley_JsonObjectRequest(ImageSourceKt.BASE_URL + "AviLeap/markflight", headers,
                        bodyJson, TAG, "AviLeap/markflight");

                // Shows the progress bar and hides both buttons until a reply arrives, so confirm
                // cannot be tapped again mid-request.
                setVisibilityButtons(View.VISIBLE, View.INVISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void getNetworkSuccessResponse(String requestId, String response, String postfix) {
        MimeTypeMap.printLargeLog(response);
        // Reasons reply: a JSON array of objects with code, description and flag_id; optString and
        // optInt give empty text and 0 for missing fields.
        if ("AviLeap/flight-mark-reasons".equals(postfix)) {
            setVisibilityButtons(View.GONE, View.VISIBLE);
            ArrayList<FlagObject> flagObjects = new ArrayList<>();
            try {
                // Only this constructor can throw, and it runs before the shared lists are
                // touched, so a malformed reply keeps the old cache and the adapter is still built
                // from it.
                JSONArray resultArray = new JSONArray(response);

                for (int i = 0; i < resultArray.length(); i++) {
                    JSONObject flagObjectJson = resultArray.optJSONObject(i);
                    String flag_code = flagObjectJson.optString("code");
                    String flag_reason = flagObjectJson.optString("description");
                    int flag_id = flagObjectJson.optInt("flag_id");
                    flagObjects.add(new FlagObject(flag_code, flag_reason, flag_id));
                }
                // Parsed reasons replace the shared list. The name list is then rebuilt
                // from the whole list in the same order, so spinner position i matches entry i.
                ArrayList<FlagObject> flagReasonObjects = (ArrayList<FlagObject>) reasonsService.imageLoader;
                flagReasonObjects.clear();
                flagReasonObjects.addAll(flagObjects);
                ArrayList<String> flightMarkingReasons = (ArrayList<String>) reasonsService.hardwareBitmapService;
                flightMarkingReasons.clear();
                for (FlagObject flagObject : flagReasonObjects) {
                    flightMarkingReasons.add(flagObject.getReason());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            createReasonAdapter();
        } else if ("AviLeap/markflight".equals(postfix)) {
            setVisibilityButtons(View.GONE, View.VISIBLE);
            try {
                // Mark reply: markedimp from the flight object goes to the caller. Without a
                // flight object the dialog still closes, but the caller is not told.
                JSONObject response_obj = new JSONObject(response);
                JSONObject flightObject = response_obj.optJSONObject("flight");
                if (flightObject != null) {
                    boolean markedimp = flightObject.optBoolean("markedimp");
                    mDialogResult.finish(markedimp);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            dismiss();
        }
    }

    @Override
    public void getNetworkFailResponse(String requestId, VolleyError error, String postfix) {
        if ("AviLeap/flight-mark-reasons".equals(postfix)) {
            // The dialog stays open with its buttons back, showing whatever reasons the spinner
            // already has, if any.
            setVisibilityButtons(View.GONE, View.VISIBLE);

            if (error.getMessage() != null)
                error.getMessage();

        } else if ("AviLeap/markflight".equals(postfix)) {

            // Only a 403 with a network response gets a message derived from its status code by
            // the ByteStreamsKt helpers. Any other failure, including one with no network response
            // at all, shows a generic toast; both paths close the dialog.
            if (error.networkResponse != null && error.networkResponse.statusCode == 403) {
                String errorData = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                int statusCode = error.networkResponse.statusCode;

                Toast.makeText(requireActivity(), ByteStreamsKt.getTextForStatusCode(ByteStreamsKt.getErrorStatusCode(error)), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(requireActivity(), "Unexpected Error. Please Try again later", Toast.LENGTH_SHORT).show();

            dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() == null || getDialog().getWindow() == null)
            dismiss();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView = inflater.inflate(R.layout.flag_dialog_layout, container, false);

        return rootView;
    }

    /**
     * Implemented by the caller and stored in mDialogResult; it receives markedimp from a
     * successful markflight reply.
     */
    public interface OnMyDialogResult {
        void finish(Boolean markedFlagId);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null)
            dismiss();
        // get the bundle passed into this fragment
        Bundle extras = getArguments();

        if (extras != null) {
            ((TextView) rootView.findViewById(R.id.text_title))
                    .setText(extras.getString("flightName"));
            groupid = extras.getInt("groupid");
            isItFlagging = extras.getBoolean("isitflag");
            flightType = extras.getString("flight_type");
            flightArrId = extras.getInt("flightArrId");
            String entityType = extras.getString("entity");
            reason = extras.getString("reason");

        } else {
            dismiss();
        }

        if (flightType.equals("Incoming")) {
            isIncoming = flightType;
        }

        // Creates the shared reasons holder lazily under the class lock, so reasons fetched by one
        // dialog are reused by later ones in the same process.
        synchronized (AndroidRequestService.class) {
            if (AndroidRequestService.mInstance == null) {
                AndroidRequestService.mInstance = new AndroidRequestService(1);
            }
            reasonsService = AndroidRequestService.mInstance;
        }

        // Replies to this dialog's requests are delivered back to this instance.
        networkManager = new NetworkManager(getContext(), this);

        dashBroadVersion = TemporaryData.getInstance().getIntValue("mobile_dashboard_version");


        button_confirm = (MaterialButton) rootView.findViewById(R.id.button_confirm);
        button_cancel = (MaterialButton) rootView.findViewById(R.id.button_cancel);
        bar = (ProgressBar) rootView.findViewById(R.id.bar_loading);
        spinner_reason = (Spinner) rootView.findViewById(R.id.spinner_reasons);
        edit_remark = rootView.findViewById(R.id.remarksEditText);
        reasonTv = rootView.findViewById(R.id.reason);

        if (dashBroadVersion == 4) {
            edit_remark.setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.text_remarkLabel)
                    .setVisibility(View.VISIBLE);
        }

        // Departed flights always refetch reasons. The spinner and remarks are disabled, so they
        // only display the stored remarks passed in the arguments.
        if (flightType.equals("Departed")) {
            setVisibilityButtons(View.VISIBLE, View.INVISIBLE);

            networkManager.Volley_JsonArrayRequest(ImageSourceKt.BASE_URL +
                    "AviLeap/flight-mark-reasons", null, TAG,
                    "AviLeap/flight-mark-reasons");

            edit_remark.setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.text_remarkLabel)
                    .setVisibility(View.VISIBLE);

            spinner_reason.setEnabled(false);
            edit_remark.setEnabled(false);

            edit_remark.setText(extras.getString("remarks"));
            code = extras.getString("reason");
            getDepartedFlightReason();
        } else {
            // Unflag mode replaces the spinner and remarks with a read-only reason line, and
            // confirm, labelled UNFLAG, sends an empty markReason.
            if (!isItFlagging) {

                button_confirm.setText("UNFLAG");

                spinner_reason.setVisibility(View.GONE);
                edit_remark.setVisibility(View.GONE);

                reasonTv.setVisibility(View.VISIBLE);

                reasonTv.setText("Reason: " + (reason != null ? reason : "--"));

                rootView.findViewById(R.id.text_remarkLabel).setVisibility(View.GONE);

                setVisibilityButtons(View.GONE, View.VISIBLE);

                ((TextView) rootView.findViewById(R.id.text_reasonLabel))
                        .setVisibility(View.INVISIBLE);

                ((TextView) rootView.findViewById(R.id.deflag_Label))
                        .setVisibility(View.VISIBLE);

            } else if (AndroidRequestService.mInstance == null || ((ArrayList) reasonsService.imageLoader).size() == 0) {

                ((TextView) rootView.findViewById(R.id.text_reasonLabel))
                        .setVisibility(View.VISIBLE);

                ((TextView) rootView.findViewById(R.id.deflag_Label))
                        .setVisibility(View.GONE);

                // Flagging with an empty reason cache keeps the progress bar up and fetches
                // reasons; the adapter is built when the reply arrives.
                setVisibilityButtons(View.VISIBLE, View.INVISIBLE);

                reasonTv.setVisibility(View.GONE);

                networkManager.Volley_JsonArrayRequest(ImageSourceKt.BASE_URL +
                        "AviLeap/flight-mark-reasons", null, TAG,
                        "AviLeap/flight-mark-reasons");
            } else {
                ((TextView) rootView.findViewById(R.id.text_reasonLabel))
                        .setVisibility(View.VISIBLE);

                ((TextView) rootView.findViewById(R.id.deflag_Label))
                        .setVisibility(View.GONE);

                reasonTv.setVisibility(View.GONE);

                // Reasons are already cached by an earlier dialog, so the spinner is built at once
                // without a request.
                setVisibilityButtons(View.GONE, View.VISIBLE);
                createReasonAdapter();
            }
            // Listeners are attached only outside the Departed branch; there,
            // getDepartedFlightReason wires cancel and hides confirm.
            button_cancel.setOnClickListener(cancelListener);
            button_confirm.setOnClickListener(confirmListener);
        }

    }

    /**
     * primaryView goes to the progress bar and secondaryView to both buttons: (VISIBLE, INVISIBLE)
     * while a request runs, (GONE, VISIBLE) when idle. INVISIBLE keeps the buttons' space in the
     * layout, while GONE removes the bar's space.
     */
    public void setVisibilityButtons(int primaryView, int secondaryView) {

        MaterialButton button_cancel = (MaterialButton) rootView.findViewById(R.id.button_cancel);
        MaterialButton button_confirm = (MaterialButton) rootView.findViewById(R.id.button_confirm);
        bar.setVisibility(primaryView);
        button_cancel.setVisibility(secondaryView);
        button_confirm.setVisibility(secondaryView);
    }

    public final View.OnClickListener cancelListener = v -> dismiss();

    @Override
    public void onDestroy() {
        // A reply that comes after the dialog is gone must not reach it.
        networkManager.stopNetworkCallsWithTag(TAG);
        super.onDestroy();
    }
}
