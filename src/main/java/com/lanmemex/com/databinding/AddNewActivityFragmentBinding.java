package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * selectActivity is an AutoCompleteTextView, read through its text. selectEquipment is a Spinner,
 * read through its selected item. The two choices are therefore read in different ways.
 */
public final class AddNewActivityFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView closeImageButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveActivityButton;

  @NonNull
  public final AutoCompleteTextView selectActivity;

  @NonNull
  public final Spinner selectEquipment;

  @NonNull
  public final View view;

  /**
   * cancel is a TextView and saveActivityButton a MaterialButton. The constructor only stores them
   * and sets no listeners.
   */
  public AddNewActivityFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox checkbox, @NonNull ImageView closeImageButton,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton saveActivityButton,
      @NonNull AutoCompleteTextView selectActivity, @NonNull Spinner selectEquipment,
      @NonNull View view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.closeImageButton = closeImageButton;
    this.progressBar = progressBar;
    this.saveActivityButton = saveActivityButton;
    this.selectActivity = selectActivity;
    this.selectEquipment = selectEquipment;
    this.view = view;
  }

  /**
   * The root is the outer RelativeLayout passed first.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
