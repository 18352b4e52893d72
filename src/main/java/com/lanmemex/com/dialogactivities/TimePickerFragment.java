/*
 * Builds a 24-hour TimePickerDialog whose start time comes from an epoch-millisecond "time"
 * argument, and reports the picked time to the hosting activity.
 */
package com.lanmemex.com.dialogactivities;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

// this is a dialog fragment ====> to display time picker
public class TimePickerFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments leave 0, the epoch, which is read in the device's time zone;
        // UndoSwipeActivity shows this fragment without arguments.
        long time = 0;
        Bundle bundle = getArguments();
        if(bundle != null) {
            time = bundle.getLong("time");
        }
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The host activity must implement OnTimeSetListener, or this cast throws
        // ClassCastException.
        return new TimePickerDialog(getActivity(), (TimePickerDialog.OnTimeSetListener)getActivity(), hour, minute, true);
    }
}
