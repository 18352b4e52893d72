/*
 * Holds a cargo row's label and its kgs and bt edit fields, each looked up by id once at
 * construction. No listeners are registered here.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;

public final class RhCargoAdapter$CargoViewHolder extends RecyclerView.ViewHolder {

    public final AlertAdapter adapter;
    public final TextView textView;
    public final EditText etKgs, etBt;

    public RhCargoAdapter$CargoViewHolder(AlertAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;

        textView = itemView.findViewById(R.id.text_label);
        etKgs = itemView.findViewById(R.id.edit_kgs);
        etBt = itemView.findViewById(R.id.edit_bt);
    }
}
