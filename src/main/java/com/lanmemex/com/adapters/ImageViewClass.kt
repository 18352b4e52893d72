/*
 * Parcelable record of one captured image's id, Uri, file and delete flag.
 */
package com.lanmemex.com.adapters

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class ImageViewClass(
    val id: String,
    val img: Uri,
    val file: File,
    val delete: Boolean,
) : Parcelable
