/*
 * Stand-in for Stream Chat's message screen view models and their factory (ui-components 6.x),
 * which no registry here serves. They show one channel of the in-memory ChatClient stand-in: the
 * header its name and members, the list its messages (or one message's thread), and the composer
 * sends and edits the connected user's messages. All three follow the client's state as it changes.
 */
package io.getstream.chat.android.ui.viewmodel.messages

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.ThreadReply
import kotlinx.coroutines.launch

/** Follows the channel cid in the client's state; a channel not there yet is made (watched) first. */
private fun ViewModel.followChannel(cid: String, onChange: (ChatClient, Channel?) -> Unit) {
    if (!ChatClient.isInitialized()) {
        return
    }
    val client = ChatClient.instance()
    client.channel(cid).watch().execute()
    viewModelScope.launch {
        client.store.version.collect { onChange(client, client.store.channel(cid)) }
    }
}

class MessageListHeaderViewModel(val cid: String) : ViewModel() {
    private val _channel = MutableLiveData<Channel?>(null)
    val channel: LiveData<Channel?> get() = _channel
    private val _activeThread = MutableLiveData<Message?>(null)
    val activeThread: LiveData<Message?> get() = _activeThread

    init {
        followChannel(cid) { _, channel -> _channel.value = channel }
    }

    fun setActiveThread(message: Message) {
        _activeThread.value = message
    }

    fun resetThread() {
        _activeThread.value = null
    }
}

class MessageListViewModel(val cid: String) : ViewModel() {

    sealed class State {
        object Loading : State()
        /** The messages to show, oldest first; in a thread, the parent comes first. */
        data class Result(val messages: List<Message>) : State()
        object NavigateUp : State()
    }

    sealed class Event {
        object BackButtonPressed : Event()
        data class ThreadModeEntered(val parentMessage: Message) : Event()
    }

    private val _mode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val mode: LiveData<MessageMode> get() = _mode
    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> get() = _state
    private var channel: Channel? = null

    init {
        followChannel(cid) { client, current ->
            channel = current
            if (_state.value !is State.NavigateUp) {
                show()
            }
            if (current != null && current.unreadCount > 0 && current.members.any { it.user.id == client.getCurrentUser()?.id }) {
                client.channel(cid).markRead().execute()
            }
        }
    }

    private fun show() {
        val messages = channel?.messages.orEmpty()
        _state.value = when (val current = _mode.value) {
            is MessageMode.MessageThread -> {
                val parent = messages.firstOrNull { it.id == current.parentMessage.id } ?: current.parentMessage
                State.Result(listOf(parent) + messages.filter { it.parentId == parent.id })
            }
            else -> State.Result(messages.filter { it.parentId == null })
        }
    }

    /** Back leaves a thread first; from the channel it asks the screen to close. */
    fun onEvent(event: Event) {
        when (event) {
            is Event.BackButtonPressed -> {
                if (_mode.value is MessageMode.MessageThread) {
                    _mode.value = MessageMode.Normal
                    show()
                } else {
                    _state.value = State.NavigateUp
                }
            }
            is Event.ThreadModeEntered -> {
                _mode.value = MessageMode.MessageThread(event.parentMessage)
                show()
            }
        }
    }
}

class MessageComposerViewModel(val cid: String) : ViewModel() {
    private val _input = MutableLiveData("")
    /** The text the composer shows. */
    val input: LiveData<String> get() = _input
    private val _editing = MutableLiveData<Message?>(null)
    /** The message whose text is being changed, if any. */
    val editing: LiveData<Message?> get() = _editing
    private val _mode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val mode: LiveData<MessageMode> get() = _mode

    fun setMessageMode(mode: MessageMode) {
        _mode.value = mode
    }

    fun leaveThread() {
        _mode.value = MessageMode.Normal
    }

    fun performMessageAction(action: MessageAction) {
        when (action) {
            is Edit -> {
                _editing.value = action.message
                _input.value = action.message.text
            }
            is ThreadReply -> _mode.value = MessageMode.MessageThread(action.message)
        }
    }

    fun dismissEdit() {
        _editing.value = null
        _input.value = ""
    }

    /** Sends text (or saves the edit) to the channel; blank text is not sent. */
    fun sendMessage(text: String) {
        if (text.isBlank() || !ChatClient.isInitialized()) {
            return
        }
        val channel = ChatClient.instance().channel(cid)
        val edited = _editing.value
        if (edited != null) {
            channel.updateMessage(edited.copy(text = text.trim())).execute()
        } else {
            val parentId = (_mode.value as? MessageMode.MessageThread)?.parentMessage?.id
            channel.sendMessage(Message(text = text.trim(), parentId = parentId)).execute()
        }
        _editing.value = null
        _input.value = ""
    }
}

/** Makes the message screen's three view models for the channel cid. */
class MessageListViewModelFactory(
    private val context: Context,
    private val cid: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListHeaderViewModel::class.java -> MessageListHeaderViewModel(cid)
        MessageListViewModel::class.java -> MessageListViewModel(cid)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(cid)
        else -> throw IllegalArgumentException("MessageListViewModelFactory does not make ${modelClass.simpleName}")
    } as T
}
