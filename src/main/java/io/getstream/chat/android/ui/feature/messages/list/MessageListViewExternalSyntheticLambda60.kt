/*
 * Routes a link click, given as a string, to one of three static handlers picked by kind and
 * returns the handler's Boolean result.
 */
package io.getstream.chat.android.ui.feature.messages.list

import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListListenerContainerImpl

// Shared lambda class; [kind] selects which lambda body runs.
class MessageListViewExternalSyntheticLambda60(
    val target: Any,
    val kind: Int,
) : MessageListView.OnLinkClickListener {

    override fun onLinkClick(str: String): Boolean {
        // kind 0 expects the MessageListView, kind 1 a LinkClickListener and other kinds a
        // Function0.
        return when (kind) {
            0 -> MessageListView.`linkClick$lambda$41`(target as MessageListView, str)
            1 -> MessageListView.`linkClickListener$lambda$29`(target as MessageListView.LinkClickListener, str)
            else -> MessageListListenerContainerImpl.`linkClick$lambda$7`(target as Function0<*>, str)
        }
    }
}
