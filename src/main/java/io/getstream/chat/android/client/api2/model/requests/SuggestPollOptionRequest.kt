/*
 * Request body carrying the text of a suggested poll option.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SuggestPollOptionRequest(
    val text: String,
)
