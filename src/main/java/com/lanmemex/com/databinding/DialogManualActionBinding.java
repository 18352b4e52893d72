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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding whose root is a ScrollView. Unlike CicDialogBinding, it has image buttons only for start
 * date, start time and end date, with no end-time button.
 */
public final class DialogManualActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final EditText editEndDate;

  @NonNull
  public final EditText editEndTime;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final EditText editRemarkEnd;

  @NonNull
  public final EditText editStartDate;

  @NonNull
  public final EditText editStartTime;

  @NonNull
  public final EditText editTime;

  @NonNull
  public final ImageButton imageBtnEndDate;

  @NonNull
  public final ImageButton imageBtnStartDate;

  @NonNull
  public final ImageButton imageBtnStartTime;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the only selection control in the dialog. It is a plain Spinner, so its adapter and
   * listener are set by the caller.
   */
  @NonNull
  public final Spinner spinnerEquipSelector;

  @NonNull
  public final TextView textDateLabel;

  @NonNull
  public final TextView textLabelEndDate;

  @NonNull
  public final TextView textLabelEndTime;

  @NonNull
  public final TextView textLabelStartDate;

  @NonNull
  public final TextView textLabelStartTime;

  @NonNull
  public final TextView textTitle;

  /**
   * There are seven EditText and six TextView parameters in a row. Swapping two of the same type
   * compiles silently and binds the wrong view, so arguments must follow this exact order.
   */
  public DialogManualActionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm,
      @NonNull EditText editEndDate, @NonNull EditText editEndTime, @NonNull EditText editRemark,
      @NonNull EditText editRemarkEnd, @NonNull EditText editStartDate,
      @NonNull EditText editStartTime, @NonNull EditText editTime,
      @NonNull ImageButton imageBtnEndDate, @NonNull ImageButton imageBtnStartDate,
      @NonNull ImageButton imageBtnStartTime, @NonNull ProgressBar progress,
      @NonNull Spinner spinnerEquipSelector, @NonNull TextView textDateLabel,
      @NonNull TextView textLabelEndDate, @NonNull TextView textLabelEndTime,
      @NonNull TextView textLabelStartDate, @NonNull TextView textLabelStartTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editEndDate = editEndDate;
    this.editEndTime = editEndTime;
    this.editRemark = editRemark;
    this.editRemarkEnd = editRemarkEnd;
    this.editStartDate = editStartDate;
    this.editStartTime = editStartTime;
    this.editTime = editTime;
    this.imageBtnEndDate = imageBtnEndDate;
    this.imageBtnStartDate = imageBtnStartDate;
    this.imageBtnStartTime = imageBtnStartTime;
    this.progress = progress;
    this.spinnerEquipSelector = spinnerEquipSelector;
    this.textDateLabel = textDateLabel;
    this.textLabelEndDate = textLabelEndDate;
    this.textLabelEndTime = textLabelEndTime;
    this.textLabelStartDate = textLabelStartDate;
    this.textLabelStartTime = textLabelStartTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manual_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualActionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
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

      id = R.id.edit_end_date;
      EditText editEndDate = DrawableUtils.findChildViewById(rootView, id);
      if (editEndDate == null) {
        break missingId;
      }

      id = R.id.edit_end_time;
      EditText editEndTime = DrawableUtils.findChildViewById(rootView, id);
      if (editEndTime == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = DrawableUtils.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.edit_remark_end;
      EditText editRemarkEnd = DrawableUtils.findChildViewById(rootView, id);
      if (editRemarkEnd == null) {
        break missingId;
      }

      id = R.id.edit_start_date;
      EditText editStartDate = DrawableUtils.findChildViewById(rootView, id);
      if (editStartDate == null) {
        break missingId;
      }

      id = R.id.edit_start_time;
      EditText editStartTime = DrawableUtils.findChildViewById(rootView, id);
      if (editStartTime == null) {
        break missingId;
      }

      id = R.id.editTime;
      EditText editTime = DrawableUtils.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.image_btn_end_date;
      ImageButton imageBtnEndDate = DrawableUtils.findChildViewById(rootView, id);
      if (imageBtnEndDate == null) {
        break missingId;
      }

      id = R.id.image_btn_start_date;
      ImageButton imageBtnStartDate = DrawableUtils.findChildViewById(rootView, id);
      if (imageBtnStartDate == null) {
        break missingId;
      }

      id = R.id.image_btn_start_time;
      ImageButton imageBtnStartTime = DrawableUtils.findChildViewById(rootView, id);
      if (imageBtnStartTime == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = DrawableUtils.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner_equipSelector;
      Spinner spinnerEquipSelector = DrawableUtils.findChildViewById(rootView, id);
      if (spinnerEquipSelector == null) {
        break missingId;
      }

      id = R.id.text_date_label;
      TextView textDateLabel = DrawableUtils.findChildViewById(rootView, id);
      if (textDateLabel == null) {
        break missingId;
      }

      id = R.id.text_label_end_date;
      TextView textLabelEndDate = DrawableUtils.findChildViewById(rootView, id);
      if (textLabelEndDate == null) {
        break missingId;
      }

      id = R.id.text_label_end_time;
      TextView textLabelEndTime = DrawableUtils.findChildViewById(rootView, id);
      if (textLabelEndTime == null) {
        break missingId;
      }

      id = R.id.text_label_start_date;
      TextView textLabelStartDate = DrawableUtils.findChildViewById(rootView, id);
      if (textLabelStartDate == null) {
        break missingId;
      }

      id = R.id.text_label_start_time;
      TextView textLabelStartTime = DrawableUtils.findChildViewById(rootView, id);
      if (textLabelStartTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = DrawableUtils.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogManualActionBinding((ScrollView) rootView, buttonCancel, buttonConfirm, editEndDate, editEndTime, editRemark, editRemarkEnd, editStartDate, editStartTime, editTime, imageBtnEndDate, imageBtnStartDate, imageBtnStartTime, progress, spinnerEquipSelector, textDateLabel, textLabelEndDate, textLabelEndTime, textLabelStartDate, textLabelStartTime, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
