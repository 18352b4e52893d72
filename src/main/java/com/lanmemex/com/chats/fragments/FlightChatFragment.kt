/*
 * Shows a chat channel list limited to channels whose members include the current user and whose
 * group_type is "flights". It uses the shared ChatClient fetched in onCreateView. All list setup
 * happens in connectUserToStreamChat, which runs after view creation and again on every resume.
 * Tapping a channel opens ChannelActivity, and the new-message button opens SearchUserActivity. If
 * setup throws, the error is printed and the progress view is left as it was.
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
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelBinding
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelFactory

class FlightChatFragment : Fragment() {

    private var _binding: StreamActivityMainBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView, so connectUserToStreamChat must not run before the view is
     * inflated.
     */
    private lateinit var client: ChatClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = StreamActivityMainBinding.inflate(inflater, container, false)
        val view = binding.root

        // Get the shared chat client
        client = ChatClientInitializer.getClient()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy can be collected while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs right after onViewCreated, so the binding and listeners are
        // applied twice.
        connectUserToStreamChat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectUserToStreamChat()

    }

    private fun connectUserToStreamChat() {
        // 1 - Only flight group channels the current user is a member of
        // - the ChannelListViewModel.DEFAULT_SORT - sorts the list of channels
        try {
            // getCurrentUser()!! throws when no user is connected; the catch below then skips
            // binding, hiding the progress view and wiring the button.
            val filter = Filters.and(
                Filters.`in`("members", listOf(client.getCurrentUser()!!.id)),
                Filters.eq("group_type", "flights")
            )
            // 2 - Create a view model
            val factory =
                ChannelListViewModelFactory(filter, ChannelListViewModel.DEFAULT_SORT)

            // viewModels reuses the fragment-scoped instance on later calls, so the factory only
            // takes effect the first time.
            val viewModel: ChannelListViewModel by viewModels { factory }

            // 3 - Connect the view model and the ChannelListView
            ChannelListViewModelBinding.bind(viewModel, binding.channelListView, viewLifecycleOwner)
            binding.channelListView.setChannelItemClickListener { channel: Channel ->
                startActivity(
                    ChannelActivity.newIntent(
                        requireContext(),
                        channel = channel.cid,
                        name = channel.name,
                        createdBy = channel.createdBy,
                        channelName = "",
                        createdByName = "",
                        createdById = "",
                        fromFlights = false,
                        personal = false,
                        id = channel.id
                    )
                )
            }

            // Reached only after binding succeeds.
            binding.progress.visibility = View.GONE

            binding.newMessage.setOnClickListener(::openSearchUser)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun openSearchUser(it: View) {
        startActivity(Intent(requireContext(), SearchUserActivity::class.java))
    }
}
