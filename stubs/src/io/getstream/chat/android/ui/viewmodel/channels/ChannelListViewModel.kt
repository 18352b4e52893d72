/*
 * Stand-in for Stream Chat's channel list view model, its factory and its view binding
 * (ui-components 6.x), which no registry here serves. The view model lists the channels of the
 * in-memory ChatClient stand-in that match the filter, in the sort's order, and lists them again
 * whenever the client's state changes.
 */
package io.getstream.chat.android.ui.viewmodel.channels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import kotlinx.coroutines.launch

class ChannelListViewModel(
    private val filter: FilterObject?,
    private val sort: QuerySorter<Channel> = DEFAULT_SORT,
) : ViewModel() {

    data class State(val isLoading: Boolean, val channels: List<Channel>)

    private val _state = MutableLiveData(State(isLoading = true, channels = emptyList()))
    val state: LiveData<State> get() = _state

    init {
        if (ChatClient.isInitialized()) {
            val client = ChatClient.instance()
            viewModelScope.launch {
                client.store.version.collect { reload(client) }
            }
        } else {
            _state.value = State(isLoading = false, channels = emptyList())
        }
    }

    private fun reload(client: ChatClient) {
        val channels = when {
            client.getCurrentUser() == null -> emptyList()
            filter == null -> client.store.queryChannels(io.getstream.chat.android.models.Filters.and(), sort)
            else -> client.store.queryChannels(filter, sort)
        }
        _state.value = State(isLoading = false, channels = channels)
    }

    companion object {
        /** Newest activity first. */
        @JvmField
        val DEFAULT_SORT: QuerySorter<Channel> = QuerySortByField.descByName("last_updated")
    }
}

class ChannelListViewModelFactory @JvmOverloads constructor(
    private val filter: FilterObject? = null,
    private val sort: QuerySorter<Channel> = ChannelListViewModel.DEFAULT_SORT,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelListViewModel::class.java) { "ChannelListViewModelFactory makes only ChannelListViewModel" }
        return ChannelListViewModel(filter, sort) as T
    }
}

object ChannelListViewModelBinding {
    /** Shows the view model's channels in the view while lifecycleOwner is started. */
    @JvmStatic
    fun bind(viewModel: ChannelListViewModel, view: ChannelListView, lifecycleOwner: LifecycleOwner) {
        viewModel.state.observe(lifecycleOwner) { state ->
            view.setChannels(state.channels.map { ChannelListItem.ChannelItem(it, emptyList(), null) })
        }
    }
}
