package com.lanmemex.com.customObjects;

import android.text.Spanned;

/**
 * Class that holds the parameters of an alert.
 */
public final class Alert {
    public int alertId;
    public String alertType;
    public int severity;
    /**
     * Spanned, so the message can carry styling spans with its text.
     */
    public Spanned message;
}
