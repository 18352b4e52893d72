/*
 * Stand-in for Stream Chat's MessageResult (ui-common 6.x), which no registry here serves: a message
 * found by a search, with its channel when known.
 */
package io.getstream.chat.android.ui.common.model

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

data class MessageResult(
    val message: Message,
    val channel: Channel?,
)
