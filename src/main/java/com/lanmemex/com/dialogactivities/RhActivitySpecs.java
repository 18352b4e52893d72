/*
 * Bottom sheet that shows an RH activity's name and specs, passed as the activity and specs string
 * arguments. onCreateView checks the layout for its required views and keeps them in an
 * EmojiProcessor binding. onViewCreated fills that binding, and onDestroyView drops it.
 */
package com.lanmemex.com.dialogactivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanmemex.com.helperClasses.EmojiProcessor;

import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RhActivitySpecs extends BottomSheetDialogFragment {

    public RhActivitySpecs() {
    }

    public EmojiProcessor binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rh_activity_specs, container, false);
        // id of the view being checked, reported if it is missing
        int missingId = R.id.text_activityName;
        // Views are checked in the order activity name, specs, specs label. missingId is advanced
        // before each check, so the exception names the first view absent; for example, a layout
        // without text_specs reports text_specs.
        TextView text_activityName = (TextView) ViewBindings.findChildViewById(view, R.id.text_activityName);
        if (text_activityName != null) {
            missingId = R.id.text_specs;
            TextView text_specs = (TextView) ViewBindings.findChildViewById(view, R.id.text_specs);
            if (text_specs != null) {
                missingId = R.id.text_specs_label;
                if (ViewBindings.findChildViewById(view, R.id.text_specs_label) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // Only the root, name and specs views are kept; the label view is checked but
                    // not stored.
                    binding = new EmojiProcessor(root, text_activityName, text_specs, 24);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle dataToDisplay = this.getArguments();

        // Both values must be Strings; a missing or non-String value closes the sheet instead of
        // showing partial text.
        if (dataToDisplay != null && dataToDisplay.get("specs") instanceof String && dataToDisplay.get("activity") instanceof String) {
            ((TextView) binding.mMetadataRepo).setText(dataToDisplay.getString("activity"));
            ((TextView) binding.mGlyphChecker).setText(dataToDisplay.getString("specs"));
        } else this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the destroyed views; the next onCreateView
        // builds a new one.
        binding = null;
    }

}
