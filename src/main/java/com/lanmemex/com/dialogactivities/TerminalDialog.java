/*
 * Lets the user choose one terminal from the JSON list stored in the shared TemporaryData under
 * "terminalDetails", and writes that choice back under "selectedTerminals". onCreateView inflates
 * the layout first, and onActivityCreated then finds its views through rootView. The spinner shows
 * "All" at position 0, followed by one row per array entry, so spinner position i+1 always matches
 * array index i. Both preselection and confirm rely on that offset, and both match entries by
 * their "terminal" field rather than by the label shown.
 */
package com.lanmemex.com.dialogactivities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanmemex.com.R;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TerminalDialog extends DialogFragment {
    /**
     * Shared singleton store: this dialog reads the terminal list and the current selection from
     * it and writes the new selection to it on confirm.
     */
    public TemporaryData temporaryData;

    /**
     * Assigned in onCreateView; onActivityCreated dereferences it, so it must run after the view
     * is inflated.
     */
    public View rootView;
    public MaterialButton button_cancel, button_confirm;
    public Spinner spinner_terminal;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        temporaryData = TemporaryData.getInstance();
        button_cancel = rootView.findViewById(R.id.button_cancel);
        button_confirm = rootView.findViewById(R.id.button_confirm);
        spinner_terminal = rootView.findViewById(R.id.spinner_terminal);

        JSONArray terminaldetails = temporaryData.getJsonArrayValue("terminalDetails");
        ArrayList<String> terminaldetailsArrList = new ArrayList<>();
        // With a missing or empty list, no adapter is set and not even "All" is added, so the
        // spinner stays empty.
        if(terminaldetails==null || terminaldetails.length()==0){
        }else{
            terminaldetailsArrList.add("All");
            for(int i = 0; i < terminaldetails.length(); i++){
                JSONObject obj = terminaldetails.optJSONObject(i);
                // The row label is "name" when that value is a string, otherwise "terminal", for
                // example {"terminal":"T1"} without a name shows "T1".
                if(obj.opt("name") instanceof String)
                    terminaldetailsArrList.add(obj.optString("name"));
                else
                    terminaldetailsArrList.add(obj.optString("terminal"));
            }
            if(getActivity()==null){
                dismiss();
            }
            // Rows appear in list order: "All", then the entries in array order.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, terminaldetailsArrList);
            spinner_terminal.setAdapter(adapter);
            // "N/A" counts as no stored choice. Example: a stored "T2" found at array index 1
            // selects spinner position 2.
            if(temporaryData.getStringValue("selectedTerminals") != null){
                if(!temporaryData.getStringValue("selectedTerminals").equals("N/A")){
                    String tName = temporaryData.getStringValue("selectedTerminals");
                    for(int i = 0; i < terminaldetails.length(); i++){
                        JSONObject obj = terminaldetails.optJSONObject(i);
                        if(obj.opt("terminal") instanceof String)
                            if(obj.optString("terminal").equals(tName)){
                                spinner_terminal.setSelection(i + 1);
                                break;
                            }
                    }
                }
            }
        }

        button_confirm.setOnClickListener(view -> {
            // Choosing "All" stores an empty string, not "N/A".
            if(spinner_terminal.getSelectedItemPosition() == 0){
                temporaryData.putValue("selectedTerminals", "");
            }else{
                // The array is read again at click time, and position minus one maps back to the
                // entry; if there is no object there, nothing is written but the dialog still
                // closes.
                JSONArray terminaldetails1 = temporaryData.getJsonArrayValue("terminalDetails");
                if(terminaldetails1 != null){
                    if(!(terminaldetails1.optJSONObject(spinner_terminal.getSelectedItemPosition()-1) == null)){
                        JSONObject obj = terminaldetails1.optJSONObject(spinner_terminal.getSelectedItemPosition()-1);
                        temporaryData.putValue("selectedTerminals", obj.optString("terminal"));
                    }
                }
            }
            dismiss();
        });

        button_cancel.setOnClickListener(view -> {
            dismiss();
        });
    }
    // in order to get the customized popup.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before onActivityCreated, which uses the rootView this method sets.
        if (getDialog() == null || getDialog().getWindow() == null) {
            dismiss();
        }
        // Transparent window background, so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.activity_terminal, container, false);
        return rootView;
    }

}
