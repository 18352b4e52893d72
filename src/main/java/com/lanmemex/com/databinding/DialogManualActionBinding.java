/*
 * Binds a dialog layout with a ScrollView root to twenty child views: seven EditTexts, three
 * ImageButtons, a Spinner, a ProgressBar, six TextViews and two MaterialButtons. inflate inflates
 * the layout with no parent and passes the root to bind. bind resolves each child by id and hands
 * the results straight to the constructor in parameter order. getRoot returns the same ScrollView.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanmemex.com.R;

/**
 * The field set is fixed by the constructor. Adding a view to this binding means adding a field, a
 * constructor parameter and a lookup in bind, all at the same position.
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
   * Stores the views exactly as given and does no lookups or checks, so bind alone decides which
   * view goes into which field.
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

  /** Inflates R.layout.dialog_manual_action (RhFormOperatorDialog). */
  @NonNull
  public static DialogManualActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no LayoutParams, and the view
    // is returned unattached.
    return bind(inflater.inflate(R.layout.dialog_manual_action, null, false));
  }

  @NonNull
  public static DialogManualActionBinding bind(@NonNull View rootView) {
    // The root must be a ScrollView or the cast throws. findChildViewById is generic, so each
    // result is cast to the constructor parameter at its position. The arguments must follow the
    // parameter order exactly. Swapping two lookups of different types throws ClassCastException,
    // and swapping two of the same type quietly binds the wrong view.
    return new DialogManualActionBinding((ScrollView) rootView,
        ViewBindings.findChildViewById(rootView, R.id.button_cancel),
        ViewBindings.findChildViewById(rootView, R.id.button_confirm),
        ViewBindings.findChildViewById(rootView, R.id.edit_end_date),
        ViewBindings.findChildViewById(rootView, R.id.edit_end_time),
        ViewBindings.findChildViewById(rootView, R.id.edit_remark),
        ViewBindings.findChildViewById(rootView, R.id.edit_remark_end),
        ViewBindings.findChildViewById(rootView, R.id.edit_start_date),
        ViewBindings.findChildViewById(rootView, R.id.edit_start_time),
        ViewBindings.findChildViewById(rootView, R.id.edit_time),
        ViewBindings.findChildViewById(rootView, R.id.image_btn_end_date),
        ViewBindings.findChildViewById(rootView, R.id.image_btn_start_date),
        ViewBindings.findChildViewById(rootView, R.id.image_btn_start_time),
        ViewBindings.findChildViewById(rootView, R.id.progress),
        ViewBindings.findChildViewById(rootView, R.id.spinner_equipSelector),
        ViewBindings.findChildViewById(rootView, R.id.text_date_label),
        ViewBindings.findChildViewById(rootView, R.id.text_label_end_date),
        ViewBindings.findChildViewById(rootView, R.id.text_label_end_time),
        ViewBindings.findChildViewById(rootView, R.id.text_label_start_date),
        ViewBindings.findChildViewById(rootView, R.id.text_label_start_time),
        ViewBindings.findChildViewById(rootView, R.id.text_title));
  }
}
