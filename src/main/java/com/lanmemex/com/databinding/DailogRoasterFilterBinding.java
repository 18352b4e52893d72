package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the dailog_roaster_filter layout (shift roster filter: dates, department, shift, designation). */
public final class DailogRoasterFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText fromDate;
    @NonNull
    public final EditText toDate;
    @NonNull
    public final AutoCompleteTextView depSpinner;
    @NonNull
    public final AutoCompleteTextView shiftSpinner;
    @NonNull
    public final AutoCompleteTextView desgSpinner;
    @NonNull
    public final MaterialButton resetFilterBtn;
    @NonNull
    public final MaterialButton applyFilterBtn;

    private DailogRoasterFilterBinding(LinearLayout rootView, EditText fromDate, EditText toDate, AutoCompleteTextView depSpinner, AutoCompleteTextView shiftSpinner, AutoCompleteTextView desgSpinner, MaterialButton resetFilterBtn, MaterialButton applyFilterBtn) {
        this.rootView = rootView;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.depSpinner = depSpinner;
        this.shiftSpinner = shiftSpinner;
        this.desgSpinner = desgSpinner;
        this.resetFilterBtn = resetFilterBtn;
        this.applyFilterBtn = applyFilterBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogRoasterFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dailog_roaster_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogRoasterFilterBinding bind(@NonNull View rootView) {
        return new DailogRoasterFilterBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.from_date),
                ViewBindings.findChildViewById(rootView, R.id.to_date),
                ViewBindings.findChildViewById(rootView, R.id.dep_spinner),
                ViewBindings.findChildViewById(rootView, R.id.shift_spinner),
                ViewBindings.findChildViewById(rootView, R.id.desg_spinner),
                ViewBindings.findChildViewById(rootView, R.id.reset_filter_btn),
                ViewBindings.findChildViewById(rootView, R.id.apply_filter_btn));
    }
}
