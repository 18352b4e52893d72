/*
 * Partial member update: keys to set with their values, and keys to remove.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateMemberPartialRequest(
    val `set`: Map<String, Any>,
    val unset: List<String>,
)
