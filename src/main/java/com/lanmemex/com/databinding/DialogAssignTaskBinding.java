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

/** Views of the dialog_assign_task layout (assign a smart alert to a role, with remarks). */
public final class DialogAssignTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText searchAssignees;
    @NonNull
    public final RecyclerView rvUsersList;
    @NonNull
    public final EditText enterRemarks;
    @NonNull
    public final MaterialButton cancelBtn;
    @NonNull
    public final MaterialButton assignBtn;

    private DialogAssignTaskBinding(LinearLayout rootView, EditText searchAssignees, RecyclerView rvUsersList, EditText enterRemarks, MaterialButton cancelBtn, MaterialButton assignBtn) {
        this.rootView = rootView;
        this.searchAssignees = searchAssignees;
        this.rvUsersList = rvUsersList;
        this.enterRemarks = enterRemarks;
        this.cancelBtn = cancelBtn;
        this.assignBtn = assignBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAssignTaskBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_assign_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAssignTaskBinding bind(@NonNull View rootView) {
        return new DialogAssignTaskBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.search_assignees),
                ViewBindings.findChildViewById(rootView, R.id.rv_users_list),
                ViewBindings.findChildViewById(rootView, R.id.enter_remarks),
                ViewBindings.findChildViewById(rootView, R.id.cancel_btn),
                ViewBindings.findChildViewById(rootView, R.id.assign_btn));
    }
}
