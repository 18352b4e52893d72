/*
 * Opens a date picker set to the date in the "time" argument, given in milliseconds, and reports
 * the chosen date to the hosting activity, which must implement
 * DatePickerDialog.OnDateSetListener.
 */
package com.lanmemex.com.dialogactivities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment {

    public DatePickerFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no arguments, or no "time" key since getLong then returns 0, the picker opens at
        // the epoch as seen in the device's time zone.
        long time = 0;

        if (getArguments() != null) {
            long value = getArguments().getLong("time");
            time = value;
        }
        Date d = new Date(time);
        final Calendar c = Calendar.getInstance();
        c.setTime(d);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, as DatePickerDialog expects, so month passes through
        // unchanged; the cast throws ClassCastException when the host activity is not a listener.
        return new DatePickerDialog(requireActivity(), (DatePickerDialog.OnDateSetListener) getActivity(), year, month, date);
    }
}
