/*
 * Part of the stand-in for Stream Chat's Android client (client 6.x), which no registry here
 * serves. Stream's servers and the app's backend know the same users and channels: the backend's
 * chat users are the service's users, it lists a group's members (ChatApp/get_group_members) and
 * makes each flight's group. The stand-in keeps them in the app, so it shares them with the
 * backend's stand-in (stubs/routes/chat.js) at the app's backend_url: it reads the users the
 * connected user may see, sends a channel's members whenever they change, and reads a channel that
 * the backend made when the client first watches it.
 */
package io.getstream.chat.android.client.internal

import android.content.Context
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

internal class SharedChannels(context: Context) {

    /** A channel as the backend made it: its member ids and its name and group_type. */
    class Made(val members: List<String>, val extraData: Map<String, Any>)

    private val base = context.getString(
        context.resources.getIdentifier("backend_url", "string", context.packageName),
    )
    private val address = base + "_chat/channel"
    private val worker = Executors.newSingleThreadExecutor()

    fun send(channel: Channel) {
        val body = JSONObject().put("id", channel.id).put("members", JSONArray(channel.members.map { it.user.id }))
        call("POST", address, body.toString())
    }

    fun made(id: String): Made? {
        val found = call("GET", "$address?id=" + URLEncoder.encode(id, "UTF-8"), null)?.let(::JSONObject) ?: return null
        val members = found.getJSONArray("members")
        return Made(
            List(members.length()) { members.getString(it) },
            listOf("name", "group_type").filter(found::has).associateWith(found::getString),
        )
    }

    /** The users the chat token's holder may see, learnt by the store once the backend answers (GET _chat/users). */
    fun users(token: String, store: ChatStore) {
        worker.execute {
            runCatching {
                val rows = JSONObject(request("GET", base + "_chat/users?token=" + URLEncoder.encode(token, "UTF-8"), null)!!)
                    .getJSONArray("users")
                store.learn(List(rows.length()) { i ->
                    val row = rows.getJSONObject(i)
                    User(id = row.getString("id"), name = row.optString("name"), image = row.optString("image"), role = row.optString("role"))
                })
            }
        }
    }

    /**
     * The answer's text, or null when the backend answers otherwise than 200. The call runs on a
     * worker thread (Android refuses the network on the main thread) and the caller waits for it.
     */
    private fun call(method: String, url: String, body: String?): String? = worker.submit<String?> { request(method, url, body) }.get()

    private fun request(method: String, url: String, body: String?): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            if (connection.responseCode == 200) connection.inputStream.bufferedReader().readText() else null
        } finally {
            connection.disconnect()
        }
    }
}
