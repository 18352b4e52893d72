/*
 * Shows a chat channel list limited to the signed-in user's one-to-one channels and wires taps to
 * open other screens. onCreateView inflates the binding and fetches the client. onViewCreated and
 * onResume both run connectUserToStreamChat, so it runs twice on first display and again on each
 * resume. Each run binds a fragment-scoped ChannelListViewModel to the list view and sets the
 * click listeners again. onDestroyView drops the binding so the view is not held past its
 * lifecycle.
 */
package com.lanmemex.com.chats.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class PersnolChatFragment : Fragment() {
    private var _binding: StreamActivityMainBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, so use it only while the
     * view exists.
     */
    private val binding get() = _binding!!
    private lateinit var client: ChatClient
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = StreamActivityMainBinding.inflate(inflater, container)
        client = ChatClientInitializer.getClient()
        return binding.rootView
    }

    private fun connectUserToStreamChat() {
        try {
            // If no user is connected, the !! throws and the catch below swallows it, so the
            // progress indicator stays visible and no listeners are set.
            val userID = client.getCurrentUser()!!.id

            // One-to-one channels the current user is a member of
            val filter = Filters.and(
                Filters.`in`("members", listOf(userID)),
                Filters.eq("group_type", "oneToOne"),
            )
            val viewModelFactory = ChannelListViewModelFactory(
                filter = filter, sort = ChannelListViewModel.DEFAULT_SORT
            )
            // The viewModels delegate returns the same instance from the fragment's store on
            // repeated runs, so the factory only applies when the instance is first created.
            val viewModel: ChannelListViewModel by viewModels { viewModelFactory }
            ChannelListViewModelBinding.bind(viewModel, binding.channelListView, viewLifecycleOwner)

            binding.channelListView.setChannelItemClickListener { channel ->
                startActivity(
                    ChannelActivity.newIntent(
                        requireContext(),
                        channel.cid,
                        channel.name,
                        channel.createdBy,
                        "",
                        "",
                        "",
                        false,
                        true,
                        channel.id
                    )
                )
            }
            // This is reached only after binding succeeds, so the spinner hides only once the list
            // is wired.
            binding.progress.visibility = View.GONE
            binding.newMessage.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        SearchUserActivity::class.java
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        connectUserToStreamChat()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectUserToStreamChat()
    }
}
