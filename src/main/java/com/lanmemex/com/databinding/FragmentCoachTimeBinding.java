package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Coach times: time picker, pax count and the list of coaches.
 */
public final class FragmentCoachTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final EditText etPaxFirst;

  @NonNull
  public final TextView tvDummy;

  @NonNull
  public final RecyclerView rvNoCoachTime;

  @NonNull
  public final MaterialButton btnSave;

  public FragmentCoachTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TimePicker timePicker, @NonNull EditText etPaxFirst, @NonNull TextView tvDummy, @NonNull RecyclerView rvNoCoachTime, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.timePicker = timePicker;
    this.etPaxFirst = etPaxFirst;
    this.tvDummy = tvDummy;
    this.rvNoCoachTime = rvNoCoachTime;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coach_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachTimeBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.etPaxFirst;
      EditText etPaxFirst = ViewBindings.findChildViewById(rootView, id);
      if (etPaxFirst == null) {
        break missingId;
      }

      id = R.id.tvDummy;
      TextView tvDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvDummy == null) {
        break missingId;
      }

      id = R.id.rvNoCoachTime;
      RecyclerView rvNoCoachTime = ViewBindings.findChildViewById(rootView, id);
      if (rvNoCoachTime == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new FragmentCoachTimeBinding((ConstraintLayout) rootView, btnClose, timePicker, etPaxFirst, tvDummy, rvNoCoachTime, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
