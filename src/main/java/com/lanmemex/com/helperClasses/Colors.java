/*
 * Holds more color ints, parsed once when the class first loads; some repeat values from
 * ApplicationColors.
 */
package com.lanmemex.com.helperClasses;

import android.graphics.Color;

public abstract class Colors {
    /**
     * Same string as ApplicationColors.APPLICATION_GREEN, so the ints are equal.
     */
    public final static int GREEN_COLOR = Color.parseColor("#28DE47");
    public static final int LIGHT_GREY_2 = Color.parseColor("#d6d6d6");
    public final static int WHITE = Color.parseColor("#FFFFFF");
    public final static int BLACK = Color.parseColor("#000000");
    public static final int WHITE_SMOKE= Color.parseColor("#F5F5F5");
    public static final int LIGHT_GREY= Color.parseColor("#919191");
    public static final int TIME_PICKER= Color.parseColor("#9E302F");
    public static final int SAVE_COLOR= Color.parseColor("#E4E4E4");
    public static final int APPLICATION_RED= Color.parseColor("#9e3030");
    public static final int APPLICATION_Blue= Color.parseColor("#0e6aab");
    /**
     * Same string as ApplicationColors.ALERT_RED_COLOR, so the ints are equal.
     */
    public static final int RED_COLOR= Color.parseColor("#EF3434");

}
