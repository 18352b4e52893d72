/*
 * Stand-in for Stream Chat's QueryChannelsRequest (client 6.x), which no registry here serves: what
 * ChatClient.queryChannels takes.
 */
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter

data class QueryChannelsRequest(
    val filter: FilterObject,
    val offset: Int = 0,
    val limit: Int,
    val querySort: QuerySorter<Channel> = QuerySortByField(),
    val messageLimit: Int = 0,
    val memberLimit: Int = 1,
)
