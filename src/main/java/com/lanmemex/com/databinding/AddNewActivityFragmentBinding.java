/*
 * Binds the eight child views of add_new_activity_fragment under a RelativeLayout root: text and
 * image controls, a CheckBox, a ProgressBar, a MaterialButton, an AutoCompleteTextView and a
 * Spinner. inflate builds the tree and hands its root to bind. bind checks each id in alphabetical
 * order and throws NullPointerException naming the first one missing, so a returned binding has
 * all eight fields set. getRoot returns that same RelativeLayout.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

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

  /**
   * selectActivity is an AutoCompleteTextView, and its suggestions come only from an adapter the
   * caller sets.
   */
  @NonNull
  public final AutoCompleteTextView selectActivity;

  /**
   * selectEquipment is a Spinner, which shows no entries until the caller gives it an adapter.
   */
  @NonNull
  public final Spinner selectEquipment;

  /**
   * view is a plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View view;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching, when asked for, happens once via
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.add_new_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewActivityFragmentBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageView closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveActivityButton;
      MaterialButton saveActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (saveActivityButton == null) {
        break missingId;
      }

      id = R.id.selectActivity;
      // The generic lookup casts to AutoCompleteTextView at this assignment. A plain EditText or
      // TextView under this id throws ClassCastException before the null check.
      AutoCompleteTextView selectActivity = ViewBindings.findChildViewById(rootView, id);
      if (selectActivity == null) {
        break missingId;
      }

      id = R.id.selectEquipment;
      Spinner selectEquipment = ViewBindings.findChildViewById(rootView, id);
      if (selectEquipment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed, and the root cast is the last check.
      return new AddNewActivityFragmentBinding((RelativeLayout) rootView, cancel, checkbox, closeImageButton, progressBar, saveActivityButton, selectActivity, selectEquipment, view);
    }
    // For example, a layout without selectEquipment passes six checks and breaks at the seventh,
    // and the message ends with id/selectEquipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
