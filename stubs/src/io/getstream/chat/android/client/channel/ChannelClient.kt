/*
 * Stand-in for Stream Chat's ChannelClient (client 6.x), which no registry here serves: one
 * channel's calls, answered by the in-memory ChatClient stand-in. Only the members the app calls,
 * plus what the stand-in message screen needs to send and read.
 */
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.call.ImmediateCall
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call

class ChannelClient internal constructor(
    val channelType: String,
    val channelId: String,
    private val client: ChatClient,
) {
    val cid: String get() = "$channelType:$channelId"

    private fun <T : Any> answer(result: kotlin.Result<T>): Result<T> = result.fold(
        onSuccess = { Result.Success(it) },
        onFailure = { Result.Failure(Error.GenericError(it.message.orEmpty())) },
    )

    /** Creates the channel with these members (the connected user is always one), or returns it. */
    fun create(memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> = ImmediateCall {
        if (client.getCurrentUser() == null) {
            Result.Failure(Error.GenericError("No user is connected"))
        } else {
            Result.Success(client.store.getOrCreate(channelType, channelId, memberIds, extraData).also(client.shared::send))
        }
    }

    /** The channel with its members and messages. */
    fun query(): Call<Channel> = ImmediateCall {
        client.store.channel(cid)?.let { Result.Success(it) }
            ?: Result.Failure(Error.GenericError("Channel $cid not found"))
    }

    /**
     * Like query, but a channel that does not exist yet is made with the connected user in it, and
     * with the members, name and group_type the backend gave it if the backend made it (a flight's group).
     */
    fun watch(): Call<Channel> = ImmediateCall {
        if (client.getCurrentUser() == null) {
            Result.Failure(Error.GenericError("No user is connected"))
        } else {
            val isNew = client.store.channel(cid) == null
            val made = if (isNew) client.shared.made(channelId) else null
            val channel = client.store.getOrCreate(channelType, channelId, made?.members.orEmpty(), made?.extraData.orEmpty())
            if (isNew) client.shared.send(channel)
            Result.Success(channel)
        }
    }

    fun delete(): Call<Channel> = ImmediateCall { answer(client.store.delete(cid)) }

    /** Removes every message; the channel and its members stay. */
    fun truncate(): Call<Channel> = ImmediateCall { answer(client.store.truncate(cid)) }

    fun addMembers(memberIds: List<String>): Call<Channel> =
        ImmediateCall { answer(client.store.addMembers(cid, memberIds).onSuccess(client.shared::send)) }

    fun removeMembers(memberIds: List<String>): Call<Channel> =
        ImmediateCall { answer(client.store.removeMembers(cid, memberIds).onSuccess(client.shared::send)) }

    fun sendMessage(message: Message): Call<Message> = ImmediateCall { answer(client.store.send(cid, message)) }

    fun updateMessage(message: Message): Call<Message> = ImmediateCall { answer(client.store.send(cid, message)) }

    fun markRead(): Call<Unit> = ImmediateCall { answer(client.store.markRead(cid)) }
}
