/*
 * Binds R.layout.fragment_ramp_automated, a ConstraintLayout root holding a ProgressBar and a
 * RecyclerView. Its single inflate method looks both views up and passes whatever
 * findChildViewById returns straight to the constructor, tagging the binding with classId 0;
 * getRoot returns rootView.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

public final class FragmentRampAutomatedBinding implements ViewBinding {
   // Selects the layout variant this binding was created for.
   public final int classId;

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView recyclerView;

   public FragmentRampAutomatedBinding(@NonNull ConstraintLayout rootView,
       @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, int classId) {
      this.classId = classId;
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Every classId gets the same rootView.
      switch (classId) {
         case 0:
            return rootView;
         default:
            return rootView;
      }
   }

   /** Inflates R.layout.fragment_ramp_automated (RampAutomated, classId 0). */
   @NonNull
   public static FragmentRampAutomatedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
      // Attaching is done by hand after inflation so the returned view is the layout's own
      // ConstraintLayout, which the cast below needs, and not parent; attachToParent true needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.fragment_ramp_automated, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The progress bar is found by R.id.progress_bar although the field is named progressBar.
      return new FragmentRampAutomatedBinding((ConstraintLayout) root,
            ViewBindings.findChildViewById(root, R.id.progress_bar),
            ViewBindings.findChildViewById(root, R.id.recyclerView), 0);
   }
}
