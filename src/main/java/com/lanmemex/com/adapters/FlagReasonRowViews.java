package com.lanmemex.com.adapters;

/**
 * The two views of one item_flag_reason row, read by FlagSelectionAdapter$FlagsSelectionVH:
 * mCardBackground is the ConstraintLayout root and this$0 the CheckBox. It carries the name of a
 * cardview class, whose package keeps the library's own class of that name.
 */
public final class CardView$1 {
    public final Object mCardBackground;
    public final Object this$0;

    public CardView$1(Object mCardBackground, Object this$0) {
        this.mCardBackground = mCardBackground;
        this.this$0 = this$0;
    }
}
