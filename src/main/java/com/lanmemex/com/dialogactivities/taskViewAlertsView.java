/*
 * Shows operator alerts for the "date" argument as a list. onCreateView inflates the view, sets up
 * the static rview, wires cancel, and sends the request. The success callback takes the "alerts"
 * array, copies it into the static stringArray, and attaches a CicAdapter paired with an
 * ExecutorDelivery bound to this fragment.
 */
package com.lanmemex.com.dialogactivities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.lanmemex.com.helperClasses.ExecutorDelivery;
import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.adapters.CicAdapter;
import com.lanmemex.com.services.NetworkManager;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class taskViewAlertsView extends DialogFragment implements I_NetworkResponse {
    /**
     * Static and reassigned on every onCreateView, so it refers to the most recently created
     * instance's list.
     */
    public static RecyclerView rview;
    public TextView title;
    // some data structures to give data to the UIs
    public static String[] stringArray;
    public NetworkManager networkManager;
    public String date;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.task_view_alerts_view, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rview = rootView.findViewById(R.id.recyclerViewFolderList);
        rview.setLayoutManager(new LinearLayoutManager(getActivity()));
        title = rootView.findViewById(R.id.text_title);
        Button button_cancel = rootView.findViewById(R.id.button_cancel);
        title.setText("Alerts");

        Bundle bundle = getArguments();
        // Arguments are required; the date string is put into the query unchanged.
        date = bundle.getString("date");

        Context context = getContext();
        networkManager= new NetworkManager(context,this);
        SharedPreferences sp = getActivity().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
        String entityDetails = sp.getString("entityDetails", "");
        String url = ImageSourceKt.BASE_URL + "AviLeap/get_operator_alerts" + "?" + "date=" + date;
        PrefService tokens = PrefService.getInstance(getActivity());
        HashMap<String,String> headers = new HashMap<>();
        headers.put("session",  tokens.getStringValue("AuthCode"));
        // The session header comes from the stored "AuthCode"; the path string is passed twice as
        // the request keys.
        headers.put("version", "1");
        networkManager.Volley_JsonObjectRequest(url,headers,null,"AviLeap/get_operator_alerts","AviLeap/get_operator_alerts");

        // Looks up the same cancel view as above, typed as MaterialButton, to attach the dismiss
        // handler.
        MaterialButton button_cancel1 = rootView.findViewById(R.id.button_cancel);
        button_cancel1.setOnClickListener(view -> {
            dismiss();
        });

        return rootView;
    }

    /**
     * Copies each element with optString, so a non-string element becomes its JSON text, for
     * example ["a",{"x":1}] gives {"a", "{\"x\":1}"}. A null array leaves stringArray as it was
     * before, possibly from an earlier dialog or still null.
     */
    public void getAlertsArr(JSONArray array){

        if(array != null) {
            int size = array.length();
            stringArray = new String[size];
            for (int i = 0; i < size; i++) {
                stringArray[i] = array.optString(i);
            }
        }

        // The delivery is bound to this fragment and created on every call, even when the array is
        // null.
        ExecutorDelivery differ = new ExecutorDelivery(this, 7);

        CicAdapter mAdapter = new CicAdapter(8, false);
        mAdapter.onItemClickListener = stringArray;
        mAdapter.differ = differ;
        // Uses the static rview, which belongs to the last created dialog if several exist.
        rview.setAdapter(mAdapter);
    }

    @Override
    public void getNetworkSuccessResponse(String id, String result, String requestKey) {
        JSONObject jsonResult = null;

        try {
            // A body that is not an object, or that has no "alerts" array, leaves the list empty.
            jsonResult = new JSONObject(result);
            getAlertsArr(jsonResult.getJSONArray("alerts"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getNetworkFailResponse(String id, VolleyError error, String requestKey) {
        // errors without a server response (e.g. no connection) carry no body
        if (error.networkResponse != null) {
            byte[] htmlBodyBytes = error.networkResponse.data;
        }
    }
}
