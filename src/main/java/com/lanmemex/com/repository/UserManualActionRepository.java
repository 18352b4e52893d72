package com.lanmemex.com.repository;

import android.content.Context;

import androidx.work.impl.StartStopTokens;

/**
 * Holds one shared instance obtained from the context given at construction.
 */
public final class UserManualActionRepository {

    public final StartStopTokens prefService;

    public UserManualActionRepository(Context context) {
        prefService = StartStopTokens.getInstance(context);
    }
}
