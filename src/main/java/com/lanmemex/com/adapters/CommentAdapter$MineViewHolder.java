/*
 * Holds the view of a comment row with one comment text slot, which is left null here.
 */
package com.lanmemex.com.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentAdapter$MineViewHolder extends RecyclerView.ViewHolder {
   public TextView text_comment;

   public CommentAdapter$MineViewHolder(View view) {
      super(view);
   }
}
