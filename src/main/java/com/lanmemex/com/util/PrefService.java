package com.lanmemex.com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session (tokens, entity code, role), kept in one private
 * SharedPreferences file. A missing String reads "N/A", a missing number -1.
 */
public final class PrefService {
    private static PrefService instance;

    /** The SharedPreferences behind this store. */
    public final Object preferences;
    /** Slot for an editor that a caller opens on preferences. */
    public Object editor;

    private PrefService(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("com.lanmemex.com.session", Context.MODE_PRIVATE);
    }

    public static synchronized PrefService getInstance(Context context) {
        if (instance == null) {
            instance = new PrefService(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) preferences;
    }

    public String getStringValue(String key) {
        return prefs().getString(key, "N/A");
    }

    public void putStringValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getIntValue(String key) {
        return prefs().getInt(key, -1);
    }

    public void putIntValue(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLongValue(String key) {
        return prefs().getLong(key, -1L);
    }

    public void putLongValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void clearSharedPref() {
        prefs().edit().clear().apply();
    }

    /** The value of the session header: the stored access token. */
    public String getSession() {
        return getStringValue("AuthCode");
    }
}
