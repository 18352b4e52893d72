package com.lanmemex.com.chats.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanmemex.com.chats.activities.ChannelActivity
import com.lanmemex.com.chats.activities.SearchUserActivity
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.databinding.StreamActivityMainBinding
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelBinding
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelFactory
import io.getstream.result.Result

/**
 * Shows the current user's group channels in a Stream channel list, opens a channel on tap,
 * deletes one on request and starts a user search from the new-message button.
 */
class GroupChatFragment : Fragment() {

    private var _binding: StreamActivityMainBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    private lateinit var client: ChatClient


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = StreamActivityMainBinding.inflate(inflater, container)
        // The lateinit field takes the shared client from ChatClientInitializer, so that client
        // must already be set up before this view is created.
        client = ChatClientInitializer.client
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null  // Clear the binding reference
    }

    /**
     * Runs the same setup as onViewCreated, so on first display it runs twice and re-attaches the
     * list binding and all listeners.
     */
    override fun onResume() {
        super.onResume()
        connectUserToStreamChat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectUserToStreamChat()
    }

    private fun connectUserToStreamChat() {
        try {
            val client = client
            // If no user is connected, the !! throws and the catch below swallows it, leaving the
            // list unbound and the progress bar visible.
            val currentUserId = client.getCurrentUser()!!.id
            // Matches channels where the current user is a member and the channel field group_type
            // equals "groups".
            val filter = Filters.and(
                Filters.`in`("members", listOf(currentUserId)),
                Filters.eq("group_type", "groups") // Only fetch group chats
            )
            val viewModelFactory = ChannelListViewModelFactory(
                filter = filter,
                sort = ChannelListViewModel.DEFAULT_SORT
            )
            // The viewModels delegate keeps one ViewModel per fragment, so repeated calls reuse
            // the instance made by the first factory.
            val viewModel: ChannelListViewModel by viewModels { viewModelFactory }
            ChannelListViewModelBinding.bind(viewModel, binding.channelListView, viewLifecycleOwner)

            // Passes the channel's cid, name and creator, fixed empty strings and false flags,
            // then the bare channel id.
            binding.channelListView.setChannelItemClickListener { channel ->
                startActivity(
                    ChannelActivity.newIntent(
                        requireContext(),
                        channel.cid,
                        channel.name,
                        channel.createdBy,
                        "", "", "", false, false,
                        channel.id
                    )
                )
            }
            // Hide progress bar
            binding.progress.isVisible = false

            binding.newMessage.setOnClickListener {
                val intent = Intent(requireContext(), SearchUserActivity::class.java)
                startActivity(intent)
            }

            binding.channelListView.setChannelDeleteClickListener { channel ->
                deleteChannel(channel.cid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called with a cid from the delete listener; the result arrives asynchronously, and the toast
     * is skipped if the fragment has lost its context by then.
     */
    private fun deleteChannel(channelId: String) {
        val channelClient = ChatClient.instance().channel(channelId)
        channelClient.delete().enqueue { result ->
            if (result is Result.Success) {
                context?.let { Toast.makeText(it, "Channel deleted successfully", Toast.LENGTH_SHORT).show() }
            } else {
                context?.let { Toast.makeText(it, "Failed to delete channel", Toast.LENGTH_SHORT).show() }
            }
        }
    }

}
