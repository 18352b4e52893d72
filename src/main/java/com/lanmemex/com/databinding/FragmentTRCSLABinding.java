package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.lanmemex.com.R;

/** Views of the fragment_t_r_c_s_l_a layout (TRC report: SLA checks and remarks). */
public final class FragmentTRCSLABinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvSla;
    @NonNull
    public final EditText etRemarks;
    @NonNull
    public final MaterialButton btnSave;

    private FragmentTRCSLABinding(LinearLayout rootView, RecyclerView rvSla, EditText etRemarks, MaterialButton btnSave) {
        this.rootView = rootView;
        this.rvSla = rvSla;
        this.etRemarks = etRemarks;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTRCSLABinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_t_r_c_s_l_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTRCSLABinding bind(@NonNull View rootView) {
        return new FragmentTRCSLABinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.rv_sla),
                ViewBindings.findChildViewById(rootView, R.id.et_remarks),
                ViewBindings.findChildViewById(rootView, R.id.btn_save));
    }
}
