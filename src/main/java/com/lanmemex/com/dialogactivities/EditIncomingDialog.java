/*
 * Edits an incoming flight's bay, registration, flight type and on-block date and time in a
 * dialog, then posts the whole flight record with a per-field edit log to the custom-added-flights
 * endpoint. onViewCreated fills the form from the fragment arguments and wires the pickers and
 * buttons. The confirm handler builds the JSON and sends it through NetworkManager, which answers
 * through the two I_NetworkResponse callbacks. callInProgress, the confirm button and the progress
 * view are set when a request goes out and reset in both callbacks. The dashboard version read at
 * setup decides how a success is shown.
 */
package com.lanmemex.com.dialogactivities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.airaisa.api.EditCallback;
import com.lanmemex.com.databinding.DialogEditIncomingBinding;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EditIncomingDialog extends DialogFragment implements I_NetworkResponse {
    public DialogEditIncomingBinding binding;
    /**
     * Read from TemporaryData at the end of onViewCreated; the value 4 switches success handling
     * to a blocking progress dialog handed to EditCallback, and any other value shows a toast
     * instead.
     */
    public int dashBroadVersion;
    /**
     * Created only on the version 4 success path; it cannot be cancelled by the user and is closed
     * by the callback or by the 3-second timer.
     */
    public ProgressDialog progressDialog;
    public NetworkManager networkManager;
    /**
     * Fragment arguments describing the flight being edited: flightName, bay, RegNo and flightType
     * fill the form, and the remaining keys are copied into the request body.
     */
    public Bundle data;
    /**
     * Blocks repeat submits: set when a request goes out and cleared by either network callback.
     */
    public boolean callInProgress = false;
    /**
     * On-block date as yyyy-MM-dd, the form the request uses, while the visible date field holds
     * the same day as dd/MM/yyyy.
     */
    public String onBlockDate;

    @Override
    public void getNetworkFailResponse(String url, VolleyError error, String tag) {
        // A failure only re-enables the form so the user can retry; unlike success, the dialog
        // stays open.
        callInProgress = false;
        binding.progress.setVisibility(View.GONE);
        binding.buttonConfirm.setEnabled(true);
        error.getMessage();
    }

    @Override
    public void getNetworkSuccessResponse(String url, String res, String tag) {

        // Only the response to this dialog's own POST is parsed, so this tag must match the last
        // argument of the request sent in the confirm handler; any other tag goes straight to the
        // reset and dismiss below.
        if (Objects.equals(tag, "AviLeap/flight/custom-added-flightsPOST")) {

            try {
                JSONObject response = new JSONObject(res);
                String message = response.get("info").toString();
                // The server reports the outcome in the body: status "success" shows info as a
                // confirmation, and any other status shows info as the error text.
                String status = response.get("status").toString();
                if (status.equals("success")) {
                    // The fragment may already be detached when the response arrives, and then
                    // nothing that needs a context runs.
                    if (getContext() != null) {
                        if (dashBroadVersion != 4) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View customView = inflater.inflate(R.layout.progress_bar, null);
                            TextView progressMessageText = customView.findViewById(R.id.progressMessage);
                            progressMessageText.setText("The flight details are being updated. Please wait...Fetching the Ongoing flight Details");

                            progressDialog  = new ProgressDialog(requireContext());
                            progressDialog.show();
                            progressDialog.setCancelable(false);
                            progressDialog.setContentView(customView);

                            // Set background to transparent to show only the custom content
                            if (progressDialog.getWindow() != null) {
                                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            // The screen that opened the edit refreshes its flights and closes the dialog.
                            EditCallback.INSTANCE.getEditItem().afterEditFlight(data.getInt("mergedid"), progressDialog);
                        }
                    }
                    // Fallback so the blocking dialog stays up no longer than about 3 seconds even
                    // if the callback does not close it; the null and isShowing checks cover a
                    // dialog already dismissed.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (dashBroadVersion == 4) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }
                    }, 3000);
                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed body is reported here, and the reset and dismiss below still run.
                e.printStackTrace();
                if (getContext() != null)
                    Toast.makeText(getContext(), "Unable to update the flight details", Toast.LENGTH_SHORT).show();
            }

        }
        // Runs for every response, success or not: the form is reset and this dialog closes, while
        // a progress dialog shown above stays open in its own window.
        callInProgress = false;
        binding.progress.setVisibility(View.GONE);
        binding.buttonConfirm.setEnabled(true);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() == null) {
            dismiss();
        }
        binding = DialogEditIncomingBinding.inflate(inflater, container, false);
        // A transparent window background lets the layout's own shape show as the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            dismiss();
        }
        data = getArguments();
        // This fragment receives the callbacks for every request sent through this manager.
        networkManager = new NetworkManager(this.getContext(), this);

        String flightno = data.getString("flightName");
        binding.textTitle.setText(flightno);
        //Flight Type

        List<String> list = new ArrayList<String>();
        // Position 0 is a placeholder, and positions 1 and 2 are the two real types used both when
        // prefilling and when sending FlightType.
        list.add("Select Type");
        list.add("Domestic");
        list.add("International");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, list);

        binding.spinnerFlighttype.setAdapter(adapter);
        binding.spinnerFlighttype.setSelection(0);
        // A bay of "-" marks none, so the field is left empty rather than showing the dash.
        if (data.getString("bay") != null && !data.getString("bay").equals("-")) {
            binding.editBay.setText(data.getString("bay"));
        }
        if (data.getString("RegNo") != null && !data.getString("RegNo").equals("")) {
            binding.editRegno.setText(data.getString("RegNo"));
        }
        // Any non-empty type containing "Domestic" selects position 1, every other non-empty type
        // selects International, and null or empty keeps the placeholder.
        if (data.getString("flightType") != null && !data.getString("flightType").equals("")) {
            if (data.getString("flightType").contains("Domestic")) {
                binding.spinnerFlighttype.setSelection(1);
            } else {
                binding.spinnerFlighttype.setSelection(2);
            }
        } else {
            binding.spinnerFlighttype.setSelection(0);
        }

        // Both the field and onBlockDate start at today, so a user who only picks a time still
        // sends a full timestamp.
        final Calendar cal1 = Calendar.getInstance();
        Date date = cal1.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String onBlockTimeString = dateFormat1.format(date);
        binding.editDate.setText(onBlockTimeString);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        onBlockDate = dateFormat2.format(date);

        binding.imageBtnDate.setOnClickListener(view1 -> {
            EditText editText = binding.editDate;
            final Calendar c = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                    (view2, year, monthOfYear, dayOfMonth) -> {
                        // DatePickerDialog months start at 0, so one is added before padding; for
                        // example month 2 and day 5 become "-03-05" in onBlockDate and "05/03/" in
                        // the field.
                        monthOfYear = monthOfYear + 1;
                        onBlockDate = String.valueOf(year).concat("-").concat((monthOfYear < 10) ? "0" + monthOfYear : String.valueOf(monthOfYear)).concat("-").concat((dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth)));
                        String date1 = (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth)).concat("/").concat((monthOfYear < 10) ? "0" + monthOfYear : String.valueOf(monthOfYear)).concat("/").concat(String.valueOf(year));
                        editText.setText(date1);
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        });

        binding.imageBtnTime.setOnClickListener(v -> {
            EditText editText = binding.editTime;
            Calendar mcurrentTime = Calendar.getInstance();
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    // 24-hour clock with zero padding: hour 9 and minute 5 give "09:05", which is
                    // later appended after "T" to onBlockDate.
                    String timeSt = (hour < 10 ? "0" + hour : String.valueOf(hour)).concat(":").concat(minute < 10 ? "0" + minute : String.valueOf(minute));
                    editText.setText(timeSt);
                }
            }, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true);
            mTimePicker.show();
        });

        binding.buttonCancel.setOnClickListener(view12 -> dismiss());

        binding.buttonConfirm.setOnClickListener(view13 -> {
            if (!callInProgress) {
                // Registration and time are mandatory; bay and flight type may be left empty.
                if (binding.editRegno.getText() != null && !binding.editRegno.getText().toString().equals("") && !binding.editTime.getText().toString().equals("")) {

                    callInProgress = true;
                    binding.buttonConfirm.setEnabled(false);

                    String bay = String.valueOf(binding.editBay.getText());
                    String.valueOf(binding.editDate.getText());
                    String time = String.valueOf(binding.editTime.getText());
                    String regNo = String.valueOf(binding.editRegno.getText());
                    // The "Select Type" placeholder is no type: sent as null, which leaves the key out.
                    String FlightType = binding.spinnerFlighttype.getSelectedItemPosition() == 0 ? null : binding.spinnerFlighttype.getSelectedItem().toString();
                    binding.progress.setVisibility(View.VISIBLE);

                    JSONObject sendFlight = new JSONObject();
                    JSONObject bayDatajsonObject = new JSONObject();
                    JSONObject onblockDatajsonObject = new JSONObject();
                    JSONObject editedField = new JSONObject();
                    JSONObject regNoDatajsonObject = new JSONObject();
                    JSONObject FlightTypeDatajsonObject = new JSONObject();

                    try {
                        sendFlight.put("ArrivalFlightNo", data.get("flightnoarr"));
                        // A "-" placeholder becomes null, and org.json's put with a null value
                        // removes the key, so the field is left out of the body; the same holds
                        // for Belt, Gate, an empty Bay and the other null puts.
                        sendFlight.put("DepartureFlightNo", "-".equals(data.get("flightnodep")) ? null : data.get("flightnodep"));
                        sendFlight.put("Airline", data.getString("airline"));
                        sendFlight.put("FromAirportCode", data.get("fromIata"));
                        sendFlight.put("ToAirportCode", data.get("toIata"));
                        sendFlight.put("BodyType", data.get("body"));
                        sendFlight.put("STA", data.get("STA"));
                        sendFlight.put("STD", data.get("STD"));
                        sendFlight.put("ETA", data.get("ETA"));
                        sendFlight.put("ETD", data.get("ETD"));
                        sendFlight.put("Belt", "-".equals(data.get("Belt")) ? null : data.get("Belt"));
                        sendFlight.put("Gate", "-".equals(data.get("Gate")) ? null : data.get("Gate"));
                        sendFlight.put("RegNo", regNo);
                        sendFlight.put("flight_list_category", null);
                        sendFlight.put("AircraftType", data.get("aircraftType"));
                        sendFlight.put("FlightType", FlightType);
                        sendFlight.put("arrival_id", data.get("arrivalId"));
                        // Bundle.getInt returns 0 when depId is absent.
                        sendFlight.put("departure_id", data.getInt("depId"));
                        sendFlight.put("routing_key", data.get("routingkey"));
                        sendFlight.put("is_incoming", true);
                        sendFlight.put("add_flight_from", "incoming");
                        sendFlight.put("Bay", bay.equals("") ? null : bay);
                        // The date part comes from onBlockDate, not from the visible date field,
                        // giving for example "...-03-05T09:05".
                        sendFlight.put("onblock", onBlockDate + "T" + time);
                        // Each edited_field entry pairs the value before the edit with the new
                        // one; the bay's new value is upper-cased here though the top-level Bay is
                        // sent as typed, and the on-block previous value is null, so that key is
                        // dropped.
                        bayDatajsonObject.put("previous_data", "-".equals(data.get("bay")) ? null : data.get("bay"));
                        bayDatajsonObject.put("edited_data", bay.toUpperCase(Locale.ROOT));
                        onblockDatajsonObject.put("previous_data", null);
                        onblockDatajsonObject.put("edited_data", onBlockDate + "T" + time);
                        regNoDatajsonObject.put("previous_data", data.getString("RegNo"));
                        regNoDatajsonObject.put("edited_data", regNo);
                        FlightTypeDatajsonObject.put("previous_data", data.getString("flightType"));
                        FlightTypeDatajsonObject.put("edited_data", FlightType);

                        editedField.put("Bay", bayDatajsonObject);
                        editedField.put("onblock", onblockDatajsonObject);
                        editedField.put("FlightType", FlightTypeDatajsonObject);
                        editedField.put("RegNo", regNoDatajsonObject);

                        sendFlight.put("edited_field", editedField);
                        sendFlight.put("Airline", data.getString("airline"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The last argument passed below is the tag getNetworkSuccessResponse checks,
                    // so the two strings must stay identical.
                    String requestUrl = ImageSourceKt.BASE_URL + "AviLeap/flight/custom-added-flights";
                    PrefService preferences = PrefService.getInstance(getActivity());
                    HashMap<String, String> headers = new HashMap<>();
                    // The session header carries the stored AuthCode preference.
                    headers.put("session", preferences.getStringValue("AuthCode"));
                    networkManager.Volley_JsonObjectRequest(
                            requestUrl,
                            headers,
                            sendFlight,
                            "AviLeap/flight/custom-added-flights",
                            "AviLeap/flight/custom-added-flightsPOST");
                } else {
                    Toast.makeText(getContext(), "Please fill Mandatory fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Read after the listeners are set but before any request can be sent, so the success
        // callback always sees it.
        dashBroadVersion = TemporaryData.getInstance().getIntValue("mobile_dashboard_version");
    }

}
