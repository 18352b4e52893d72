package com.lanmemex.com.dialogactivities

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Display name of a picked document, as its provider reports it; falls back to the last path
 * segment of the uri when the provider has no name column.
 */
fun getFileNameFromUri(uri: Uri, context: Context): String? {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (index != -1 && cursor.moveToFirst() && !cursor.isNull(index)) {
            return cursor.getString(index)
        }
    }
    return uri.lastPathSegment
}

/**
 * Size in bytes of a picked document, as its provider reports it; null when the provider does not
 * tell it.
 */
fun getFileSize(uri: Uri, context: Context): Long? {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (index != -1 && cursor.moveToFirst() && !cursor.isNull(index)) {
            return cursor.getLong(index)
        }
    }
    return null
}
