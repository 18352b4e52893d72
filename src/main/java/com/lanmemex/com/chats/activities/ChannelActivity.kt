/*
 * Shows one chat channel with the Stream Chat UI components, plus a header, message list and
 * composer. Callers build the launch Intent with newIntent. onCreate reads its extras back and
 * rejects a launch that lacks any required string. UI then binds three view models that share one
 * factory to the views. It also links thread mode between the list, header and composer. Back
 * presses, the header back button and an avatar tap also go through it, and the tap opens
 * GroupInfoActivity. The binding must be inflated before UI runs, because every view it wires
 * comes from that binding.
 */
package com.lanmemex.com.chats.activities

import com.lanmemex.com.helperClasses.changeTheme
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.databinding.StreamChatActivityBinding
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.messages.bindView

class ChannelActivity : AppCompatActivity() {
    companion object {
        private const val CID_KEY = "key:cid"
        private const val NAME_KEY = "key:name"
        private const val USERNAME_KEY = "key:userName"
        private const val ID_KEY = "key:id"
        private const val CHANNELID_KEY = "key:channelId"

        /**
         * Picks each extra from the fromFlights flag. With fromFlights false, name and
         * createdBy.id (say "u1") are used, so USERNAME_KEY and ID_KEY both hold "u1". With it
         * true, channelName is used and createdById goes into both keys.
         */
        fun newIntent(
            context: Context,
            channel: String,
            name: String,
            createdBy: User,
            channelName: String,
            createdByName: String,
            createdById: String,
            fromFlights: Boolean,
            personal: Boolean,
            id: String
        ): Intent {
            return Intent(context, ChannelActivity::class.java)
                .putExtra(CID_KEY, channel)
                .putExtra(
                    NAME_KEY,
                    if (fromFlights) channelName else name
                )
                .putExtra(
                    USERNAME_KEY,
                    if (fromFlights) createdById else createdBy.id
                )
                .putExtra(
                    ID_KEY,
                    if (fromFlights) createdById else createdBy.id
                )
                .putExtra(CHANNELID_KEY, id)
                .putExtra("fromFlights", fromFlights)
                .putExtra("personal", personal)
        }
    }

    private var client: ChatClient? = null

    /**
     * Assigned in onCreate before UI reads it. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: StreamChatActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        binding = StreamChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val channelId = intent.getStringExtra(CID_KEY)
        val channelName = intent.getStringExtra(NAME_KEY)
        val userName = intent.getStringExtra(USERNAME_KEY)
        val userId = intent.getStringExtra(ID_KEY)
        // A missing "personal" extra reads as false. The channel id may be null and is passed on
        // unchanged.
        val personal  = intent.getBooleanExtra("personal", false)
        val id  = intent.getStringExtra(CHANNELID_KEY)

        // Each check throws IllegalStateException if its extra is absent, and smart-casts the
        // value to a non-null String for the UI call.
        checkNotNull(channelId) { "Specifying a channel id is required when starting ChannelActivity" }
        checkNotNull(channelName)  { "Specifying a channel id is required when starting ChannelActivity" }
        checkNotNull(userName) { "Specifying a channel id is required when starting ChannelActivity" }
        checkNotNull(userId){ "Specifying a channel id is required when starting ChannelActivity" }

        UI(channelId,channelName,userName,userId, personal ,  id)
    }

    fun UI(
        cid: String,
        name: String,
        userName: String,
        userId: String,
        oneToOne: Boolean,
        channelId: String?
    ) {
        // One factory serves all three view models, so each is built for the same cid. The
        // viewModels delegates are lazy, so the instances are made on first use in the bindView
        // calls below.
        val factory = MessageListViewModelFactory(
            context = this,
            cid = cid
        )

        val headerViewModel: MessageListHeaderViewModel by viewModels { factory }
        val messagesViewModel: MessageListViewModel by viewModels { factory }
        val composerViewModel: MessageComposerViewModel by viewModels { factory }

        headerViewModel.bindView(binding.messageListHeaderView, this)
        messagesViewModel.bindView(binding.messageListView, this)
        composerViewModel.bindView(binding.messageComposerView, this)

        // Keeps the header and composer in step with the list. Opening a thread gives both the
        // parent message, and returning to Normal clears the thread from both.
        messagesViewModel.mode.observe(this) { mode ->
            when (mode) {
                is MessageMode.Normal -> {
                    headerViewModel.resetThread()
                    composerViewModel.leaveThread()
                }

                is MessageMode.MessageThread -> {
                    headerViewModel.setActiveThread(mode.parentMessage)
                    composerViewModel.setMessageMode(MessageMode.MessageThread(mode.parentMessage))
                }
            }
        }

        // Choosing edit on a message hands it to the composer as an Edit action, so the composer
        // loads that message.
        binding.messageListView.setMessageEditHandler { message ->
            composerViewModel.performMessageAction(Edit(message))
        }

        // The list signals that it wants to leave by emitting the NavigateUp state, and this
        // activity ends itself in response.
        messagesViewModel.state.observe(this) { state ->
            if (state is MessageListViewModel.State.NavigateUp) {
                finish()
            }
        }

        // Falls back to the default back handling if the view model rejects the event
        val backButtonAction = {
            try {
                // The result of this event reaches the screen only through the mode and state
                // observers above.
                messagesViewModel.onEvent(MessageListViewModel.Event.BackButtonPressed)
            } catch (e: Exception) {
                onBackPressed()
            }
        }

        binding.messageListHeaderView.setBackButtonClickListener(backButtonAction)

        // Registered with this activity as lifecycle owner, so system back and the header back
        // button run the same action.
        onBackPressedDispatcher.addCallback(this, enabled = true) {
            backButtonAction()
        }

        // Passes along the values this screen was started with, including a channelId that may be
        // null.
        binding.messageListHeaderView.setAvatarClickListener {
            startActivity(
                GroupInfoActivity.newIntent(
                    this,
                    cid,
                    name,
                    userName,
                    userId,
                    oneToOne,
                    channelId
                )
            )
        }
    }
}
