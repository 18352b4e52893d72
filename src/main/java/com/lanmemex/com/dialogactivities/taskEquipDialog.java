/*
 * Fetches the equipment types for the ptsCode and flightPk arguments, lists their names, and hands
 * the tapped item with the front/rear choice to myListener. onCreateView inflates the layout and
 * assigns the static rview and radioGroup, onActivityCreated reads the arguments and sends the
 * request, and getNetworkSuccessResponse then parses the reply into equipList and attaches the
 * adapter. Because the views and stringArray are static, they are shared by every instance.
 * onDestroyView clears the views only when they still belong to this instance.
 */
package com.lanmemex.com.dialogactivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.R;
import com.lanmemex.com.adapters.CicAdapter;
import com.lanmemex.com.services.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class taskEquipDialog extends DialogFragment implements I_NetworkResponse {
    public View rootView;
    /**
     * rview, radioGroup and stringArray are static; the views are cleared when this dialog's view
     * is destroyed, while stringArray keeps the data of the last created dialog across instances.
     */
    public static RecyclerView rview;
    public TextView title;
    public Button button_cancel;
    public static RadioGroup radioGroup;
    /**
     * Holds Pair(key, name) items in row order, so row i picks equipList[i].
     */
    public ArrayList equipList;

    /**
     * Read from the "frontRare" argument; when false, the radio group is hidden and frontRare
     * keeps its default of true.
     */
    public Boolean frontRareShow =  false;
    public Boolean frontRare = true;
    public String flightPk, ptsCode;

    // some data structures to give data to the UIs
    public static String[] stringArray;

    /**
     * Told the picked equipment (its key and name) and whether front (true) or rear was checked.
     */
    public Function2<Pair<String, String>, Boolean, Unit> myListener;
    public NetworkManager networkManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        title = rootView.findViewById(R.id.text_title);
        button_cancel = rootView.findViewById(R.id.button_cancel);
        title.setText("Select Equipment");

        // Arguments are required; getBoolean yields false when "frontRare" is absent.
        Bundle bundle = getArguments();
        bundle.getString("equipName");
        frontRareShow = bundle.getBoolean("frontRare");
        ptsCode = bundle.getString("ptsCode");
        flightPk = bundle.getString("flightPk");
        radioGroup.setVisibility(frontRareShow ? View.VISIBLE :View.GONE);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than front or rear leaves frontRare unchanged.
                switch (checkedId) {
                    case R.id.front:
                        frontRare = true;
                        break;
                    case R.id.rear:
                        frontRare = false;
                        break;
                }
            }
        });

        // Created before the request is sent, so the success callback always has a list to append
        // to.
        equipList = new ArrayList();

        button_cancel.setOnClickListener(view -> {
            dismiss();
        });
        networkManager = new NetworkManager(getContext(),this);
        SharedPreferences sp = getActivity().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
        String entityDetails = sp.getString("entityDetails", "");

        // ptsCode and flightPk are concatenated into the query exactly as they were received.
        String url = ImageSourceKt.BASE_URL + "AviLeap/equipment-type-list?code=" + ptsCode + "&flight_pk=" + flightPk;
        PrefService tokens = PrefService.getInstance(getActivity());
        HashMap<String,String> headers = new HashMap<>();
        // The session header carries the "AuthCode" value stored in PrefService.
        headers.put("session",  tokens.getStringValue("AuthCode"));
        headers.put("version", "3");
        // The endpoint path is passed twice; the success callback checks requestKey against this
        // same string.
        networkManager.Volley_JsonObjectRequest(url,headers,null,"AviLeap/equipment-type-list","AviLeap/equipment-type-list");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_select_equip_dialog, container, false);

        // Assumes a dialog window exists, since this fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        radioGroup = rootView.findViewById(R.id.frontRareShowData);
        rview = rootView.findViewById(R.id.recyclerViewFolderList);
        rview.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears a static only if it still points at this view, so a newer dialog's views are not
        // wiped.
        if (rootView != null && rview == rootView.findViewById(R.id.recyclerViewFolderList)) rview = null;
        if (rootView != null && radioGroup == rootView.findViewById(R.id.frontRareShowData)) radioGroup = null;
    }
    public void getNetworkSuccessResponse(String id, String result, String requestKey) {
        if(requestKey == "AviLeap/equipment-type-list" ){

            // The expected body is an object of objects, flattened in iteration order. Example:
            // {"a":{"E1":"Tug","E2":"Belt"}} gives (E1,Tug), (E2,Belt), then (Other Equipment,
            // Other Equipment). Pairs collected before a break or a JSONException are still kept.
            ArrayList arrayList = new ArrayList<>();
            // a value that is not an object ends parsing and leaves out "Other Equipment"
            parse:
            {
                JSONObject jsonResult = null;
                try {
                    jsonResult = new JSONObject(result);

                    Iterator<String> jsonIDs = jsonResult.keys();
                    while (jsonIDs.hasNext()) {
                        String key = jsonIDs.next();
                        if (!(jsonResult.opt(key) instanceof JSONObject))
                            break parse;

                        JSONObject jsonObject = jsonResult.getJSONObject(key);
                        Iterator<String> jsonKeys = jsonObject.keys();
                        while (jsonKeys.hasNext()) {
                            String key1 = jsonKeys.next();
                            arrayList.add(Pair.create(key1, jsonObject.optString(key1)));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // "Other Equipment" is added only when at least one real pair was found, so an
                // empty reply gives an empty list.
                if(arrayList.size()>=1){
                    arrayList.add(Pair.create("Other Equipment","Other Equipment"));
                }
            }
            // The pairs are appended, so a second reply on the same instance would extend the list
            // rather than replace it.
            equipList.addAll(arrayList);

            ArrayList<String> values = new ArrayList<>();

            // Row labels are the pair names (second), kept in the same order as equipList.
            for (Object obj : equipList) {
                Pair<String, String> pair = (Pair<String, String>) obj;
                values.add(pair.second);
            }
            JSONArray array = new JSONArray(values);

            int size = array.length();
            // Replaced on every reply, and because it is static, it also changes what any other
            // instance shares.
            stringArray = new String[size];
            for (int i = 0; i < size; i++) {
                stringArray[i] = array.optString(i);
            }

            // A tap on row i hands equipList[i] and the front/rear choice to myListener, then
            // closes the dialog.
            Function1<Integer, Unit> differ = position -> {
                Pair<String, String> picked = (Pair<String, String>) equipList.get(position);
                if (myListener != null) {
                    myListener.invoke(picked, frontRare);
                }
                dismiss();
                return Unit.INSTANCE;
            };

            CicAdapter mAdapter = new CicAdapter(3, false);
            mAdapter.onItemClickListener = stringArray;
            mAdapter.differ = differ;
            // rview can be null after the view is destroyed; a late reply then attaches nothing.
            if (rview != null) rview.setAdapter(mAdapter);
        }
    }


    /**
     * A failed request attaches no adapter, so the list stays empty.
     */
    public void getNetworkFailResponse(String id, VolleyError error, String requestKey) {

    }
}
