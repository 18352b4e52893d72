/*
 * Stand-in for Stream Chat's message search view model and its view binding (ui-components 6.x),
 * which no registry here serves. A query searches the text of the messages in the connected user's
 * channels of the in-memory ChatClient stand-in.
 */
package io.getstream.chat.android.ui.viewmodel.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.ui.common.model.MessageResult
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView

class SearchViewModel : ViewModel() {

    data class State(val query: String, val results: List<MessageResult>)

    private val _state = MutableLiveData(State("", emptyList()))
    val state: LiveData<State> get() = _state

    fun setQuery(query: String) {
        val me = if (ChatClient.isInitialized()) ChatClient.instance().getCurrentUser() else null
        if (query.isBlank() || me == null) {
            _state.value = State(query, emptyList())
            return
        }
        val client = ChatClient.instance()
        val messages = client.store.searchMessages(
            Filters.`in`("members", listOf(me.id)),
            Filters.autocomplete("text", query),
            null,
        )
        _state.value = State(query, messages.map { MessageResult(it, client.store.channel(it.cid)) })
    }
}

object SearchViewModelBinding {
    /** Shows the results of every non-empty query in the view. */
    @JvmStatic
    fun bind(viewModel: SearchViewModel, view: SearchResultListView, lifecycleOwner: LifecycleOwner) {
        viewModel.state.observe(lifecycleOwner) { state ->
            if (state.query.isNotEmpty()) view.showMessages(state.query, state.results)
        }
    }
}
