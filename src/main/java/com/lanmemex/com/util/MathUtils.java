package com.lanmemex.com.util;

import com.lanmemex.com.ApplicationCycle;
import com.lanmemex.com.R;

/** Date and address helpers of the app. */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Base address of the backend that serves the given entity code, ending in "/". It comes from
     * the backend_url setting.
     */
    public static String getURL(String entityCode) {
        return ApplicationCycle.instance.getString(R.string.backend_url);
    }
}
