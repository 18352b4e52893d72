package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a CardView popup with add, cancel and close controls, a remarks list with a progress bar,
 * an input field and a save button. Fields are final and set once.
 */
public final class RemarksPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton addRemarks;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike RemarksListItemBinding.remarksEditText, this field is an EditText, so the two
   * same-named fields have different types.
   */
  @NonNull
  public final EditText remarksEditText;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * addRemarks and save are both MaterialButton, and view and view1 are both View; swapping either
   * pair compiles silently.
   */
  public RemarksPopupBinding(@NonNull CardView rootView, @NonNull MaterialButton addRemarks,
      @NonNull TextView cancel, @NonNull ImageView closeButton, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull EditText remarksEditText,
      @NonNull MaterialButton save, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.addRemarks = addRemarks;
    this.cancel = cancel;
    this.closeButton = closeButton;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.remarksEditText = remarksEditText;
    this.save = save;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
