package com.lanmemex.com.helperClasses

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.lanmemex.com.modelLayer.response_models.ChatItem

/** App-wide chat feed and the short info message shown to the user. */
object CommonUtilities {
    /** The latest chat line posted for the open flight's chat. */
    @JvmStatic
    val addChatItemLiveData = MutableLiveData<ChatItem>()

    /** Shows [message] briefly; nothing when it is null. */
    @JvmStatic
    fun showInfoMessage(context: Context, message: String?) {
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
