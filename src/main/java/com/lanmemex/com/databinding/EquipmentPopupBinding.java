/*
 * Binds a popup layout with a CardView root to ten child views: a TextView, two RadioGroups, two
 * RadioButtons, a ProgressBar, a MaterialButton, an AutoCompleteTextView, a TextInputLayout and a
 * plain View. Both inflate overloads end in bind, which looks up each child in a fixed order and
 * stops at the first missing one, throwing with its resource name. The binding is built only when
 * all ten are found.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class EquipmentPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RadioGroup frRadioGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radioGroupAlreadySelected;

  @NonNull
  public final RadioButton rbFront;

  @NonNull
  public final RadioButton rbRear;

  @NonNull
  public final MaterialButton saveEquipment;

  @NonNull
  public final AutoCompleteTextView selectEquipment;

  @NonNull
  public final TextInputLayout staffName;

  @NonNull
  public final View view;

  /**
   * Stores the views as given; bind has already confirmed that none of them is null.
   */
  public EquipmentPopupBinding(@NonNull CardView rootView, @NonNull TextView close,
      @NonNull RadioGroup frRadioGroup, @NonNull ProgressBar progress,
      @NonNull RadioGroup radioGroupAlreadySelected, @NonNull RadioButton rbFront,
      @NonNull RadioButton rbRear, @NonNull MaterialButton saveEquipment,
      @NonNull AutoCompleteTextView selectEquipment, @NonNull TextInputLayout staffName,
      @NonNull View view) {
    this.rootView = rootView;
    this.close = close;
    this.frRadioGroup = frRadioGroup;
    this.progress = progress;
    this.radioGroupAlreadySelected = radioGroupAlreadySelected;
    this.rbFront = rbFront;
    this.rbRear = rbRear;
    this.saveEquipment = saveEquipment;
    this.selectEquipment = selectEquipment;
    this.staffName = staffName;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the popup root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView below, so the binding
    // receives the same root either way.
    View root = inflater.inflate(R.layout.equipment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentPopupBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.close;
      // A view with this id but another type fails the generic assignment with ClassCastException;
      // it is not reported as missing.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      // break missingId leaves the block past the return, so control falls through to the throw at
      // the end.
      if (close == null) {
        break missingId;
      }

      id = R.id.frRadioGroup;
      RadioGroup frRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (frRadioGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioGroupAlreadySelected;
      RadioGroup radioGroupAlreadySelected = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAlreadySelected == null) {
        break missingId;
      }

      id = R.id.rbFront;
      RadioButton rbFront = ViewBindings.findChildViewById(rootView, id);
      if (rbFront == null) {
        break missingId;
      }

      id = R.id.rbRear;
      RadioButton rbRear = ViewBindings.findChildViewById(rootView, id);
      if (rbRear == null) {
        break missingId;
      }

      id = R.id.saveEquipment;
      MaterialButton saveEquipment = ViewBindings.findChildViewById(rootView, id);
      if (saveEquipment == null) {
        break missingId;
      }

      id = R.id.selectEquipment;
      AutoCompleteTextView selectEquipment = ViewBindings.findChildViewById(rootView, id);
      if (selectEquipment == null) {
        break missingId;
      }

      id = R.id.staffName;
      TextInputLayout staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      // Even the plain View must be present under its id; it is stored with no narrower type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView. The arguments follow the constructor's
      // parameter order, so any reordering must change both places together.
      return new EquipmentPopupBinding((CardView) rootView, close, frRadioGroup, progress, radioGroupAlreadySelected, rbFront, rbRear, saveEquipment, selectEquipment, staffName, view);
    }
    // If saveEquipment is missing, for example, the message is the fixed prefix followed by the
    // full resource name, whose entry part is saveEquipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
