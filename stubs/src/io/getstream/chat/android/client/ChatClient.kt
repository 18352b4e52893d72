/*
 * Stand-in for Stream Chat's Android client (io.getstream:stream-chat-android-client 6.x), which no
 * registry here serves. It has only the members that the app calls and keeps its state in memory:
 * the channels, their members and messages live in ChatStore for the life of the process, and
 * every call answers from there.
 */
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.call.ImmediateCall
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.internal.ChatStore
import io.getstream.chat.android.client.internal.SharedChannels
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SearchMessagesResult
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call

class ChatClient private constructor(val apiKey: String, val appContext: Context) {

    class Builder(private val apiKey: String, private val appContext: Context) {
        fun build(): ChatClient = ChatClient(apiKey, appContext).also { current = it }
    }

    internal val store = ChatStore()
    internal val shared by lazy { SharedChannels(appContext) }

    /** Signs the user in. A blank token is refused, as a server would. */
    fun connectUser(user: User, token: String): Call<ConnectionData> = ImmediateCall {
        if (user.id.isBlank() || token.isBlank()) {
            Result.Failure(Error.GenericError("A user id and a token are needed to connect"))
        } else {
            store.connect(user)
            shared.users(token, store)
            Result.Success(ConnectionData(store.currentUser()!!, "connection-${user.id}"))
        }
    }

    fun getCurrentUser(): User? = store.currentUser()

    /** Ends the user's chat session; the client stays built for the next user. */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = ImmediateCall {
        store.disconnect()
        Result.Success(Unit)
    }

    fun channel(cid: String): ChannelClient {
        val type = cid.substringBefore(':', "messaging")
        val id = cid.substringAfter(':')
        return ChannelClient(type, id, this)
    }

    fun channel(channelType: String, channelId: String): ChannelClient =
        ChannelClient(channelType, channelId, this)

    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = ImmediateCall {
        Result.Success(
            store.queryChannels(request.filter, request.querySort)
                .drop(request.offset)
                .take(request.limit)
                .map { channel ->
                    if (channel.members.size > request.memberLimit) {
                        channel.copy(members = channel.members.take(request.memberLimit))
                    } else {
                        channel
                    }
                },
        )
    }

    fun getChannel(cid: String): Call<Channel> = ImmediateCall {
        store.channel(cid)?.let { Result.Success(it) }
            ?: Result.Failure(Error.GenericError("Channel $cid not found"))
    }

    fun getMessage(messageId: String): Call<Message> = ImmediateCall {
        store.message(messageId)?.let { Result.Success(it) }
            ?: Result.Failure(Error.GenericError("Message $messageId not found"))
    }

    /** Messages matching messageFilter in the channels matching channelFilter; next is an offset. */
    fun searchMessages(
        channelFilter: FilterObject,
        messageFilter: FilterObject,
        offset: Int? = null,
        limit: Int? = null,
        next: String? = null,
        sort: QuerySorter<Message>? = null,
    ): Call<SearchMessagesResult> = ImmediateCall {
        val start = next?.toIntOrNull() ?: offset ?: 0
        val pageSize = limit ?: 30
        val all = store.searchMessages(channelFilter, messageFilter, sort)
        val page = all.drop(start).take(pageSize)
        val nextCursor = if (start + page.size < all.size) (start + page.size).toString() else null
        Result.Success(SearchMessagesResult(page, nextCursor))
    }

    companion object {
        private var current: ChatClient? = null

        @JvmStatic
        fun instance(): ChatClient = current ?: throw IllegalStateException("ChatClient.Builder.build() was not called")

        @JvmStatic
        fun isInitialized(): Boolean = current != null
    }
}
