/*
 * Dialog-styled activity that shows a title from the "ptsname" extra and a time label that starts
 * at the current time as HH:mm. Tapping R.id.view opens TimePickerFragment, and because this
 * activity is its listener, the picked time returns through onTimeSet, which updates the label
 * only for times not earlier than now. Confirm and cancel finish with RESULT_OK or RESULT_CANCELED
 * and a result intent that carries no extras.
 */
package com.lanmemex.com.dialogactivities;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lanmemex.com.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.lanmemex.com.helperClasses.TypesJVMKt;

public class UndoSwipeActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it takes effect before any view is created.
        TypesJVMKt.changeTheme(this,false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_undo_swipe);
        // Touches outside the window do not close it; only the two buttons finish it.
        setFinishOnTouchOutside(false);

        String pts;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pts = extras.getString("ptsname");
            ((TextView)findViewById(R.id.text_title)).setText(pts);
        }

        Date currentTimeStr = Calendar.getInstance().getTime();
        // Locale.US keeps the digits ASCII, and HH gives 24-hour hours, for example 09:05 or
        // 17:40.
        SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.US);
        String dateStr = formatTime.format(currentTimeStr);
        ((TextView)findViewById(R.id.text_selectedTime)).setText(dateStr);
    }

    @Override
    public void onResume() {
        super.onResume();
         // The listeners are set again on every resume; each tap shows a new picker instance.
         findViewById(R.id.view).setOnClickListener(view -> {
            DialogFragment timePicker = new TimePickerFragment();
            timePicker.show(getSupportFragmentManager(), "time Picker");
        });
        Button button_confirm = findViewById(R.id.button_confirm);
        Button button_cancel = findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(cancelListener);
        button_confirm.setOnClickListener(confirmListener);
    }
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute are replaced, so the date, seconds and milliseconds stay as
        // now. Example: at 14:30:45, picking 14:30 gives 14:30:45, which is not before now and is
        // accepted; picking 14:29, or 00:10 at 23:00 (which stays today), is rejected and leaves
        // the label unchanged.
        Date now = Calendar.getInstance().getTime(); // Get the current time
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        Date selectedTime = calendar.getTime();
        // Only accept a selected time that is not earlier than the current time
        if (!selectedTime.before(now)) {
            SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.US);
            String dateStr = formatTime.format(calendar.getTime());
            ((TextView) findViewById(R.id.text_selectedTime)).setText(dateStr);
        }

    }
    /**
     * Returns RESULT_OK without the chosen time; the caller only learns that the user confirmed.
     */
    public final View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }
    };

    /**
     * Returns RESULT_CANCELED and closes the activity.
     */
    public final View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    };
}
