/*
 * Stand-in for Stream Chat's model classes (io.getstream.chat.android.models, client 6.x), which no
 * registry here serves. Plain data holders with the fields that the app reads, written from its
 * calls; the in-memory ChatClient stand-in builds them.
 */
package io.getstream.chat.android.models

import java.util.Date

/** A chat user. Every field has a default, so Gson can build one from a user list row. */
data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val role: String = "",
    val totalUnreadCount: Int = 0,
    val unreadChannels: Int = 0,
    val extraData: Map<String, Any> = emptyMap(),
)

/** One member of a channel. */
data class Member(
    val user: User = User(),
    val createdAt: Date? = null,
)

/** A chat message; parentId is set on thread replies. */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val parentId: String? = null,
    val replyCount: Int = 0,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

/** A message being written but not sent yet. */
data class DraftMessage(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
)

/** A channel; cid is "type:id". */
data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val createdBy: User = User(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val lastMessageAt: Date? = null,
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val memberCount: Int = members.size,
    val unreadCount: Int = 0,
    val extraData: Map<String, Any> = emptyMap(),
) {
    val cid: String get() = if (type.isEmpty() || id.isEmpty()) "" else "$type:$id"
}

/** What connectUser answers with: the connected user and the connection's id. */
data class ConnectionData(
    val user: User,
    val connectionId: String,
)

/** One page of message search hits; next is the cursor of the following page, if any. */
data class SearchMessagesResult(
    val messages: List<Message> = emptyList(),
    val next: String? = null,
)
