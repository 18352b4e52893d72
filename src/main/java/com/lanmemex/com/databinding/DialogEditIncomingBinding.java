package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Edit an incoming flight: type, registration, bay, date and time.
 */
public final class DialogEditIncomingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Spinner spinnerFlighttype;

  @NonNull
  public final EditText editRegno;

  @NonNull
  public final EditText editBay;

  @NonNull
  public final EditText editDate;

  @NonNull
  public final ImageButton imageBtnDate;

  @NonNull
  public final EditText editTime;

  @NonNull
  public final ImageButton imageBtnTime;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  public DialogEditIncomingBinding(@NonNull CardView rootView, @NonNull TextView textTitle, @NonNull Spinner spinnerFlighttype, @NonNull EditText editRegno, @NonNull EditText editBay, @NonNull EditText editDate, @NonNull ImageButton imageBtnDate, @NonNull EditText editTime, @NonNull ImageButton imageBtnTime, @NonNull ProgressBar progress, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.spinnerFlighttype = spinnerFlighttype;
    this.editRegno = editRegno;
    this.editBay = editBay;
    this.editDate = editDate;
    this.imageBtnDate = imageBtnDate;
    this.editTime = editTime;
    this.imageBtnTime = imageBtnTime;
    this.progress = progress;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditIncomingBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = DrawableUtils.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.spinnerFlighttype;
      Spinner spinnerFlighttype = DrawableUtils.findChildViewById(rootView, id);
      if (spinnerFlighttype == null) {
        break missingId;
      }

      id = R.id.editRegno;
      EditText editRegno = DrawableUtils.findChildViewById(rootView, id);
      if (editRegno == null) {
        break missingId;
      }

      id = R.id.editBay;
      EditText editBay = DrawableUtils.findChildViewById(rootView, id);
      if (editBay == null) {
        break missingId;
      }

      id = R.id.editDate;
      EditText editDate = DrawableUtils.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.imageBtnDate;
      ImageButton imageBtnDate = DrawableUtils.findChildViewById(rootView, id);
      if (imageBtnDate == null) {
        break missingId;
      }

      id = R.id.editTime;
      EditText editTime = DrawableUtils.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.imageBtnTime;
      ImageButton imageBtnTime = DrawableUtils.findChildViewById(rootView, id);
      if (imageBtnTime == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = DrawableUtils.findChildViewById(rootView, id);
      if (progress == null) {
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

      return new DialogEditIncomingBinding((CardView) rootView, textTitle, spinnerFlighttype, editRegno, editBay, editDate, imageBtnDate, editTime, imageBtnTime, progress, buttonCancel, buttonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
