package com.lanmemex.com.chats.clientUitls

import android.content.Context
import com.lanmemex.com.modelLayer.TemporaryData
import io.getstream.chat.android.client.ChatClient

/** Holds the app's chat client, built from the entity's chat key that the user profile brings. */
class ChatClientInitializer {
    companion object {
        @JvmField
        var client: ChatClient? = null

        @JvmStatic
        fun getClient(): ChatClient? = client

        @JvmStatic
        fun initializeChatClient(context: Context) {
            val apiKey = TemporaryData.getInstance().getStringValue("streamchat_api_key")
            if (client == null && !apiKey.isNullOrEmpty() && apiKey != "N/A") {
                client = ChatClient.Builder(apiKey, context.applicationContext).build()
            }
        }

        @JvmStatic
        fun logoutUser() {
            client?.disconnect(true)
        }
    }
}
