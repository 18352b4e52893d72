package com.lanmemex.com.chats.clientUitls

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanmemex.com.airaisa.viewmodal.UserTokenViewModel
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.TemporaryData
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import org.json.JSONObject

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

        /**
         * Fetches the user's chat token (ChatApp/token_generation), connects the user as
         * "name(role)" and reports the unread count to callback. Failures go to onApiError.
         */
        @JvmStatic
        fun getUserToken(
            context: Context,
            userId: String,
            activity: ComponentActivity,
            userName: String,
            roleName: String,
            chatClient: ChatClient,
            callback: ApiResponseCallback,
        ) {
            val viewModel = ViewModelProvider(activity)[UserTokenViewModel::class.java]
            viewModel.userToken(userId).observe(activity) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        try {
                            val response = JSONObject(resource.data!!.string())
                            val token = response.optString("token")
                            if (token.isBlank()) {
                                callback.onApiError(IllegalStateException("No chat token for user $userId"))
                            } else {
                                val user = User(id = userId, name = "$userName($roleName)")
                                chatClient.connectUser(user, token).enqueue { result ->
                                    if (result is Result.Success) {
                                        callback.onAPiSuccess(response)
                                        callback.unReadCount(result.value.user.totalUnreadCount)
                                    } else {
                                        callback.onApiError(IllegalStateException(result.errorOrNull()?.message))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            callback.onApiError(e)
                        }
                    }
                    Status.ERROR, Status.FAILED -> callback.onApiError(IllegalStateException(resource.message))
                    else -> {}
                }
            }
        }

        /**
         * Asks the backend for the flight's chat group ({P}/flight/chat-group) and hands its answer
         * ({is_channel_created, channel_id, created_by_user_id, channel_name, created_by_user}) to
         * callback.
         */
        @JvmStatic
        fun flightChat(arrivalId: Int, owner: ViewModelStoreOwner, callback: ApiResponseCallback) {
            val viewModel = ViewModelProvider(owner)[UserTokenViewModel::class.java]
            viewModel.flightChatGroup(arrivalId).observe(owner as LifecycleOwner) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        try {
                            callback.onAPiSuccess(JSONObject(resource.data!!.string()))
                        } catch (e: Exception) {
                            callback.onApiError(e)
                        }
                    }
                    Status.ERROR, Status.FAILED -> callback.onApiError(IllegalStateException(resource.message))
                    else -> {}
                }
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
