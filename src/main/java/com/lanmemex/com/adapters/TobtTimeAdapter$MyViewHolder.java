/*
 * Row holder with two text views that the constructor leaves null, so whoever binds the row must
 * assign them.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TobtTimeAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  public TextView tobt;
  public TextView trigger;

  public TobtTimeAdapter$MyViewHolder(View view) {
    super(view);
  }
}
