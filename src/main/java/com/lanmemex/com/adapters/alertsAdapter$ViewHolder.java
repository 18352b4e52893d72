/*
 * Row holder with one name text view, left null by the constructor until the adapter assigns it.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class alertsAdapter$ViewHolder extends RecyclerView.ViewHolder {
  public TextView nameText;

  public alertsAdapter$ViewHolder(View view) {
    super(view);
  }
}
