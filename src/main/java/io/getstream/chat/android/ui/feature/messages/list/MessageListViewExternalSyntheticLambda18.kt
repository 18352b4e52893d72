/*
 * Forwards a poll close click to one of two static handlers picked by kind and returns the
 * handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda18(
    val target: Any,
    val kind: Int,
) : MessageListView.OnPollCloseClickListener {

    override fun onPollCloseClick(poll: Poll): Boolean {
        // With kind 0 the target must be an OnPollCloseClickListener, and with any other kind it
        // must be a Function0, or the cast throws.
        return when (kind) {
            0 -> MessageListView.`pollCloseClick$lambda$16`(target as MessageListView.OnPollCloseClickListener, poll)
            else -> MessageListListenerContainerImpl.`pollCloseClick$lambda$20`(target as Function0<*>, poll)
        }
    }
}
