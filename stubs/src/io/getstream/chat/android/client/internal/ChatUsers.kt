/*
 * Part of the stand-in for Stream Chat's Android client (client 6.x), which no registry here
 * serves: the chat service's own list of users. The backend's chat users are the service's users,
 * so the stand-in asks the backend stub (the app's backend_url, GET _chat/users with the chat token)
 * for those the connected user may see, off the main thread, and keeps them in ChatStore.
 */
package io.getstream.chat.android.client.internal

import android.content.Context
import io.getstream.chat.android.models.User
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

internal fun learnUsers(context: Context, token: String, store: ChatStore) {
    val id = context.resources.getIdentifier("backend_url", "string", context.packageName)
    if (id == 0) {
        return
    }
    val url = context.getString(id) + "_chat/users?token=" + URLEncoder.encode(token, "UTF-8")
    Thread {
        runCatching {
            val rows = JSONObject(URL(url).readText()).getJSONArray("users")
            store.learn((0 until rows.length()).map { i ->
                val row = rows.getJSONObject(i)
                User(id = row.getString("id"), name = row.optString("name"), image = row.optString("image"), role = row.optString("role"))
            })
        }
    }.start()
}
