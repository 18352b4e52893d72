/*
 * Immutable value holding an alert code, info text and title; it implements Serializable, and
 * toString renders the three fields in quotes, with a null field shown as null.
 */
package com.lanmemex.com.customObjects;

public final class AlertObj implements java.io.Serializable {
    public final String code;
    public final String info;
    public final String title;

    public AlertObj(String code, String info, String title) {
        this.code = code;
        this.info = info;
        this.title = title;
    }

    @Override
    public final String toString() {
        return "Alerts{" +
                "code='" + code + '\'' +
                ", info='" + info + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
