package com.lanmemex.com.airaisa.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image of a section, an activity or an alert: its address and when it was taken. log_id,
 * activity_name and url_type ("image" or "video") come with the server's image lists.
 */
@Parcelize
data class ImageItem(
    val url: String,
    val time: String? = null,
    val log_id: Int = 0,
    val activity_name: String? = null,
    val url_type: String? = null
) : Parcelable
