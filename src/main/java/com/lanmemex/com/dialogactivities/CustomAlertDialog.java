/*
 * Shows a list of alert items in a dialog, or a no-data message when the list is empty.
 * onCreateView makes the window background transparent, takes the list from the "data" argument
 * and inflates the layout. onViewCreated then either reveals text_noData or sets up a vertical
 * RecyclerView whose WifiAdapter is given the same list.
 */
package com.lanmemex.com.dialogactivities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.adapters.WifiAdapter;
import com.lanmemex.com.modelLayer.AlertData;

import java.util.ArrayList;

public class CustomAlertDialog extends DialogFragment {

    public View rootView;
    /**
     * Starts empty; onCreateView replaces it with the "data" argument, and if that key is absent
     * it becomes null and onViewCreated shows neither the list nor the message.
     */
    public ArrayList dataList = new ArrayList();

    public CustomAlertDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() == null || getDialog().getWindow() == null) {
            dismiss();
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (getArguments() != null) {
            // The Serializable is cast to ArrayList, so any other type stored under "data" throws
            // ClassCastException.
            dataList = (ArrayList) getArguments().getSerializable("data");
        }
        rootView = inflater.inflate(R.layout.dialog_alert, container, false);
        AlertData.getInstance();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (dataList != null) {
            // An empty list only reveals text_noData; the RecyclerView is left without a layout
            // manager or adapter.
            if (dataList.size() <= 0) {
                rootView.findViewById(R.id.text_noData).setVisibility(View.VISIBLE);
            } else {
                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                WifiAdapter wifiAdapter = new WifiAdapter(1, false);

                // The adapter's field is set to this same list object, not to a copy.
                wifiAdapter.dataList = dataList;
                recyclerView.setAdapter(wifiAdapter);
            }
        }
    }
}
