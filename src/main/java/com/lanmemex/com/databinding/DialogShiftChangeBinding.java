package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Change the shift of an employee.
 */
public final class DialogShiftChangeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView shiftChangeTitle;

  @NonNull
  public final TextView empName;

  @NonNull
  public final TextView prevShift;

  @NonNull
  public final AutoCompleteTextView selectShiftSpinner;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  public DialogShiftChangeBinding(@NonNull CardView rootView, @NonNull TextView shiftChangeTitle, @NonNull TextView empName, @NonNull TextView prevShift, @NonNull AutoCompleteTextView selectShiftSpinner, @NonNull EditText editReason, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm) {
    this.rootView = rootView;
    this.shiftChangeTitle = shiftChangeTitle;
    this.empName = empName;
    this.prevShift = prevShift;
    this.selectShiftSpinner = selectShiftSpinner;
    this.editReason = editReason;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiftChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShiftChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shift_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShiftChangeBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.shiftChangeTitle;
      TextView shiftChangeTitle = DrawableUtils.findChildViewById(rootView, id);
      if (shiftChangeTitle == null) {
        break missingId;
      }

      id = R.id.empName;
      TextView empName = DrawableUtils.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.prevShift;
      TextView prevShift = DrawableUtils.findChildViewById(rootView, id);
      if (prevShift == null) {
        break missingId;
      }

      id = R.id.selectShiftSpinner;
      AutoCompleteTextView selectShiftSpinner = DrawableUtils.findChildViewById(rootView, id);
      if (selectShiftSpinner == null) {
        break missingId;
      }

      id = R.id.editReason;
      EditText editReason = DrawableUtils.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = DrawableUtils.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = DrawableUtils.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      return new DialogShiftChangeBinding((CardView) rootView, shiftChangeTitle, empName, prevShift, selectShiftSpinner, editReason, buttonCancel, buttonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
