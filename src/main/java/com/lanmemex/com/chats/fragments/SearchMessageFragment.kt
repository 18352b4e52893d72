/*
 * Runs a live search as the query changes, showing matching channels in one list and matching
 * messages in another. onQueryChanged is the entry point: it stores currentQuery and then starts
 * searchChannels and searchMessages. searchChannels runs the one-to-one and group channel queries
 * in parallel inside a coroutine and merges their results. searchMessages uses a callback whose
 * results are applied only if the query is still current. onCreateView must run first, because it
 * sets binding, client and userId, which every query uses. Picking a channel or a message result
 * opens ChannelActivity for that channel.
 */
package com.lanmemex.com.chats.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanmemex.com.R
import com.lanmemex.com.chats.activities.ChannelActivity
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.databinding.FragmentChatSearchBinding
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SearchMessagesResult
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySortByField.Companion.descByName
import io.getstream.chat.android.ui.common.model.MessageResult
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView
import io.getstream.chat.android.ui.viewmodel.search.SearchViewModel
import io.getstream.chat.android.ui.viewmodel.search.SearchViewModelBinding
import io.getstream.result.Result
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SearchMessageFragment : Fragment(), SearchResultListView.SearchResultSelectedListener {

    private lateinit var binding: FragmentChatSearchBinding
    private lateinit var client: ChatClient
    private var nextPageCursor: String? = null
    private var previousPageCursor: String? = null
    private var user: User? = null
    private var userId: String = ""
    private var username: String? = null
    private var currentQuery: String = ""
    /**
     * Holds the running channel search so that a newer query can cancel it before starting its
     * own.
     */
    private var searchJob: Job? = null


    // Query group channels
    private suspend fun queryGroupChannels(query: String): List<Channel> = suspendCoroutine { continuation ->
        val channelsFilter = Filters.and(
            Filters.eq("type", "messaging"),
            Filters.`in`("members", listOf(userId)),
            Filters.autocomplete("name", query)
        )
        // Bridges the callback-based queryChannels into a suspend function. On success it resumes
        // with the list, or an empty list if that is null. On failure it resumes by throwing
        // IllegalStateException with the error message, which searchChannels catches. Only the
        // first 30 channels at offset 0 are requested.
        client.queryChannels(QueryChannelsRequest(channelsFilter, offset = 0, limit = 30))
            .enqueue { result ->
                if (result.isSuccess) {
                    continuation.resume(result.getOrNull() ?: emptyList())
                } else {
                    continuation.resumeWithException(IllegalStateException(result.errorOrNull()?.message))
                }
            }
    }

    // Query one-to-one channels
    private suspend fun queryOneToOneChannels(query: String): List<Channel> = suspendCoroutine { continuation ->
        val channelsFilter = Filters.and(
            Filters.eq("type", "messaging"),
            Filters.eq("group_type", "oneToOne"),
            Filters.autocomplete("member.user.name", query)
        )
        // One-to-one channels are matched on their members' names rather than the channel name,
        // loaded with at most 2 members each and sorted by lastMessageAt, newest first.
        client.queryChannels(
            QueryChannelsRequest(
                filter = channelsFilter,
                offset = 0,
                limit = 30,
                querySort = QuerySortByField.descByName("lastMessageAt"),
                memberLimit = 2
            )
        ).enqueue { result ->
            if (result.isSuccess) {
                continuation.resume(result.getOrNull() ?: emptyList())
            } else {
                continuation.resumeWithException(IllegalStateException(result.errorOrNull()?.message))
            }
        }
    }

    private fun searchChannels(query: String) {
        // Cancelling the previous job keeps an older, slower search from overwriting the contacts
        // list for a newer query.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // Show the contacts list while searching
            binding.searchedContacts.isVisible = true
            try {
                // coroutineScope makes a failure in either async cancel the other and rethrow
                // here, so one failed query sends the whole search to the catch block below.
                val results = coroutineScope {
                    listOf(
                        async { queryOneToOneChannels(query) },
                        async { queryGroupChannels(query) }
                    ).awaitAll()
                }

                // Combine and deduplicate results
                val allChannels = (results[0] + results[1])
                    .distinctBy { it.cid }
                    .map { ChannelListItem.ChannelItem(it, emptyList(), null) }

                // distinctBy keeps the first occurrence, so a channel returned by both queries
                // appears once, in its one-to-one position. An empty merged list hides the
                // contacts list instead of showing it empty.
                if (allChannels.isEmpty()) {
                    binding.searchedContacts.isVisible = false
                } else {
                    binding.searchedContacts.setChannels(allChannels)
                }
            } catch (e: Exception) {
                // Cancellation from a newer query or from the view lifecycle is rethrown, so it is
                // not handled as a failure that hides the list.
                if (e is CancellationException) throw e
                // Hide the contacts list on failure
                binding.searchedContacts.isVisible = false
            }
        }

        // The click listener is set again on every search. It derives the personal flag from the
        // channel's group_type extra data and passes empty strings for the three text arguments.
        binding.searchedContacts.setChannelItemClickListener {
            val isOneToOne: Boolean = if (it.extraData["group_type"] == "oneToOne") {
                true
            } else {
                false
            }
            startActivity(
                ChannelActivity.newIntent(requireContext(), it.cid, it.name, it.createdBy, "", "", "",
                    false, personal = isOneToOne, id = it.id)
            )
        }
    }
    /**
     * Searches messaging channels the user belongs to, autocompleting on message text and sorting
     * by relevance, then updatedAt. The request is not cancelled. Instead, the callback drops any
     * response whose query no longer equals currentQuery: if "ab" is answered after "abc" was
     * typed, it is ignored. Failed responses are ignored too, leaving earlier results on screen.
     */
    private fun searchMessages(query: String) {
        ChatClient.instance().searchMessages(
            channelFilter = Filters.and(
                Filters.eq("type", "messaging"),
                Filters.`in`("members", listOf(userId))
            ),
            messageFilter = Filters.autocomplete("text", query),
            offset = null, limit = null, next = null, sort = QuerySortByField
                .descByName<Message>("relevance").descByName("updatedAt")
        ).enqueue { result ->
            if (result.isSuccess && query == currentQuery) {
                updateResults(result, query)
            }
        }
    }

    private fun updateResults(
        messages: Result<SearchMessagesResult>?,
        query: String
    ) {
        // Each message is wrapped with a null channel. A null result or payload leaves
        // searchResults null, so the block below is skipped.
        val searchResults = messages?.getOrNull()?.messages?.map { MessageResult(it, null) }
        searchResults?.let {
            // The list is shown even when empty, but the txtRecent header is hidden again when
            // there are no messages.
            binding.txtRecent.isVisible = true
            binding.searchListView.isVisible = true
            binding.searchListView.showMessages(query, it)
            if (it.isNullOrEmpty()) {
                binding.txtRecent.isVisible = false
            }

        }

        // Handle empty query case
        if (query.isEmpty()) {
            binding.searchListView.isVisible = false
            binding.txtRecent.isVisible = false
        } else {
            // Registers this fragment so that picking a message goes to onSearchResultSelected.
            binding.searchListView.setSearchResultSelectedListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat_search, container, false)

        binding =
            FragmentChatSearchBinding.bind(view)

        // The view model is bound to searchListView, while updateResults also pushes results into
        // the same view directly.
        val viewModel: SearchViewModel by viewModels()
        client = ChatClientInitializer.getClient()
        user = client.getCurrentUser()
        // With no current user, userId stays an empty string, and the member filters use that
        // value.
        userId = user?.id ?: ""
        username = user?.name
        setupPaginationListeners()
        SearchViewModelBinding.bind(viewModel, binding.searchListView, viewLifecycleOwner)
        return binding.rootView
    }

    /**
     * Called by the host with the current text. The view must already exist, because binding is
     * used right away. A non-empty query starts both searches, and an empty one restores the empty
     * state and hides all result views.
     */
    fun onQueryChanged(query: String) {
        currentQuery = query
        if (query.length > 0 ){
            binding.searchEmpty.isVisible = false
            searchChannels(query)
            searchMessages(query)
        }else{
            binding.searchEmpty.isVisible = true
            binding.searchedContacts.isVisible = false
            binding.searchListView.isVisible = false
            binding.txtRecent.isVisible = false
        }
    }

    override fun onSearchResultSelected(message: Message) {
        // Loads the full channel by cid to get its name, creator and group_type. If the request
        // fails or returns no channel, nothing is opened.
        client.getChannel(message.cid).enqueue { result ->
            if (result.isSuccess) {
                val channel = result.getOrNull()
                if (channel != null) {
                    // personal is true only when group_type is exactly "oneToOne".
                    val isOneToOne = channel.extraData["group_type"]
                    startActivity(
                        ChannelActivity.newIntent(
                            requireContext(), message.cid, channel.name, channel.createdBy,
                            "", "", "", false, personal = (isOneToOne == "oneToOne"), channel.id
                        )
                    )
                }
            }
        }
    }

    private fun setupPaginationListeners() {}
}
