package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanmemex.com.R;

/** Views of R.layout.fragment_ramp_manual (the manual RH form, RampManual). */
public final class FragmentRampManualBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;

   @NonNull
   public final Button buttonAdditionalServices;

   @NonNull
   public final Button buttonLeft;

   @NonNull
   public final Button buttonRhFormPreview;

   @NonNull
   public final Button buttonRight;

   @NonNull
   public final RecyclerView cargoRV;

   @NonNull
   public final AutoCompleteTextView editDelayCode;

   @NonNull
   public final EditText editRemarks;

   @NonNull
   public final EditText editSelectedDelayCodes;

   @NonNull
   public final CheckBox engSign;

   @NonNull
   public final ImageView imageExport;

   @NonNull
   public final ImageView imageInit;

   @NonNull
   public final ImageView imageSign;

   @NonNull
   public final ImageView imageSubmit;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView textDelayReason;

   @NonNull
   public final Spinner textDutyMang;

   @NonNull
   public final TextView textExport;

   @NonNull
   public final TextView textInit;

   @NonNull
   public final Spinner textRampOfficer;

   @NonNull
   public final TextView textSign;

   @NonNull
   public final TextView textSubmit;

   @NonNull
   public final View timeLine;

   public FragmentRampManualBinding(@NonNull ScrollView rootView,
         @NonNull Button buttonLeft,
         @NonNull Button buttonRhFormPreview,
         @NonNull Button buttonRight,
         @NonNull RecyclerView cargoRV,
         @NonNull AutoCompleteTextView editDelayCode,
         @NonNull EditText editRemarks,
         @NonNull EditText editSelectedDelayCodes,
         @NonNull CheckBox engSign,
         @NonNull ImageView imageExport,
         @NonNull ImageView imageInit,
         @NonNull ImageView imageSign,
         @NonNull ImageView imageSubmit,
         @NonNull ProgressBar progressBar,
         @NonNull RecyclerView recyclerView,
         @NonNull TabLayout tabLayout,
         @NonNull TextView textDelayReason,
         @NonNull Spinner textDutyMang,
         @NonNull TextView textExport,
         @NonNull TextView textInit,
         @NonNull Spinner textRampOfficer,
         @NonNull TextView textSign,
         @NonNull TextView textSubmit,
         @NonNull View timeLine,
         @NonNull Button buttonAdditionalServices) {
      this.rootView = rootView;
      this.buttonAdditionalServices = buttonAdditionalServices;
      this.buttonLeft = buttonLeft;
      this.buttonRhFormPreview = buttonRhFormPreview;
      this.buttonRight = buttonRight;
      this.cargoRV = cargoRV;
      this.editDelayCode = editDelayCode;
      this.editRemarks = editRemarks;
      this.editSelectedDelayCodes = editSelectedDelayCodes;
      this.engSign = engSign;
      this.imageExport = imageExport;
      this.imageInit = imageInit;
      this.imageSign = imageSign;
      this.imageSubmit = imageSubmit;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.tabLayout = tabLayout;
      this.textDelayReason = textDelayReason;
      this.textDutyMang = textDutyMang;
      this.textExport = textExport;
      this.textInit = textInit;
      this.textRampOfficer = textRampOfficer;
      this.textSign = textSign;
      this.textSubmit = textSubmit;
      this.timeLine = timeLine;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentRampManualBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_ramp_manual, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /** Every view is required; a missing one throws with its resource name. */
   @NonNull
   public static FragmentRampManualBinding bind(@NonNull View rootView) {
      int[] ids = {
            R.id.button_left,
            R.id.button_rhFormPreview,
            R.id.button_right,
            R.id.cargoRV,
            R.id.edit_delay_code,
            R.id.edit_remarks,
            R.id.edit_selectedDelayCodes,
            R.id.eng_sign,
            R.id.image_export,
            R.id.image_init,
            R.id.image_sign,
            R.id.image_submit,
            R.id.progress_bar,
            R.id.recyclerView,
            R.id.tabLayout,
            R.id.text_delay_reason,
            R.id.text_duty_mang,
            R.id.text_export,
            R.id.text_init,
            R.id.text_ramp_officer,
            R.id.text_sign,
            R.id.text_submit,
            R.id.time_line,
            R.id.button_additionalServices
      };
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
         if (views[i] == null) {
            throw new NullPointerException("Missing required view with ID: "
                  + rootView.getResources().getResourceName(ids[i]));
         }
      }
      return new FragmentRampManualBinding((ScrollView) rootView,
            (Button) views[0],
            (Button) views[1],
            (Button) views[2],
            (RecyclerView) views[3],
            (AutoCompleteTextView) views[4],
            (EditText) views[5],
            (EditText) views[6],
            (CheckBox) views[7],
            (ImageView) views[8],
            (ImageView) views[9],
            (ImageView) views[10],
            (ImageView) views[11],
            (ProgressBar) views[12],
            (RecyclerView) views[13],
            (TabLayout) views[14],
            (TextView) views[15],
            (Spinner) views[16],
            (TextView) views[17],
            (TextView) views[18],
            (Spinner) views[19],
            (TextView) views[20],
            (TextView) views[21],
            (View) views[22],
            (Button) views[23]);
   }
}
