/*
 * Holds named color ints, each parsed once by Color.parseColor when the class first loads; a
 * six-digit hex string gives a fully opaque color.
 */
package com.lanmemex.com.helperClasses;

import android.graphics.Color;

public abstract class ApplicationColors {
    public static final int ALERT_RED_COLOR = Color.parseColor("#EF3434");
    public final static int BLACK_COLOR = Color.parseColor("#000000");
    public final static int APPLICATION_GREEN  = Color.parseColor("#28DE47");
    /**
     * Parses the same string as APPLICATION_GREEN, so the two constants are equal.
     */
    public final static int ONTIME_REMARK_COLOR = Color.parseColor("#28DE47");
    public final static int DARKER_RED = Color.parseColor("#D94343");
    public final static int REPLIES_DARK_GREY = Color.parseColor("#4E4E4E");
    public final static int ORANGE = Color.parseColor("#FFA500");
    public static final int TEXT_BLACK_COLOR= Color.parseColor("#2C2B2B");
    public static final int APP_BLUE_THEME_COLOR= Color.parseColor("#1676A8");
    public static final int LIGHT_BLUE= Color.parseColor("#21A3E6");

}
