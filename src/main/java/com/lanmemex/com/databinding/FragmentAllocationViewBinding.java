package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the fragment_allocation_view layout (one page of allocated resources). */
public final class FragmentAllocationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView noData;
    @NonNull
    public final RecyclerView recyclerAllocationSplit;

    private FragmentAllocationViewBinding(LinearLayout rootView, TextView noData, RecyclerView recyclerAllocationSplit) {
        this.rootView = rootView;
        this.noData = noData;
        this.recyclerAllocationSplit = recyclerAllocationSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllocationViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_allocation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllocationViewBinding bind(@NonNull View rootView) {
        return new FragmentAllocationViewBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.no_data),
                ViewBindings.findChildViewById(rootView, R.id.recycler_allocationSplit));
    }
}
