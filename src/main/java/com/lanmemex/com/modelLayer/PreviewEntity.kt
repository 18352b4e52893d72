/*
 * Pairs an optional Uri and an optional URL string with a boolean isFile flag.
 */
package com.lanmemex.com.modelLayer

import android.net.Uri

data class PreviewEntity(
    val uri: Uri?,
    val isFile : Boolean,
    val url :String?
)
