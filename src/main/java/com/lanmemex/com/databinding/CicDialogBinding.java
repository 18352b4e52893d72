/*
 * Holds references to the child views of a dialog layout whose root is either a ConstraintLayout
 * or a CardView, so one type serves both shapes. inflate builds the ConstraintLayout version and
 * passes its root to bind, which finds each child by id and calls the ConstraintLayout
 * constructor. The CardView constructor takes views the caller has already found. Whichever
 * constructor runs fixes classId, and getRoot reads classId to cast the shared rootView back to
 * the matching container type.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanmemex.com.R;

/**
 * Each field is typed as the narrowest type that fits the arguments of both constructors. Callers
 * may need to cast a field before using methods specific to one widget.
 */
public final class CicDialogBinding implements ViewBinding {
  // Which constructor built this binding: 0 for the ConstraintLayout layout, 1 for the CardView layout.
  public final int classId;

  /**
   * Declared as View because the ConstraintLayout constructor passes a MaterialButton and the
   * CardView constructor passes an ImageView.
   */
  public final View buttonCancel;

  /**
   * A MaterialButton is a Button, and Button extends TextView, so TextView fits both the
   * MaterialButton and the plain TextView argument.
   */
  public final TextView buttonConfirm;

  /**
   * One constructor passes an EditText and the other an ImageView, so only View covers both.
   */
  public final View editEndDate;

  public final TextView editEndTime;

  public final TextView editStartDate;

  public final TextView editStartTime;

  /**
   * One constructor passes an ImageButton and the other a CardView, so the field is a View.
   */
  public final View imageBtnEndDate;

  /**
   * One constructor passes an ImageButton and the other a TextView, which share only View.
   */
  public final View imageBtnEndTime;

  public final View imageBtnStartDate;

  public final View imageBtnStartTime;

  /**
   * One constructor passes a ProgressBar and the other a plain View.
   */
  public final View progress;

  public final TextView textLabelEndDate;

  public final TextView textLabelEndTime;

  public final TextView textTitle;

  /**
   * Holds either a ConstraintLayout or a CardView, depending on which constructor ran; getRoot
   * uses classId to pick the cast.
   */
  public final ViewGroup rootView;

  public CicDialogBinding(@NonNull CardView rootView, @NonNull ImageView buttonCancel,
      @NonNull TextView textLabelEndDate, @NonNull TextView textLabelEndTime,
      @NonNull TextView textTitle, @NonNull TextView buttonConfirm, @NonNull ImageView editEndDate,
      @NonNull TextView editEndTime, @NonNull TextView editStartDate,
      @NonNull TextView editStartTime, @NonNull CardView imageBtnEndDate,
      @NonNull TextView imageBtnEndTime, @NonNull TextView imageBtnStartDate,
      @NonNull CardView imageBtnStartTime, @NonNull View progress) {
    // Setting 1 sends getRoot to the CardView branch.
    this.classId = 1;
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.textLabelEndDate = textLabelEndDate;
    this.textLabelEndTime = textLabelEndTime;
    this.textTitle = textTitle;
    this.buttonConfirm = buttonConfirm;
    this.editEndDate = editEndDate;
    this.editEndTime = editEndTime;
    this.editStartDate = editStartDate;
    this.editStartTime = editStartTime;
    this.imageBtnEndDate = imageBtnEndDate;
    this.imageBtnEndTime = imageBtnEndTime;
    this.imageBtnStartDate = imageBtnStartDate;
    this.imageBtnStartTime = imageBtnStartTime;
    this.progress = progress;
  }

  public CicDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonConfirm, @NonNull EditText editEndDate,
      @NonNull EditText editEndTime, @NonNull EditText editStartDate, @NonNull EditText editStartTime,
      @NonNull ImageButton imageBtnEndDate, @NonNull ImageButton imageBtnEndTime,
      @NonNull ImageButton imageBtnStartDate, @NonNull ImageButton imageBtnStartTime,
      @NonNull ProgressBar progress, @NonNull TextView textLabelEndDate,
      @NonNull TextView textLabelEndTime, @NonNull TextView textTitle) {
    // Setting 0 makes getRoot cast rootView to ConstraintLayout.
    this.classId = 0;
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editEndDate = editEndDate;
    this.editEndTime = editEndTime;
    this.editStartDate = editStartDate;
    this.editStartTime = editStartTime;
    this.imageBtnEndDate = imageBtnEndDate;
    this.imageBtnEndTime = imageBtnEndTime;
    this.imageBtnStartDate = imageBtnStartDate;
    this.imageBtnStartTime = imageBtnStartTime;
    this.progress = progress;
    this.textLabelEndDate = textLabelEndDate;
    this.textLabelEndTime = textLabelEndTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any classId other than 0 takes the CardView branch; the two constructors only ever set 0 or
    // 1.
    switch (classId) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }

  /** Inflates R.layout.cic_dialog, the ConstraintLayout layout (CicDialog). */
  @NonNull
  public static CicDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a given parent only supplies the root's
    // LayoutParams; addView does the attaching. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.cic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CicDialogBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so bind only accepts the ConstraintLayout layout. Each
    // child is found by id below the root and cast to the type this constructor expects. If the
    // layout uses a different widget for an id, the cast throws ClassCastException.
    return new CicDialogBinding((ConstraintLayout) rootView,
        (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_cancel),
        (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_confirm),
        (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_end_date),
        (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_end_time),
        (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_start_date),
        (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_start_time),
        (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_btn_end_date),
        (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_btn_end_time),
        (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_btn_start_date),
        (ImageButton) ViewBindings.findChildViewById(rootView, R.id.image_btn_start_time),
        (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress),
        (TextView) ViewBindings.findChildViewById(rootView, R.id.text_label_end_date),
        (TextView) ViewBindings.findChildViewById(rootView, R.id.text_label_end_time),
        (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title));
  }
}
