/*
 * Builds a PrefService from the given Context and exposes it through a public final field; it adds
 * no behaviour of its own.
 */
package com.lanmemex.com.repository;

import android.content.Context;

import com.lanmemex.com.util.PrefService;

public final class UserManualActionRepository {

    public final PrefService prefService;

    public UserManualActionRepository(Context context) {
        prefService = PrefService.getInstance(context);
    }
}
