/*
 * Wraps a single completed flag, and @Keep stops shrinkers from removing or renaming it.
 */
package com.lanmemex.com.modelLayer.response_models.UserManualAction

import androidx.annotation.Keep

@Keep
data class ManualActionPost(
    val completed: Boolean
)
