/*
 * Stand-in for Stream Chat's view model bindings of the message screen (ui-components 6.x), which
 * no registry here serves: each `bindView` connects one view model to its view for as long as
 * lifecycleOwner lives.
 */
package io.getstream.chat.android.ui.viewmodel.messages

import androidx.lifecycle.LifecycleOwner
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import io.getstream.chat.android.ui.internal.displayName

fun MessageListHeaderViewModel.bindView(view: MessageListHeaderView, lifecycleOwner: LifecycleOwner) {
    val update = {
        val channel = channel.value
        view.setTitle(channel?.let { displayName(it) } ?: cid.substringAfter(':'))
        view.setSubtitle(
            when {
                activeThread.value != null -> "Thread reply"
                channel != null -> "${channel.members.size} members"
                else -> ""
            },
        )
    }
    channel.observe(lifecycleOwner) { update() }
    activeThread.observe(lifecycleOwner) { update() }
}

fun MessageListViewModel.bindView(view: MessageListView, lifecycleOwner: LifecycleOwner) {
    state.observe(lifecycleOwner) { state ->
        if (state is MessageListViewModel.State.Result) view.showMessages(state.messages)
    }
    view.setThreadClickListener { message -> onEvent(MessageListViewModel.Event.ThreadModeEntered(message)) }
}

fun MessageComposerViewModel.bindView(view: MessageComposerView, lifecycleOwner: LifecycleOwner) {
    val update = {
        val editing = editing.value
        val thread = mode.value as? MessageMode.MessageThread
        when {
            editing != null -> view.showMode("Editing message", true)
            thread != null -> view.showMode("Reply in thread", false)
            else -> view.showMode(null, false)
        }
    }
    input.observe(lifecycleOwner) { text ->
        if (view.input.text.toString() != text) view.input.setText(text)
    }
    editing.observe(lifecycleOwner) { update() }
    mode.observe(lifecycleOwner) { update() }
    view.sendButton.setOnClickListener { sendMessage(view.input.text.toString()) }
    view.cancelButton.setOnClickListener { dismissEdit() }
}
