package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lanmemex.com.R;

/**
 * Views of R.layout.dialog_create_issue (CreateIssueDialog): editRegno holds the title, editBay
 * the remarks, spinnerFlighttype the area, editTime the responsibility and imageBtnTime the photo.
 */
public final class DialogCreateIssueBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;
   @NonNull
   public final TextInputLayout editRegno;
   @NonNull
   public final TextInputLayout editBay;
   @NonNull
   public final TextInputLayout editDate;
   @NonNull
   public final Spinner spinnerFlighttype;
   @NonNull
   public final Spinner editTime;
   @NonNull
   public final ImageView imageBtnTime;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final MaterialButton buttonCancel;
   @NonNull
   public final MaterialButton buttonConfirm;

   private DialogCreateIssueBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout editRegno,
         @NonNull TextInputLayout editBay, @NonNull TextInputLayout editDate, @NonNull Spinner spinnerFlighttype,
         @NonNull Spinner editTime, @NonNull ImageView imageBtnTime, @NonNull ProgressBar progress,
         @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm) {
      this.rootView = rootView;
      this.editRegno = editRegno;
      this.editBay = editBay;
      this.editDate = editDate;
      this.spinnerFlighttype = spinnerFlighttype;
      this.editTime = editTime;
      this.imageBtnTime = imageBtnTime;
      this.progress = progress;
      this.buttonCancel = buttonCancel;
      this.buttonConfirm = buttonConfirm;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogCreateIssueBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_create_issue, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogCreateIssueBinding bind(@NonNull View rootView) {
      int[] ids = {R.id.edit_regno, R.id.edit_bay, R.id.edit_date, R.id.spinner_flighttype, R.id.edit_time,
            R.id.imageBtn_time, R.id.progress, R.id.button_cancel, R.id.button_confirm};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
         if (views[i] == null) {
            throw new NullPointerException("Missing required view with ID: "
                  + rootView.getResources().getResourceName(ids[i]));
         }
      }
      return new DialogCreateIssueBinding((ScrollView) rootView, (TextInputLayout) views[0],
            (TextInputLayout) views[1], (TextInputLayout) views[2], (Spinner) views[3], (Spinner) views[4],
            (ImageView) views[5], (ProgressBar) views[6], (MaterialButton) views[7], (MaterialButton) views[8]);
   }
}
