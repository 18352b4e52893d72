package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Roster filter: department, shift, designation and a date range.
 */
public final class DailogRoasterFilterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AutoCompleteTextView depSpinner;

  @NonNull
  public final AutoCompleteTextView shiftSpinner;

  @NonNull
  public final AutoCompleteTextView desgSpinner;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final MaterialButton resetFilterBtn;

  @NonNull
  public final MaterialButton applyFilterBtn;

  public DailogRoasterFilterBinding(@NonNull CardView rootView, @NonNull AutoCompleteTextView depSpinner, @NonNull AutoCompleteTextView shiftSpinner, @NonNull AutoCompleteTextView desgSpinner, @NonNull TextView fromDate, @NonNull TextView toDate, @NonNull MaterialButton resetFilterBtn, @NonNull MaterialButton applyFilterBtn) {
    this.rootView = rootView;
    this.depSpinner = depSpinner;
    this.shiftSpinner = shiftSpinner;
    this.desgSpinner = desgSpinner;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.resetFilterBtn = resetFilterBtn;
    this.applyFilterBtn = applyFilterBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogRoasterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogRoasterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_roaster_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogRoasterFilterBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.depSpinner;
      AutoCompleteTextView depSpinner = DrawableUtils.findChildViewById(rootView, id);
      if (depSpinner == null) {
        break missingId;
      }

      id = R.id.shiftSpinner;
      AutoCompleteTextView shiftSpinner = DrawableUtils.findChildViewById(rootView, id);
      if (shiftSpinner == null) {
        break missingId;
      }

      id = R.id.desgSpinner;
      AutoCompleteTextView desgSpinner = DrawableUtils.findChildViewById(rootView, id);
      if (desgSpinner == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = DrawableUtils.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView toDate = DrawableUtils.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.resetFilterBtn;
      MaterialButton resetFilterBtn = DrawableUtils.findChildViewById(rootView, id);
      if (resetFilterBtn == null) {
        break missingId;
      }

      id = R.id.applyFilterBtn;
      MaterialButton applyFilterBtn = DrawableUtils.findChildViewById(rootView, id);
      if (applyFilterBtn == null) {
        break missingId;
      }

      return new DailogRoasterFilterBinding((CardView) rootView, depSpinner, shiftSpinner, desgSpinner, fromDate, toDate, resetFilterBtn, applyFilterBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
