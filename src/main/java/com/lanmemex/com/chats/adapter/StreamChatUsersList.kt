/*
 * Lists Stream Chat users with a case-insensitive name filter. Tapping a row creates a one-to-one
 * "messaging" channel between the signed-in user and the tapped user, then hands the channel to
 * the listener once creation succeeds. usersList is the full source, and filteredList is a
 * separate list that holds what is shown. Both the item count and binding read only filteredList,
 * and the filter replaces its contents and refreshes the whole list.
 */
package com.lanmemex.com.chats.adapter

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.databinding.UsersListItemBinding

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result

import java.util.Objects

class StreamChatUsersList(
    private val usersList: MutableList<User>,
    private val listener: OnChannelClickListener
) :
    RecyclerView.Adapter<StreamChatUsersList.ViewHolder>(), Filterable {

    /**
     * This is a copy of usersList, so every user shows until a filter has run.
     */
    private var filteredList: ArrayList<User> = ArrayList(usersList)

    interface OnChannelClickListener {
        fun onChannelClick(channel: ChannelClient, entity: User)
    }

    private lateinit var binding: UsersListItemBinding

    @SuppressLint("SimpleDateFormat")
    private fun convertDate(milliseconds: Long): String {
        // The pattern gives day/month/year with a 12-hour clock and an AM/PM marker.
        return DateFormat.format("dd/MM/yyyy hh:mm a", milliseconds).toString()
    }

    private fun createOneToOneChannel(otherUserId: User) {
        // Sorting the two ids makes the channel id the same whichever side opens the chat: users
        // "bob" and "alice" both give "alice-bob". With no signed-in user, filterNotNull leaves
        // only the other id.
        val channelId =
            listOf(ChatClient.instance().getCurrentUser()?.id, otherUserId.id).filterNotNull()
                .sorted().joinToString("-")
        val channel = ChatClient.instance().channel("messaging", channelId)
        // Creation runs asynchronously through enqueue. The listener is called only on
        // Result.Success, and a failure calls nothing.
        channel.create(
            memberIds = listOf(ChatClient.instance().getCurrentUser()?.id ?: "", otherUserId.id),
            extraData = mapOf(
                "distinct" to true,
                "group_type" to "oneToOne"
            )
        ).enqueue { result ->
            if (result is Result.Success) {
                listener.onChannelClick(channel, otherUserId)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or empty constraint returns the whole usersList. Otherwise both sides are
                // lowercased and matched as a substring, so "AL" matches both "Alice" and "Sal".
                val query = constraint?.toString()?.lowercase() ?: ""
                val filtered = if (query.isEmpty()) {
                    usersList
                } else {
                    usersList.filter { it.name.lowercase().contains(query) }
                }
                filtered.map { it.name }.toString()
                val result = FilterResults()
                result.values =
                    filtered
                return result
            }

            /**
             * Filter delivers this on the UI thread. Clearing and refilling keeps the same
             * filteredList object that getItemCount and binding read.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                Objects.toString(constraint)
                filteredList.clear()
                // The cast relies on performFiltering having stored a List<User> in values.
                filteredList.addAll(results?.values as List<User>)
                filteredList.map { it.name }.toString()
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val user = filteredList[position]
        user.name

        // The signed-in user's own row is marked by appending " (You)" to the name.
        holder.binding.usernameTextView.text =
            if (ChatClient.instance().getCurrentUser()?.id == user.id) "${user.name} (You)" else user.name

        // The whole row is the tap target. The lambda captures the user taken from filteredList at
        // bind time.
        holder.binding.rootLayout.setOnClickListener { view -> twoWayJoin(this, user, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = UsersListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)

    }

    inner class ViewHolder(val binding: UsersListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /** A user's row was tapped: opens (or makes) the one-to-one channel with that user. */
        @JvmStatic
        fun twoWayJoin(adapter: StreamChatUsersList, user: User, view: View) {
            adapter.createOneToOneChannel(user)
        }
    }


}
