package com.lanmemex.com.chats.clientUitls

import android.content.Context
import com.lanmemex.com.modelLayer.TemporaryData
import io.getstream.chat.android.client.ChatClient

/** Holds the app's chat client, built from the entity's chat key that the user profile brings. */
class ChatClientInitializer {
    companion object {
        /** The chat client; reading it before initializeChatClient has built one throws. */
        @get:JvmName("client")
        val client: ChatClient
            get() = ChatClient.instance()

        @JvmStatic
        fun getClient(): ChatClient = client

        @JvmStatic
        fun initializeChatClient(context: Context) {
            val apiKey = TemporaryData.getInstance().getStringValue("streamchat_api_key")
            if (apiKey.isNullOrEmpty() || apiKey == "N/A") {
                return
            }
            if (!ChatClient.isInitialized() || ChatClient.instance().apiKey != apiKey) {
                ChatClient.Builder(apiKey, context.applicationContext).build()
            }
        }

        /** Ends the chat session of the signed-in user, if one is connected. */
        @JvmStatic
        fun logoutUser() {
            if (ChatClient.isInitialized()) {
                ChatClient.instance().disconnect(true).enqueue()
            }
        }
    }
}
