/*
 * Compares two RhCargo lists for DiffUtil. Both areItemsTheSame and areContentsTheSame use
 * RhCargo.equals, so an item counts as the same item only if it is fully equal. As a result, a
 * changed item is reported as a removal plus an insertion rather than as a change.
 */
package com.lanmemex.com.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.lanmemex.com.customObjects.RhCargo;

import java.util.ArrayList;

public final class RhCargoAdapter$RhCargoDiffCallback extends DiffUtil.Callback {

    public final ArrayList<RhCargo> oldList;
    public final ArrayList<RhCargo> newList;
    public RhCargoAdapter$RhCargoDiffCallback(ArrayList<RhCargo> oldList, ArrayList<RhCargo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }
    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
