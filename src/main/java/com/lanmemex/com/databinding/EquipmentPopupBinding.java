package com.lanmemex.com.databinding;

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

/**
 * Binding whose root is a CardView. The two RadioGroups are separate fields, and the front/rear
 * buttons are stored individually.
 */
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

  /**
   * This is the TextInputLayout wrapper, not its text field. Entered text is read through its
   * inner EditText.
   */
  @NonNull
  public final TextInputLayout staffName;

  @NonNull
  public final View view;

  /**
   * frRadioGroup and radioGroupAlreadySelected share a type, so swapping them compiles without
   * error. Callers must keep this parameter order.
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

}
