/*
 * Part of the stand-in for Stream Chat's Android client (client 6.x), which no registry here
 * serves: the in-memory state that takes the place of Stream's servers. It holds the connected
 * user, the users it knows, the channels with their members and messages, and what each member has read. Every change
 * bumps `version`, which the stand-in view models watch.
 */
package io.getstream.chat.android.client.internal

import io.getstream.chat.android.models.AndFilterObject
import io.getstream.chat.android.models.AutocompleteFilterObject
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.EqualsFilterObject
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.InFilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ChatStore {

    private class ChannelRecord(
        val type: String,
        val id: String,
        var name: String,
        var image: String,
        val createdBy: User,
        val createdAt: Date,
        val extraData: MutableMap<String, Any>,
    ) {
        val members = LinkedHashMap<String, Member>()
        val messages = ArrayList<Message>()
        /** How many messages each member had seen when they last read the channel. */
        val readUpTo = HashMap<String, Int>()
        val cid get() = "$type:$id"
    }

    private val lock = Any()
    private var user: User? = null
    private val users = HashMap<String, User>()
    private val channels = LinkedHashMap<String, ChannelRecord>()
    private val _version = MutableStateFlow(0L)
    val version: StateFlow<Long> get() = _version

    private fun changed() {
        _version.value = _version.value + 1
    }

    fun connect(newUser: User) = synchronized(lock) {
        users[newUser.id] = newUser
        user = newUser
        changed()
    }

    fun disconnect() = synchronized(lock) {
        user = null
        changed()
    }

    /** Users the service knows from the backend; one who connected keeps what they connected with. */
    fun learn(known: List<User>) = synchronized(lock) {
        known.forEach { users.getOrPut(it.id) { it } }
        changed()
    }

    /** The connected user with the unread counts of the channels they belong to. */
    fun currentUser(): User? = synchronized(lock) {
        val me = user ?: return null
        val counts = channels.values.filter { me.id in it.members }.map { unread(it, me.id) }
        me.copy(totalUnreadCount = counts.sum(), unreadChannels = counts.count { it > 0 })
    }

    private fun knownUser(id: String): User = users[id] ?: User(id = id, name = id)

    private fun unread(record: ChannelRecord, userId: String): Int {
        val seen = record.readUpTo[userId] ?: 0
        return record.messages.drop(seen).count { it.user.id != userId && it.parentId == null }
    }

    private fun snapshot(record: ChannelRecord): Channel {
        val me = user?.id
        val topLevel = record.messages.filter { it.parentId == null }
        return Channel(
            id = record.id,
            type = record.type,
            name = record.name,
            image = record.image,
            createdBy = record.createdBy,
            createdAt = record.createdAt,
            updatedAt = record.messages.lastOrNull()?.createdAt ?: record.createdAt,
            lastMessageAt = topLevel.lastOrNull()?.createdAt,
            members = record.members.values.map { it.copy(user = knownUser(it.user.id)) },
            messages = record.messages.map { m ->
                if (m.parentId == null) m.copy(replyCount = record.messages.count { it.parentId == m.id }) else m
            },
            unreadCount = if (me != null) unread(record, me) else 0,
            extraData = HashMap(record.extraData),
        )
    }

    fun channel(cid: String): Channel? = synchronized(lock) { channels[cid]?.let(::snapshot) }

    fun message(messageId: String): Message? = synchronized(lock) {
        channels.values.asSequence().flatMap { it.messages.asSequence() }.firstOrNull { it.id == messageId }
    }

    /** Creates the channel if it does not exist yet; the connected user is its creator. */
    fun getOrCreate(type: String, id: String, memberIds: List<String>, extraData: Map<String, Any>): Channel =
        synchronized(lock) {
            val cid = "$type:$id"
            val record = channels.getOrPut(cid) {
                val creator = user ?: User()
                ChannelRecord(
                    type = type,
                    id = id,
                    name = (extraData["name"] as? String).orEmpty(),
                    image = (extraData["image"] as? String).orEmpty(),
                    createdBy = creator,
                    createdAt = Date(),
                    extraData = HashMap(extraData - "name" - "image"),
                ).also { created ->
                    val ids = (memberIds + listOfNotNull(user?.id)).filter { it.isNotBlank() }.distinct()
                    ids.forEach { created.members[it] = Member(knownUser(it), Date()) }
                }
            }
            changed()
            snapshot(record)
        }

    /** Runs a change on an existing channel; only its creator may make it when adminOnly is set. */
    private fun <T> update(cid: String, adminOnly: Boolean, change: (ChannelRecord) -> T): Result<T> = synchronized(lock) {
        val record = channels[cid] ?: return Result.failure(IllegalStateException("Channel $cid not found"))
        if (adminOnly && record.createdBy.id != user?.id) {
            return Result.failure(IllegalStateException("Only the channel's creator may do this"))
        }
        val value = change(record)
        changed()
        Result.success(value)
    }

    fun addMembers(cid: String, ids: List<String>) = update(cid, adminOnly = true) { r ->
        ids.forEach { id -> r.members.getOrPut(id) { Member(knownUser(id), Date()) } }
        snapshot(r)
    }

    fun removeMembers(cid: String, ids: List<String>) = update(cid, adminOnly = true) { r ->
        ids.forEach { r.members.remove(it) }
        snapshot(r)
    }

    fun delete(cid: String): Result<Channel> = synchronized(lock) {
        val result = update(cid, adminOnly = true) { r -> snapshot(r) }
        if (result.isSuccess) {
            channels.remove(cid)
            changed()
        }
        result
    }

    fun truncate(cid: String) = update(cid, adminOnly = false) { r ->
        r.messages.clear()
        r.readUpTo.clear()
        snapshot(r)
    }

    fun markRead(cid: String) = update(cid, adminOnly = false) { r ->
        user?.let { r.readUpTo[it.id] = r.messages.size }
        Unit
    }

    /** Adds a message from the connected user, or changes the text of one with the same id. */
    fun send(cid: String, message: Message) = update(cid, adminOnly = false) { r ->
        val sender = user ?: User()
        val index = r.messages.indexOfFirst { it.id == message.id && message.id.isNotEmpty() }
        if (index >= 0) {
            val edited = r.messages[index].copy(text = message.text, updatedAt = Date())
            r.messages[index] = edited
            edited
        } else {
            val sent = message.copy(
                id = message.id.ifEmpty { UUID.randomUUID().toString() },
                cid = cid,
                user = sender,
                createdAt = Date(),
            )
            r.messages.add(sent)
            r.readUpTo[sender.id] = r.messages.size
            sent
        }
    }

    fun queryChannels(filter: FilterObject, sort: QuerySorter<Channel>): List<Channel> = synchronized(lock) {
        channels.values.map(::snapshot).filter { matches(filter, it) }.sortedWith(sort.comparator)
    }

    fun searchMessages(
        channelFilter: FilterObject,
        messageFilter: FilterObject,
        sort: QuerySorter<Message>?,
    ): List<Message> = synchronized(lock) {
        val found = channels.values.map(::snapshot).filter { matches(channelFilter, it) }
            .flatMap { it.messages }.filter { matches(messageFilter, it) }
        if (sort != null) found.sortedWith(sort.comparator) else found
    }

    private fun fieldValues(item: Any, field: String): List<Any?> = when (item) {
        is Channel -> when (field) {
            "type" -> listOf(item.type)
            "id" -> listOf(item.id)
            "cid" -> listOf(item.cid)
            "name" -> listOf(item.name)
            "members" -> item.members.map { it.user.id }
            "member.user.name" -> item.members.map { it.user.name }
            "created_by_id" -> listOf(item.createdBy.id)
            else -> listOf(item.extraData[field])
        }
        is Message -> when (field) {
            "text" -> listOf(item.text)
            "id" -> listOf(item.id)
            "cid" -> listOf(item.cid)
            "user.id", "user_id" -> listOf(item.user.id)
            else -> listOf(item.extraData[field])
        }
        else -> emptyList()
    }

    private fun matches(filter: FilterObject, item: Any): Boolean = when (filter) {
        is AndFilterObject -> filter.filterObjects.all { matches(it, item) }
        is EqualsFilterObject -> fieldValues(item, filter.fieldName).any { it == filter.value }
        is InFilterObject -> fieldValues(item, filter.fieldName).any { it in filter.values }
        is AutocompleteFilterObject -> {
            val wanted = filter.value.trim().lowercase()
            fieldValues(item, filter.fieldName).filterIsInstance<String>().any { text ->
                wanted.isNotEmpty() && text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).any { it.startsWith(wanted) }
            }
        }
    }
}
