/*
 * Describes one video entry with original and compressed URLs; every field has a default, Id 0 and
 * the rest null, so it can be built empty.
 */
package com.lanmemex.com.modelLayer

data class VideoEntityItem(
    val Id: Int? = 0,
    val original_url: String? = null,
    val url_type: String? = null,
    val flogdate: String? = null,
    val tlogdate: String? = null,
    val equip_activity_id: String? = null,
    val child_code: String? = null,
    val display_key: String? = null,
    val compressed_url: String? = null,

)
