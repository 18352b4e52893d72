/*
 * Shows the signed-in user's chat channel list once a chat token has been fetched and the user
 * connected to the shared chat client. When the view is created it reads the name, id and role
 * from TemporaryData. Only if a network is active does it ask UserTokenViewModel for a token,
 * whose LiveData states drive the progress bar. A token leads to connectUser, then to a channel
 * list bound to messaging channels this user belongs to, with click handlers for opening, starting
 * and deleting chats. The binding is nulled in onDestroyView, so callbacks that can outlive the
 * view check it first.
 */
package com.lanmemex.com.chats.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.viewmodal.UserTokenViewModel
import com.lanmemex.com.chats.activities.ChannelActivity
import com.lanmemex.com.chats.activities.SearchUserActivity
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.databinding.StreamActivityMainBinding
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.TemporaryData
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelBinding
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelFactory
import io.getstream.result.Result
import okhttp3.ResponseBody
import org.json.JSONObject

class StreamChatFragment : Fragment() {

    private var _binding: StreamActivityMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var client: ChatClient
    private var userName = ""
    /**
     * Stays empty when roleDetails is missing or has no string role_name, so the display name
     * becomes e.g. "Ann()".
     */
    private var role = ""
    private var userId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StreamActivityMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val temporaryData = TemporaryData.getInstance()
        userName = temporaryData.getStringValue("FullName")
        userId = temporaryData.getStringValue("resource_id")
        val roleDetails = temporaryData.getJsonObjectValue("roleDetails")

        // Only a String role_name is used; a missing key makes opt return null, which fails the is
        // check.
        if (roleDetails != null && roleDetails.opt("role_name") is String) {
            role = roleDetails.getString("role_name")
        }

        client = ChatClientInitializer.client

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Offline, no token is requested and this view does nothing further.
        if (networkInfo != null && networkInfo.isConnected) {
            getUserToken()
        }
    }

    private fun getUserToken() {

        val userTokenViewModel: UserTokenViewModel =
            ViewModelProvider(this).get(UserTokenViewModel::class.java)

        binding.progress.visibility = View.VISIBLE
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // onUserToken can use binding.
        userTokenViewModel.userToken(userId).observe(viewLifecycleOwner, ::onUserToken)

    }


    private fun onUserToken(resource: Resource<ResponseBody?>) {
        when (resource.status) {
            Status.SUCCESS -> {
                try {
                    val userToken = resource.data
                    if (userToken != null){
                        binding.progress.visibility = View.VISIBLE
                        // string() reads the whole body once; a body that is not JSON throws, is
                        // caught below, hides the progress bar and shows a message; no connection
                        // is made.
                        val jsonObject = JSONObject(userToken.string())
                        val token = jsonObject.optString("token")
                        // optString yields an empty string for a missing key, so a response
                        // without a token never connects.
                        if (!token.isNullOrBlank()) {
                            connectUserToStreamChat(token)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    handleError()
                }
            }

            // An error only hides the progress bar; no message is shown.
            Status.ERROR -> {
                binding.progress.visibility = View.GONE
            }

            Status.LOADING -> {
                binding.progress.visibility = View.VISIBLE
            }

            Status.BACKGROUND_LOADING -> {}
            else -> {}
        }
    }

    private fun connectUserToStreamChat(token: String) {
        // With userName "Ann" and role "Admin" the shown name is "Ann(Admin)".
        val user = User(
            id = userId,
            name = "$userName($role)"
        )

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        // Checked again because the token arrives asynchronously; without a network the list is
        // bound straight away without connecting.
        if (networkInfo != null && networkInfo.isConnected) {
            val connectCall = client.connectUser(
                user = user,
                token = token
            )
            connectCall.enqueue { result ->
                onConnectResult(user, result) }
        } else {
            loadChannels(user.id)
        }

        // These handlers are registered only after a token has been received.
        binding.newMessage.setOnClickListener { view ->
            openSearchUser(view)
        }

        binding.channelListView.setChannelDeleteClickListener { channel ->
            deleteChannel(channel.cid)
        }
    }

    private fun onConnectResult(user: User, result: Result<*>) {
        // The connect callback can arrive after the view is gone; returning here keeps binding,
        // loadChannels and handleError from running without a view.
        if (_binding == null) return
        if (result is Result.Success) {
            loadChannels(user.id)
        } else {
            handleError()
        }
    }

    private fun openSearchUser(view: View) {
        val intent = Intent(requireContext(), SearchUserActivity::class.java)
        startActivity(intent)
    }

    private fun deleteChannel(cid: String) {
        val channelClient = ChatClient.instance().channel(cid)

        // The result arrives asynchronously, possibly after the fragment has left its screen.
        channelClient.delete().enqueue { result ->
            onDeleteResult(result)
        }
    }

    private fun onDeleteResult(result: Result<*>) {
        if (result is Result.Success) {
            // context?.let skips the toast when the fragment is detached, where requireContext
            // would throw.
            context?.let { Toast.makeText(it, "Channel deleted successfully", Toast.LENGTH_SHORT).show() }
        } else {
            context?.let { Toast.makeText(it, "Failed to delete channel", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Uses requireContext and binding, so it may run only while the view exists.
     */
    private fun handleError() {
        Toast.makeText(
            requireContext(), "Something went wrong!",
            Toast.LENGTH_SHORT
        ).show()
        binding.progress.visibility = View.GONE
    }

    private fun loadChannels(userId: String) {
        binding.progress.visibility = View.GONE
        // For user "u1" this matches channels of type "messaging" whose members include "u1".
        val filter = Filters.and(
            Filters.eq("type", "messaging"),
            Filters.`in`("members", listOf(userId))
        )
        try{
            val factory = ChannelListViewModelFactory(
                filter = filter,
                sort = ChannelListViewModel.DEFAULT_SORT,
            )

            // The ViewModel is cached by class in the fragment's store, so a later call gets the
            // first instance and its filter, and the new factory is not used.
            val viewModel: ChannelListViewModel by viewModels { factoryFor(factory) }


            // Ties the ViewModel's channel state to the list view for the view's lifecycle.
            ChannelListViewModelBinding.bind(viewModel, binding.channelListView, viewLifecycleOwner)

            binding.channelListView.setChannelItemClickListener { channel ->
                val groupTYpe = channel.extraData["group_type"]
                var isOneToOneChannel = false
                // Only the exact extra value "oneToOne" marks a one-to-one chat; a missing or
                // other value leaves it false.
                if(groupTYpe != null && groupTYpe == "oneToOne"){
                    isOneToOneChannel = true
                }
                startActivity(ChannelActivity.newIntent(requireContext(), channel.cid, channel.name, channel.createdBy,
                    "","","",false,
                    isOneToOneChannel,channel.id))
            }
        }catch (e: Exception){
            e.printStackTrace()
            // Any failure while creating or binding the list shows the check-internet message.
            Toast.makeText(requireContext(),R.string.check_internet,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * ChannelListViewModelFactory already is a ViewModelProvider.Factory, so it is returned
     * unchanged for the viewModels lambda.
     */
    private fun factoryFor(factory: ChannelListViewModelFactory): ViewModelProvider.Factory {
        return factory
    }
}
