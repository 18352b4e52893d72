/*
 * Forwards a giphy send action to one of two static handlers picked by kind and returns the
 * handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda59(
    val target: Any,
    val kind: Int,
) : MessageListView.OnGiphySendListener {

    override fun onGiphySend(giphyAction: GiphyAction): Boolean {
        // kind 0 expects the MessageListView as target; any other kind expects a Function0, passed
        // before the action.
        return when (kind) {
            0 -> MessageListView.`giphySend$lambda$3`(target as MessageListView, giphyAction)
            else -> MessageListListenerContainerImpl.`giphySend$lambda$1`(target as Function0<*>, giphyAction)
        }
    }
}
