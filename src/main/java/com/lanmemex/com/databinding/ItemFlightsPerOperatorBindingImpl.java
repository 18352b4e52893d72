/*
 * Fills a row of the item_flights_per_operator layout from a FlightOperatorObj using dirty bits.
 * setFlightData or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the bits, reads the record's times, picks for each value either a
 * formatted time or a placeholder, and writes six texts. bindRoot builds the instance from an
 * inflated root: mapBindings resolves views by tag or by the ids in sViewsWithIds, and the first
 * pass is scheduled before it returns.
 */
package com.lanmemex.com.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;


import coil3.util.MimeTypeMap;

import com.lanmemex.com.R;
import com.lanmemex.com.customObjects.FlightOperatorObj;
import com.lanmemex.com.util.MathUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ItemFlightsPerOperatorBindingImpl extends ItemFlightsPerOperatorBinding {

  /**
   * Maps view ids to binding indexes for views that carry no binding tag, and mapBindings places
   * each such view at its index. Indexes 1 to 6 do not appear here; those are the tagged text
   * views that executeBindings writes.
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
   * 0x1 marks a new record and 0x2 a full rebind. executeBindings adds 0x4 or 0x8 for non-empty or
   * empty STD and 0x400 or 0x800 for STA. For equipStd it adds 0x10, 0x40 and 0x100 when
   * non-empty, or 0x20, 0x80 and 0x200 when empty. Guarded by this.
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
    // Any set bit, including the first-bind 0x2 alone, counts as pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered for this layout, so there is no change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock. A setFlightData arriving during this pass sets
      // fresh bits and is handled by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass works on one record even if the field is replaced meanwhile.
    FlightOperatorObj flightData = mFlightData;
    String flightDataSTA = null;
    String flightDataEquipStd = null;
    String flightDataSTD = null;
    String employeeIdText = null;
    boolean staEmpty = false;
    boolean equipStdEmpty = false;
    boolean stdEmpty = false;

    // Only 0x1 or 0x2 starts a pass; every later bit is derived inside this block.
    if ((dirtyFlags & 0x3L) != 0) {
        // Stays 0 when flightData is null, so the employee text then reads 0.
        int employeeId = 0;
        if (flightData != null) {
            // read flightData.sTA
            flightDataSTA = flightData.getSTA();
            // read flightData.equipStd
            flightDataEquipStd = flightData.getEquipStd();
            // read flightData.employee_id
            employeeId = flightData.getEmployee_id();
            // read flightData.sTD
            flightDataSTD = flightData.getSTD();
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
            // An empty STA sets only the placeholder bit, so no time is formatted for it.
            dirtyFlags |= 0x800L;
        } else {
            dirtyFlags |= 0x400L;
        }
        // For a non-empty equipStd, 0x150 requests the End time (0x100), the duration (0x40) and
        // the Start time (0x10). An empty one sets only placeholder bits, so none of the three is
        // computed.
        dirtyFlags |= equipStdEmpty ? 0x2A0L : 0x150L;
        if (stdEmpty) {
            dirtyFlags |= 0x8L;
        } else {
            dirtyFlags |= 0x4L;
        }
    }

    // Formatted only for a non-empty equipStd; otherwise it stays null and is replaced by --
    // below.
    String equipStdTime = (dirtyFlags & 0x100L) != 0
        ? MathUtils.dateToTime(flightDataEquipStd) : null;
    String equipStaTime = null;
    String durationText = null;
    // equipSta is read only when the Start time or the duration is needed, and both depend on
    // equipStd being non-empty.
    if ((dirtyFlags & 0x50L) != 0) {
        String flightDataEquipSta = null;
        if (flightData != null) {
            // read flightData.equipSta
            flightDataEquipSta = flightData.getEquipSta();
        }
        if ((dirtyFlags & 0x10L) != 0) {
            equipStaTime = MathUtils.dateToTime(flightDataEquipSta);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // minutes between equipment start and end
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            // Both values must match the pattern with its literal T; the format is built anew on
            // each pass.
            try {
                Date start = format.parse(flightDataEquipSta);
                Date end = format.parse(flightDataEquipStd);
                // Long division by 60000 truncates. A difference of 2,730,000 ms gives 45, and an
                // end before the start gives a negative count.
                durationText = "" + ((end != null ? end.getTime() : 0L)
                    - (start != null ? start.getTime() : 0L)) / 60000L;
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
                // A value that does not match the pattern, or a null equipSta, shows as a single
                // dash, distinct from the -- used for empty values.
                durationText = "-";
            }
        }
    }
    // Formatted only when STA is non-empty (0x400).
    String staTime = (dirtyFlags & 0x400L) != 0
        ? MathUtils.dateToTime(flightDataSTA) : null;
    // Formatted only when STD is non-empty (0x4).
    String stdTime = (dirtyFlags & 0x4L) != 0
        ? MathUtils.dateToTime(flightDataSTD) : null;

    String stdText;
    String startText;
    String endText;
    if ((dirtyFlags & 0x3L) != 0) {
        // For example, an empty STD shows --; otherwise the formatted stdTime is shown.
        stdText = stdEmpty ? "--" : stdTime;
        // Start, End and Duration all depend on equipStd: an empty equipStd shows -- in all three,
        // whatever equipSta holds.
        startText = equipStdEmpty ? "--" : equipStaTime;
        if (equipStdEmpty) {
            durationText = "--";
        }
        endText = equipStdEmpty ? "--" : equipStdTime;
        if (staEmpty) {
            staTime = "--";
        }
    } else {
        // Without 0x1 or 0x2 nothing is written below, so these nulls never reach the views.
        durationText = null;
        stdText = null;
        staTime = null;
        startText = null;
        endText = null;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null record this writes 0 for the employee and -- in the five time fields. Views
        // not listed here are not touched by this pass.
        MimeTypeMap.setText(this.textEmpIdValue, employeeIdText);
        MimeTypeMap.setText(this.textSTAValue, staTime);
        MimeTypeMap.setText(this.textStartValue, startText);
        MimeTypeMap.setText(this.textValueDuration, durationText);
        MimeTypeMap.setText(this.textValueEnd, endText);
        MimeTypeMap.setText(this.textValueSTD, stdText);
    }
  }

  @Override
  public void setFlightData(FlightOperatorObj flightData) {
    // Stored before the bit is set, so the pass triggered by the rebind request reads this record.
    this.mFlightData = flightData;
    // 0x1 is the record's bit: the next executeBindings rewrites every bound text.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it at once, so several sets
    // before that pass bind only the last record.
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    // Back to the first-bind flags, so the next executeBindings rewrites every bound view.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /** No variable ids are generated for this layout: its variable is set through its setter. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Builds the binding of an inflated item_flights_per_operator root (tag already checked by the
   * mapper): collects the views by binding index, clears their plain tags and schedules the first
   * bind.
   */
  public static ItemFlightsPerOperatorBindingImpl bindRoot(View view) {
    // Collect the bound views of the layout by their binding index
    // 32 slots cover binding indexes 0 to 31. Index 31 is the highest one read below.
    Object[] bindings = mapBindings(null, view, 32, null, sViewsWithIds);
    // Each cast must match the layout's view class at that index; moving a view to another index
    // or class makes these casts fail.
    ImageView image16 = (ImageView) bindings[16];
    Guideline guideline26 = (Guideline) bindings[26];
    Guideline guideline27 = (Guideline) bindings[27];
    Guideline guideline28 = (Guideline) bindings[28];
    Barrier barrier30 = (Barrier) bindings[30];
    TextView text1 = (TextView) bindings[1];
    TextView text22 = (TextView) bindings[22];
    TextView text15 = (TextView) bindings[15];
    TextView text19 = (TextView) bindings[19];
    TextView text25 = (TextView) bindings[25];
    TextView text24 = (TextView) bindings[24];
    TextView text8 = (TextView) bindings[8];
    TextView text18 = (TextView) bindings[18];
    TextView text12 = (TextView) bindings[12];
    TextView text10 = (TextView) bindings[10];
    TextView text21 = (TextView) bindings[21];
    TextView text14 = (TextView) bindings[14];
    TextView text17 = (TextView) bindings[17];
    TextView text23 = (TextView) bindings[23];
    TextView text2 = (TextView) bindings[2];
    TextView text4 = (TextView) bindings[4];
    TextView text20 = (TextView) bindings[20];
    TextView text6 = (TextView) bindings[6];
    TextView text7 = (TextView) bindings[7];
    TextView text5 = (TextView) bindings[5];
    TextView text9 = (TextView) bindings[9];
    TextView text13 = (TextView) bindings[13];
    TextView text3 = (TextView) bindings[3];
    TextView text11 = (TextView) bindings[11];
    View view29 = (View) bindings[29];
    View view31 = (View) bindings[31];
    // The argument order maps index 1 to textEmpIdValue, 2 to textSTAValue, 3 to textValueSTD, 4
    // to textStartValue, 5 to textValueEnd and 6 to textValueDuration. The labels, guidelines,
    // barrier and several other resolved views are not kept.
    ItemFlightsPerOperatorBindingImpl binding = new ItemFlightsPerOperatorBindingImpl(view, image16, text1,
            text22, text15, text2, text4, text20, text6, text5, text9, text13, text3, text11, view29,
            view31);
    // Set while the views are prepared; it is replaced by 2 below before the rebind request.
    binding.mDirtyFlags = -1L;
    ((CardView) bindings[0]).setTag(null);
    // Clears the binding tags by which mapBindings found indexes 1 to 6, so these views carry no
    // leftover tag.
    binding.textEmpIdValue.setTag(null);
    binding.textSTAValue.setTag(null);
    binding.textStartValue.setTag(null);
    binding.textValueDuration.setTag(null);
    binding.textValueEnd.setTag(null);
    binding.textValueSTD.setTag(null);
    // Stored under the dataBinding id on the root, where the data binding library looks up an
    // existing binding for a view.
    view.setTag(com.lanmemex.com.R.id.dataBinding, binding);
    synchronized (binding) {
      // 0x2 alone makes the first pass write all six texts, even before setFlightData, so the row
      // first shows 0 and placeholders.
      binding.mDirtyFlags = 2L;
    }
    // Schedules that first pass instead of running it, so a record set right after this call is
    // picked up by the same pass.
    binding.requestRebind();
    return binding;
  }
}
