/*
 * Row holder for a revisions list that takes a bound row and keeps its three text views for the
 * adapter to fill.
 */
package com.lanmemex.com.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanmemex.com.databinding.NavDeepLinkBuilder;
import androidx.recyclerview.widget.RecyclerView;

public final class TimeRevisionsAdapter$RevisionsVH extends RecyclerView.ViewHolder {
  public final TextView reason;
  public final TextView time;
  public final TextView trigg;

  public TimeRevisionsAdapter$RevisionsVH(NavDeepLinkBuilder builder) {
    // The builder's context field becomes the row root, so it must hold a ConstraintLayout or the
    // cast fails.
    super((ConstraintLayout) builder.context);
    this.trigg = (TextView) builder.destinations;
    this.time = (TextView) builder.intent;
    this.reason = (TextView) builder.graph;
  }
}
