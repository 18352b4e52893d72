/*
 * Stand-in for Stream Chat's Android client (io.getstream:stream-chat-android-client 6.x), which no
 * registry here serves. It has only the members that the app calls and keeps its state in memory.
 */
package io.getstream.chat.android.client

import android.content.Context

class ChatClient private constructor(val apiKey: String, val appContext: Context) {

    class Builder(private val apiKey: String, private val appContext: Context) {
        fun build(): ChatClient = ChatClient(apiKey, appContext).also { current = it }
    }

    /** Ends the user's chat session; the client stays built for the next user. */
    fun disconnect(flushPersistence: Boolean) {
    }

    companion object {
        private var current: ChatClient? = null

        @JvmStatic
        fun instance(): ChatClient = current ?: throw IllegalStateException("ChatClient.Builder.build() was not called")
    }
}
