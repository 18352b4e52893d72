package com.lanmemex.com.adapters;

/**
 * The two views of one item_flag_reason row, read by FlagSelectionAdapter$FlagsSelectionVH:
 * root is the ConstraintLayout root and flagChecked the CheckBox.
 */
public final class FlagReasonRowViews {
    public final Object root;
    public final Object flagChecked;

    public FlagReasonRowViews(Object root, Object flagChecked) {
        this.root = root;
        this.flagChecked = flagChecked;
    }
}
