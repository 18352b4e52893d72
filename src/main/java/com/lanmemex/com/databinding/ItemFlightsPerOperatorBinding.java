/*
 * Declares the data-binding holder for a row that shows one FlightOperatorObj. It keeps the record
 * in mFlightData and exposes the row's image, text and divider views as final fields. The base
 * ViewDataBinding runs the binding cycle, and the concrete subclass implements setFlightData and
 * writes formatted values from the record into these views.
 */
package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmemex.com.customObjects.FlightOperatorObj;

public abstract class ItemFlightsPerOperatorBinding extends ViewDataBinding {
  /**
   * Public and assigned by the subclass's setFlightData outside its lock; it reads as null until a
   * record is set.
   */
  public FlightOperatorObj mFlightData;

  @NonNull
  public final ImageView flightsInfo;

  @NonNull
  public final TextView textEmpIdValue;

  @NonNull
  public final TextView textEquipNoValue;

  @NonNull
  public final TextView textFlightNoValue;

  @NonNull
  public final TextView textSTAValue;

  @NonNull
  public final TextView textStartValue;

  @NonNull
  public final TextView textValueBay;

  @NonNull
  public final TextView textValueDuration;

  @NonNull
  public final TextView textValueEnd;

  @NonNull
  public final TextView textValueMemberName;

  @NonNull
  public final TextView textValueOperation;

  @NonNull
  public final TextView textValueSTD;

  @NonNull
  public final TextView textValueTeam;

  @NonNull
  public final View viewDividerFirst;

  @NonNull
  public final View viewDividerSecond;

  /**
   * Receives views the subclass has already resolved, in this parameter order; nothing here checks
   * for null.
   */
  public ItemFlightsPerOperatorBinding(View root, ImageView flightsInfo, TextView textEmpIdValue,
      TextView textEquipNoValue, TextView textFlightNoValue, TextView textSTAValue,
      TextView textStartValue, TextView textValueBay, TextView textValueDuration,
      TextView textValueEnd, TextView textValueMemberName, TextView textValueOperation,
      TextView textValueSTD, TextView textValueTeam, View viewDividerFirst, View viewDividerSecond) {
    // Passes no binding component and 0 local observable fields, so the base class tracks no field
    // changes for this row.
    super((Object) null, root, 0);
    this.flightsInfo = flightsInfo;
    this.textEmpIdValue = textEmpIdValue;
    this.textEquipNoValue = textEquipNoValue;
    this.textFlightNoValue = textFlightNoValue;
    this.textSTAValue = textSTAValue;
    this.textStartValue = textStartValue;
    this.textValueBay = textValueBay;
    this.textValueDuration = textValueDuration;
    this.textValueEnd = textValueEnd;
    this.textValueMemberName = textValueMemberName;
    this.textValueOperation = textValueOperation;
    this.textValueSTD = textValueSTD;
    this.textValueTeam = textValueTeam;
    this.viewDividerFirst = viewDividerFirst;
    this.viewDividerSecond = viewDividerSecond;
  }

  /** The record the row shows. */
  public FlightOperatorObj getFlightData() {
    return mFlightData;
  }

  /** Sets the record the row shows and schedules the views' refresh. */
  public abstract void setFlightData(FlightOperatorObj flightData);
}
