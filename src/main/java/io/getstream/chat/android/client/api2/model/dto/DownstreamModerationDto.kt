/*
 * Moderation result from JSON, with required action and original_text and nullable harm lists,
 * matched filter names and circumvention flag.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DownstreamModerationDto(
    val action: String,
    val original_text: String,
    val text_harms: List<String>?,
    val image_harms: List<String>?,
    val blocklist_matched: String?,
    val semantic_filter_matched: String?,
    val platform_circumvented: Boolean?,
)
