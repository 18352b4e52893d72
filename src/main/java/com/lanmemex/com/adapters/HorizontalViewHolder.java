/*
 * Holds a single image inside a frame, taking both views from fields of the object given to the
 * constructor: weakMemoryCache becomes itemView and cache becomes imageview, each by cast.
 */
package com.lanmemex.com.adapters;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil3.memory.RealStrongMemoryCache;

public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
	public final ImageView imageview;

	public HorizontalViewHolder(RealStrongMemoryCache view) {
		super((FrameLayout) view.weakMemoryCache);
		this.imageview = (ImageView) view.cache;
	}
}
