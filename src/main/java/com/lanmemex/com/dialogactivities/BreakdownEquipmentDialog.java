/*
 * Shows a dialog for reporting a piece of equipment as broken down, prefilled from fragment
 * arguments. onCreateView inflates the layout, checks six required views and keeps the root, both
 * buttons and both text fields in binding. onViewCreated reads the arguments, fills the equipment
 * name and wires cancel to dismiss and confirm to a BreakdownSubmitListener that holds the
 * argument values. That listener reads the remarks through binding and sends the request through
 * networkManager, which onActivityCreated creates with this dialog as its response handler. The
 * network callbacks show a toast and dismiss when the outcome counts as success.
 */
package com.lanmemex.com.dialogactivities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import coil3.ComponentRegistry;
import androidx.viewbinding.ViewBindings;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.services.NetworkManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class BreakdownEquipmentDialog extends DialogFragment implements I_NetworkResponse {

    // UI: interceptors = root, mappers = cancel button, keyers = confirm button,
    // lazyFetcherFactories = equipment name field, lazyDecoderFactories = remarks field
    public ComponentRegistry.Builder binding;

    // Arguments
    public Bundle data;

    /**
     * Created in onActivityCreated and null before then; the confirm listener sends its request
     * through this field.
     */
    public NetworkManager networkManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again in onViewCreated, which is where the values are actually used.
        data = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() == null) {
            dismiss();
        }

        View view = inflater.inflate(R.layout.dialog_equipment_breakdown, container, false);
        // id always names the view being looked up, so the throw at the end reports the first
        // missing one; each nested check proceeds only when the previous view was found.
        int id = R.id.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            id = R.id.button_confirm;
            MaterialButton buttonConfirm = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_confirm);
            if (buttonConfirm != null) {
                id = R.id.edit_equipName;
                TextInputLayout editEquipName = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.edit_equipName);
                if (editEquipName != null) {
                    id = R.id.edit_remarks;
                    TextInputLayout editRemarks = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.edit_remarks);
                    if (editRemarks != null) {
                        id = R.id.progress;
                        // progress and text_title are only checked for presence; neither is kept
                        // in binding.
                        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress) != null) {
                            id = R.id.text_title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.text_title) != null) {
                                // Per the field comment, the arguments land as root, cancel
                                // button, confirm button, equipment name field and remarks field,
                                // which is how onViewCreated and the submit listener read them
                                // back.
                                binding = new ComponentRegistry.Builder((ConstraintLayout) view, buttonCancel, buttonConfirm,
                                        editEquipName, editRemarks, 14);
                                // Makes the dialog window background transparent, so only the
                                // inflated layout is drawn.
                                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                // interceptors holds the root ConstraintLayout passed as the first
                                // constructor argument.
                                return (ConstraintLayout) binding.interceptors;
                            }
                        }
                    }
                }
            }
        }
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog passes itself as the I_NetworkResponse, so the two callbacks below are the
        // handler given for requests sent through this manager.
        networkManager = new NetworkManager(getContext(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            dismiss();
        }
        data = getArguments();

        // Bundle.getString returns null for a missing key; the submit listener rejects only a null
        // ptsCode, equipName or devid, and the other values may stay null.
        String ptsCode = data.getString("ptsCode");
        String equipName = data.getString("equipName");
        String devid = data.getString("devid");
        String arrivalName = data.getString("arrivalName");
        String ptsName = data.getString("ptsName");
        String bay = data.getString("bay");
        String aircraftType = data.getString("aircraft_type");
        String arrivalServiceType = data.getString("arrival_service_type");
        String departureServiceType = data.getString("departure_service_type");

        try {
            // getEditText may return null; requireNonNull turns that into an exception that is
            // caught and logged, leaving the name field empty.
            Objects.requireNonNull(((TextInputLayout) binding.lazyFetcherFactories).getEditText()).setText(equipName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        ((TextInputLayout) binding.lazyDecoderFactories).setClickable(false);

        ((MaterialButton) binding.mappers).setOnClickListener(v -> dismiss());
        ((MaterialButton) binding.keyers).setOnClickListener(new BreakdownSubmitListener(this, ptsCode, equipName, devid, arrivalName, ptsName, bay, aircraftType, arrivalServiceType, departureServiceType));

    }

    /**
     * Checks getActivity because a response can arrive after the dialog is detached, when there is
     * no activity to show a toast on.
     */
    public void makeToast(String msg) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getNetworkSuccessResponse(@NonNull String requestUrl, @NonNull String response, @NonNull String APIRequest) {
        // Success means the response body contains the text "success" anywhere; any other body
        // leaves the dialog open with no message.
        if (response.contains("success")) {
            makeToast("Success");
            dismiss();
        }

    }

    @Override
    public void getNetworkFailResponse(@NonNull String requestUrl, @NonNull VolleyError error, @NonNull String APIRequest) {
        try {
            // A Volley error whose message contains "success" still counts as success; a null
            // message makes requireNonNull throw, and the catch shows the failure toast and
            // dismisses, while any other message keeps the dialog open.
            if (Objects.requireNonNull(error.getMessage()).contains("success")) {
                makeToast("Success");
                dismiss();
            } else {
                makeToast("Something went wrong");
            }
        } catch (Exception e) {
            makeToast("Something went wrong");
            dismiss();
        }
    }
}
