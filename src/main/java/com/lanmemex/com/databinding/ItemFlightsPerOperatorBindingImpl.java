package com.lanmemex.com.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.ViewGroupUtils;

import coil3.util.MimeTypeMap;

import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.FlightOperatorObj;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ItemFlightsPerOperatorBindingImpl extends ItemFlightsPerOperatorBinding {

  /**
   * Views that have IDs but no bound values, each mapped to its slot (7 to 31) in the view array
   * the base class builds from the layout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_valueEmpId, 7);
    sViewsWithIds.put(R.id.text_label_operatorName, 8);
    sViewsWithIds.put(R.id.text_valueMemberName, 9);
    sViewsWithIds.put(R.id.text_label_type, 10);
    sViewsWithIds.put(R.id.text_valueTeam, 11);
    sViewsWithIds.put(R.id.text_label_teamOperation, 12);
    sViewsWithIds.put(R.id.text_valueOperation, 13);
    sViewsWithIds.put(R.id.text_lableFlightNo, 14);
    sViewsWithIds.put(R.id.text_flightNoValue, 15);
    sViewsWithIds.put(R.id.flightsInfo, 16);
    sViewsWithIds.put(R.id.text_lableSTA, 17);
    sViewsWithIds.put(R.id.text_label_STD, 18);
    sViewsWithIds.put(R.id.text_label_bay, 19);
    sViewsWithIds.put(R.id.text_valueBay, 20);
    sViewsWithIds.put(R.id.text_lableEquipNo, 21);
    sViewsWithIds.put(R.id.text_equipNoValue, 22);
    sViewsWithIds.put(R.id.text_lableStart, 23);
    sViewsWithIds.put(R.id.text_labelEnd, 24);
    sViewsWithIds.put(R.id.text_labelDuration, 25);
    sViewsWithIds.put(R.id.guidline1, 26);
    sViewsWithIds.put(R.id.guidline2, 27);
    sViewsWithIds.put(R.id.guidline3, 28);
    sViewsWithIds.put(R.id.view_dividerFirst, 29);
    sViewsWithIds.put(R.id.labelBarrier, 30);
    sViewsWithIds.put(R.id.view_dividerSecond, 31);
  }

  /**
   * Pending-change bits. 0x1 and 0x2 trigger a rebind, and 0x4 to 0x800 are set inside
   * executeBindings to choose which values get formatted. Read and written only under
   * synchronized(this).
   */
  public long mDirtyFlags;

  public ItemFlightsPerOperatorBindingImpl(View root, ImageView flightsInfo,
      TextView textEmpIdValue, TextView textEquipNoValue, TextView textFlightNoValue,
      TextView textSTAValue, TextView textStartValue, TextView textValueBay,
      TextView textValueDuration, TextView textValueEnd, TextView textValueMemberName,
      TextView textValueOperation, TextView textValueSTD, TextView textValueTeam,
      View viewDividerFirst, View viewDividerSecond) {
    super(root, flightsInfo, textEmpIdValue, textEquipNoValue, textFlightNoValue, textSTAValue,
        textStartValue, textValueBay, textValueDuration, textValueEnd, textValueMemberName,
        textValueOperation, textValueSTD, textValueTeam, viewDividerFirst, viewDividerSecond);
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock is held only to read mDirtyFlags; true means executeBindings still has work to do.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observable fields are tracked, so a field change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change made during binding sets the bits again and
    // is picked up on the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FlightOperatorObj flightData = mFlightData;
    String flightDataSTA = null;
    String flightDataEquipStd = null;
    String flightDataSTD = null;
    String employeeIdText = null;
    boolean staEmpty = false;
    boolean equipStdEmpty = false;
    boolean stdEmpty = false;

    // With flightData null every string stays null, so the row shows employee id "0" and "--" for
    // every time.
    if ((dirtyFlags & 0x3L) != 0) {
        int employeeId = 0;
        if (flightData != null) {
            // read flightData.sTA
            flightDataSTA = flightData.sTA;
            // read flightData.equipStd
            flightDataEquipStd = flightData.equipStd;
            // read flightData.employee_id
            employeeId = flightData.employee_id;
            // read flightData.sTD
            flightDataSTD = flightData.sTD;
        }
        // read TextUtils.isEmpty(flightData.sTA)
        staEmpty = TextUtils.isEmpty(flightDataSTA);
        // read TextUtils.isEmpty(flightData.equipStd)
        equipStdEmpty = TextUtils.isEmpty(flightDataEquipStd);
        // read String.valueOf(flightData.employee_id)
        employeeIdText = String.valueOf(employeeId);
        // read TextUtils.isEmpty(flightData.sTD)
        stdEmpty = TextUtils.isEmpty(flightDataSTD);

        // mark which formatted values are needed below
        if (staEmpty) {
            dirtyFlags |= 0x800L;
        } else {
            dirtyFlags |= 0x400L;
        }
        // A non-empty equipStd sets 0x100 (end time), 0x40 (duration) and 0x10 (start time); 0x2A0
        // sets none of them, so no formatting runs for the empty case.
        dirtyFlags |= equipStdEmpty ? 0x2A0L : 0x150L;
        if (stdEmpty) {
            dirtyFlags |= 0x8L;
        } else {
            dirtyFlags |= 0x4L;
        }
    }

    String equipStdTime = (dirtyFlags & 0x100L) != 0
        ? ViewGroupUtils.formatDateStringToTimeString(flightDataEquipStd) : null;
    String equipStaTime = null;
    String durationText = null;
    if ((dirtyFlags & 0x50L) != 0) {
        String flightDataEquipSta = null;
        if (flightData != null) {
            // read flightData.equipSta
            flightDataEquipSta = flightData.equipSta;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            equipStaTime = ViewGroupUtils.formatDateStringToTimeString(flightDataEquipSta);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // minutes between equipment start and end
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            try {
                Date start = format.parse(flightDataEquipSta);
                Date end = format.parse(flightDataEquipStd);
                durationText = "" + ((end != null ? end.getTime() : 0L)
                    - (start != null ? start.getTime() : 0L)) / 60000L % 60L;
            } catch (ParseException e) {
                e.printStackTrace();
                durationText = "-";
            }
        }
    }
    String staTime = (dirtyFlags & 0x400L) != 0
        ? ViewGroupUtils.formatDateStringToTimeString(flightDataSTA) : null;
    String stdTime = (dirtyFlags & 0x4L) != 0
        ? ViewGroupUtils.formatDateStringToTimeString(flightDataSTD) : null;

    String stdText;
    String startText;
    String endText;
    if ((dirtyFlags & 0x3L) != 0) {
        stdText = stdEmpty ? "--" : stdTime;
        // Start, end and duration all show "--" when equipStd is empty, whatever equipSta holds.
        startText = equipStdEmpty ? "--" : equipStaTime;
        if (equipStdEmpty) {
            durationText = "--";
        }
        endText = equipStdEmpty ? "--" : equipStdTime;
        if (staEmpty) {
            staTime = "--";
        }
    } else {
        // Nothing is written in this case, because the setText calls below share the same 0x3
        // guard.
        durationText = null;
        stdText = null;
        staTime = null;
        startText = null;
        endText = null;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        MimeTypeMap.setText(this.textEmpIdValue, employeeIdText);
        MimeTypeMap.setText(this.textSTAValue, staTime);
        MimeTypeMap.setText(this.textStartValue, startText);
        MimeTypeMap.setText(this.textValueDuration, durationText);
        MimeTypeMap.setText(this.textValueEnd, endText);
        MimeTypeMap.setText(this.textValueSTD, stdText);
    }
  }
}
