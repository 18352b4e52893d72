/*
 * Stand-in for Stream Chat's query sort (io.getstream.chat.android.models.querysort, client 6.x),
 * which no registry here serves. Sorts by named fields, one after the other; the in-memory
 * ChatClient stand-in reads the field values.
 */
package io.getstream.chat.android.models.querysort

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/** Orders items of type T. */
interface QuerySorter<T : Any> {
    val comparator: Comparator<in T>
}

/** Sort keys in order: the first decides, the next ones break ties. */
class QuerySortByField<T : Any> private constructor(
    val sortSpecifications: List<Pair<String, Boolean>>,
) : QuerySorter<T> {

    constructor() : this(emptyList())

    fun ascByName(fieldName: String): QuerySortByField<T> =
        QuerySortByField(sortSpecifications + (fieldName to true))

    fun descByName(fieldName: String): QuerySortByField<T> =
        QuerySortByField(sortSpecifications + (fieldName to false))

    override val comparator: Comparator<in T>
        get() = Comparator { a, b ->
            for ((field, ascending) in sortSpecifications) {
                val c = compareValues(sortValue(a, field), sortValue(b, field))
                if (c != 0) return@Comparator if (ascending) c else -c
            }
            0
        }

    companion object {
        fun <T : Any> ascByName(fieldName: String): QuerySortByField<T> = QuerySortByField<T>().ascByName(fieldName)

        fun <T : Any> descByName(fieldName: String): QuerySortByField<T> = QuerySortByField<T>().descByName(fieldName)

        /** The value a field sorts by; names may be camelCase or snake_case. Unknown fields tie. */
        private fun sortValue(item: Any, field: String): Comparable<*>? {
            val key = field.replace("_", "").lowercase()
            return when (item) {
                is Channel -> when (key) {
                    "lastmessageat" -> item.lastMessageAt?.time
                    "createdat" -> item.createdAt?.time
                    "updatedat" -> item.updatedAt?.time
                    "lastupdated" -> (item.lastMessageAt ?: item.createdAt)?.time
                    "name" -> item.name
                    "membercount" -> item.memberCount
                    "unreadcount" -> item.unreadCount
                    else -> null
                }
                is Message -> when (key) {
                    "createdat" -> item.createdAt?.time
                    "updatedat" -> (item.updatedAt ?: item.createdAt)?.time
                    "text" -> item.text
                    else -> null
                }
                else -> null
            }
        }
    }
}
