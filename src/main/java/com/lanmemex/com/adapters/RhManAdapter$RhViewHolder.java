/*
 * Holds a row with a label and start and end EditText fields, and forwards a click on either field
 * to the adapter's differ, tagged "start" or "end". The call passes getAdapterPosition as the
 * first argument and getBindingAdapterPosition as the third.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.R;
import com.lanmemex.com.fragments.RampManual;

public final class RhManAdapter$RhViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * differ must be a RampManual, or the casts in onClick throw ClassCastException.
     */
    public final CicAdapter adapter;
    public final TextView text_label;
    public final EditText edit_start, edit_end;

    public RhManAdapter$RhViewHolder(CicAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;

        text_label = itemView.findViewById(R.id.text_label);
        edit_end = itemView.findViewById(R.id.edit_end);
        edit_start = itemView.findViewById(R.id.edit_start);

        edit_end.setOnClickListener(this);
        edit_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == edit_start) {
            ((RampManual) adapter.differ).onListItemClickListener(getAdapterPosition(), null, getBindingAdapterPosition(), "start", v);
        } else if (v == edit_end) {
            ((RampManual) adapter.differ).onListItemClickListener(getAdapterPosition(), null, getBindingAdapterPosition(), "end", v);
        }
    }
}
