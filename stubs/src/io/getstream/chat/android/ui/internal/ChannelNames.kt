/*
 * Part of the stand-in for Stream Chat's XML UI components (ui-components 6.x), which no registry
 * here serves: how the stand-in views name a channel and a message's sender.
 */
package io.getstream.chat.android.ui.internal

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** The current user, or null when no client is built or nobody is connected. */
internal fun connectedUser(): User? =
    if (ChatClient.isInitialized()) ChatClient.instance().getCurrentUser() else null

/** The channel's name; an unnamed channel is called after its other members. */
internal fun displayName(channel: Channel): String {
    if (channel.name.isNotBlank()) return channel.name
    val me = connectedUser()?.id
    val others = channel.members.map { it.user }.filter { it.id != me }
    val names = others.map { it.name.ifBlank { it.id } }.filter { it.isNotBlank() }
    return names.joinToString(", ").ifEmpty { channel.id }
}

internal fun senderName(message: Message): String = message.user.name.ifBlank { message.user.id }
