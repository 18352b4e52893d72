/*
 * Binds item_equipment_layout: a LinearLayout root with an EditText, equipmentArrival, and a
 * TextView, equipmentType. inflate creates and optionally attaches the tree. bind then checks both
 * children, equipmentArrival first, and either returns the binding or throws a
 * NullPointerException with the absent id's name.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ItemEquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the add below is optional; it requires a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.item_equipment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentLayoutBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.equipmentArrival;
      // Must be an EditText or a subclass; a plain TextView with this id fails the implied cast.
      EditText equipmentArrival = ViewBindings.findChildViewById(rootView, id);
      if (equipmentArrival == null) {
        break missingId;
      }

      id = R.id.equipmentType;
      // Any TextView, EditText included, satisfies this lookup.
      TextView equipmentType = ViewBindings.findChildViewById(rootView, id);
      if (equipmentType == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemEquipmentLayoutBinding((LinearLayout) rootView, equipmentArrival, equipmentType);
    }
    // If both children are absent, only equipmentArrival is named, since the first failure ends
    // the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
