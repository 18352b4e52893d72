package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Equipment row. equipmentArrival is an EditText and equipmentType a TextView. Both are stored as
 * given, without null checks.
 */
public final class ItemEquipmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText equipmentArrival;

  @NonNull
  public final TextView equipmentType;

  public ItemEquipmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText equipmentArrival, @NonNull TextView equipmentType) {
    this.rootView = rootView;
    this.equipmentArrival = equipmentArrival;
    this.equipmentType = equipmentType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
