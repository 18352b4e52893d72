package com.lanmemex.com.chats.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.lanmemex.com.R
import com.lanmemex.com.chats.entity.UsersList
import com.lanmemex.com.helperClasses.changeTheme
import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result
import java.util.UUID

/**
 * Last step of a new group: the user names the group picked in AddMembersActivity (extra
 * "userList"), and the group channel is made with those members and opened. Extra "channelId",
 * when given, is the id the channel gets; otherwise a new one is made.
 */
class GroupNameActivity : AppCompatActivity() {

    private lateinit var progressBar: ProgressBar
    private lateinit var createButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_name)

        val members: List<UsersList> =
            IntentCompat.getParcelableArrayListExtra(intent, "userList", UsersList::class.java).orEmpty()
        val channelId = intent.getStringExtra("channelId")?.substringAfter("messaging:")

        val groupName = findViewById<EditText>(R.id.groupNameInput)
        progressBar = findViewById(R.id.progressBar)
        createButton = findViewById(R.id.createGroup)
        findViewById<TextView>(R.id.groupMembers).text =
            members.mapNotNull { it.userName }.joinToString(", ")
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        createButton.setOnClickListener {
            val name = groupName.text.toString().trim()
            if (name.isEmpty()) {
                groupName.error = getString(R.string.chats_group_name)
            } else {
                createGroup(name, members.mapNotNull { it.userId }, channelId ?: UUID.randomUUID().toString())
            }
        }
    }

    /** Makes the "groups" channel with the picked members (the user is added as its creator). */
    private fun createGroup(name: String, memberIds: List<String>, channelId: String) {
        progressBar.visibility = View.VISIBLE
        createButton.isEnabled = false
        val channel = ChatClient.instance().channel("messaging", channelId)
        channel.create(
            memberIds = memberIds,
            extraData = mapOf("name" to name, "group_type" to "groups"),
        ).enqueue { result ->
            progressBar.visibility = View.GONE
            createButton.isEnabled = true
            if (result is Result.Success) {
                val created = result.value
                startActivity(
                    ChannelActivity.newIntent(
                        this, created.cid, created.name, created.createdBy,
                        "", "", "", false, false, created.id,
                    ),
                )
                finish()
            } else {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
