package com.lanmemex.com.chats.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.viewmodal.UserTokenViewModel
import com.lanmemex.com.chats.adapter.GroupUserListAdapter
import com.lanmemex.com.chats.entity.GroupUserList
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Suppresses the warning for handler parameters such as the dialog button index, which are kept to
 * match the callback shape but never read.
 */
@Suppress("UNUSED_PARAMETER")
class GroupInfoActivity : AppCompatActivity() , GroupUserListAdapter.OnChannelClickListener,View.OnClickListener{

    companion object {
        private const val CID_KEY = "key:cid"
        private const val NAME_KEY = "key:name"
        private const val ID_KEY = "key:id"
        private const val USERNAME_KEY = "key:userName"
        private const val CHANNELID_KEY = "key:channelId"


        fun newIntent(
            context: Context,
            channel: String,
            name:String,
            userName:String,
            userId: String,
            oneToOne:Boolean,
            channelId: String?,
        ) = Intent(context, GroupInfoActivity::class.java).apply {
            putExtra(CID_KEY, channel)
            putExtra(NAME_KEY, name)
            putExtra(ID_KEY, userId)
            putExtra(USERNAME_KEY, userName)
            // Uses a bare literal key rather than a constant; onCreate must read it with the same
            // literal "oneToOne", where a missing extra means false.
            putExtra("oneToOne", oneToOne)
            // channelId may be null; only the one-to-one delete path needs it.
            putExtra(CHANNELID_KEY, channelId)

        }
    }

    private var cid: String = ""
    private var userName: String = ""
    private var userId: String = ""
    private var oneToOne: Boolean = false
    private var channelId: String? = ""

    private lateinit var addMembers: TextView
    private lateinit var deleteGroup: TextView
    private lateinit var groupName: TextView
    private lateinit var members: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var selectedUserAdapter: GroupUserListAdapter



    private fun deleteChannel(cid: String, channelId: String?) {
        if (oneToOne) {
            // One-to-one chats are only cleared, not deleted
            val client: ChatClient = ChatClient.instance()
            // One-to-one chats are addressed by the "messaging" type plus channelId, not by cid. A
            // null channelId here throws from the !! before any request is made.
            client.channel("messaging", channelId!!).truncate().enqueue { result ->
                if (result is Result.Success) {
                    Toast.makeText(this, "Channel deleted successfully", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(
                        this,
                        "You are not allowed to perform action DeleteGroup \n Admin only can delete the Group",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            val chatClient = ChatClient.instance()
            val channel = chatClient.channel(cid)
            channel.delete()
                .enqueue { result ->
                    if (result is Result.Success) {
                        Toast.makeText(this, "Channel deleted successfully", Toast.LENGTH_SHORT)
                            .show()
                        // CLEAR_TOP drops the screens stacked above an existing dashboard, so the
                        // user does not return to the deleted group.
                        val clearIntent =
                            Intent(this, ChatsDashBoard::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                        startActivity(clearIntent)
                        finish()
                    } else {
                        Toast.makeText(
                            this,
                            "You are not allowed to perform action DeleteGroup \n Admin only can delete the Group",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }

    private fun getUsersListAPI(cid: String){
        progressBar.visibility = View.VISIBLE
        val groupList = ViewModelProvider(this)[UserTokenViewModel::class]
        // Observing with this activity as owner ties the callbacks to its lifecycle.
        groupList.groupList(cid,false).observe(this,(::handleUsersList))
    }

    private fun handleUsersList(resource: Resource<ResponseBody?>){
        when (resource.status){
            Status.LOADING -> {

            }
            Status.SUCCESS -> {
                resource.data?.let {
                    try {
                        // The body is read once as a JSON array whose entries each carry a "user"
                        // object. A missing "user" key or a non-array body throws and is handled
                        // by the catch below.
                        val responseArray = JSONArray((it as ResponseBody).string())
                        val messagesList = ArrayList<GroupUserList>()
                        for (i in 0 until responseArray.length()) {
                            val user = responseArray.getJSONObject(i).getJSONObject("user") as JSONObject
                            val userList =  Gson().fromJson(user.toString(), GroupUserList::class.java)
                            messagesList.add(userList)
                            // Hidden as soon as one entry is parsed; an empty array never enters
                            // the loop and is handled in the else branch.
                            progressBar.visibility = View.GONE
                        }
                        if(messagesList.isNotEmpty()){
                            // Three parsed entries give "3 Members".
                            members.text = "${messagesList.size} Members"
                            setUpAdapter(messagesList)
                        }else{
                            Toast.makeText(this, "No Users Found", Toast.LENGTH_SHORT)
                                .show()
                            progressBar.visibility = View.GONE
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                            .show()
                        progressBar.visibility = View.GONE
                    }
                }
            }
            Status.ERROR -> {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                    .show()
                progressBar.visibility = View.GONE
            }
            Status.UNDEFINED -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, true)
        // Set before super.onCreate so the activity is created in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_info)

        // cid, name, userName and userId are required and a missing one ends startup with an
        // exception; channelId stays nullable.
        cid = intent.getStringExtra(CID_KEY)
            ?: throw IllegalStateException("Specifying a channel id is required when starting ChannelActivity")
         val name = intent.getStringExtra(NAME_KEY)
            ?: throw IllegalStateException("Specifying a channel id is required when starting ChannelActivity")
         userName = intent.getStringExtra(USERNAME_KEY)
            ?: throw IllegalStateException("Specifying a channel id is required when starting ChannelActivity")
         userId = intent.getStringExtra(ID_KEY)
            ?: throw IllegalStateException("Specifying a channel id is required when starting ChannelActivity")
        oneToOne = intent.getBooleanExtra("oneToOne", false)
        channelId = intent.getStringExtra(CHANNELID_KEY)
        val backBtn = findViewById<ImageButton>(R.id.back_btn)
        recyclerView = findViewById(R.id.recyclerView)
        progressBar = findViewById(R.id.progressBar)
        groupName = findViewById(R.id.groupName)
        members = findViewById(R.id.members)
        addMembers = findViewById(R.id.addmembers)
        deleteGroup = findViewById(R.id.deleteGroup)

        groupName.text = name


        backBtn.setOnClickListener {
            onBackClick(this)
        }

        // "messaging:abc" becomes "abc". substringAfter returns the whole string when the prefix
        // is absent, so a bare id passes through unchanged.
        val newString:String = cid.substringAfter("messaging:")
        getUsersListAPI(newString)
        addMembers.setOnClickListener(this)
        deleteGroup.setOnClickListener(this)
    }

    private fun onBackClick(context:GroupInfoActivity){
        context.onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpAdapter(groupUsersList: List<GroupUserList>){

        // The current user is listed first
        for ( group in groupUsersList){
            // Each entry matching the current user moves to index 0, ahead of all others; the rest
            // keep the server order.
            if (group.id == userId){
                updatedList.add(0,group)
            }else{
                updatedList.add(group)
            }

        }
        // The adapter holds updatedList itself, so later removals from that list show after a
        // notify.
        selectedUserAdapter = GroupUserListAdapter(updatedList, userId,userName,this)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = selectedUserAdapter
    }

    /**
     * Shared between setUpAdapter and the remove handler; entries are added at creation and
     * removed one at a time.
     */
    val updatedList = mutableListOf<GroupUserList>()
    override fun onRemoveClick(userId: String) {
        AlertDialog.Builder(this).apply {
            setTitle("Remove User")
            setMessage("Are you sure you want to remove this user from the group?")
            setPositiveButton("Yes"){ dialog, which->
              onRemoveConfirm(this@GroupInfoActivity,userId,dialog,which)
            }
            setNegativeButton("No") { dialog, which ->
               onRemoveCancel(dialog, which)
            }
            setCancelable(true)

        }.create().show()
    }

    private fun onRemoveConfirm(context :GroupInfoActivity,userId: String,dialog: DialogInterface,other: Int) {
        // The dialog is dismissed right away; the removal result arrives later through
        // handleRemoveUserResult.
        context.removeUserFromGroup(userId)
        dialog.dismiss()
    }

    private fun onRemoveCancel(dialog: DialogInterface, other: Int) {
        dialog.dismiss()
    }

    private fun removeUserFromGroup(userId: String) {
        val chatClient = ChatClient.instance()
        val channel = chatClient.channel(cid)

        // Removal uses the full cid, not the stripped id used for the member list request.
        channel.removeMembers(listOf(userId))
            .enqueue { result ->
                handleRemoveUserResult(this,userId,result)
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleRemoveUserResult(context: GroupInfoActivity,userId: String, result: Result<Channel>) {
        if (result is Result.Success) {
            Toast.makeText(context, "Successfully removed the user ", Toast.LENGTH_SHORT).show()
            try {
                // Only the first entry with this id is removed. If the id is not listed, the index
                // is -1 and the list and adapter stay as they are.
                val index = context.updatedList.indexOfFirst { item ->
                    item.id == userId
                }
                if (index != -1) {
                    context.updatedList.removeAt(index)
                    // If the list was never set up, selectedUserAdapter is uninitialized; that
                    // exception is caught below.
                    context.selectedUserAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Every failure gets this message, whatever the cause.
            Toast.makeText(context, "Admin only can remove the user", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.deleteGroup -> {
                AlertDialog.Builder(this).apply {
                    setTitle("Delete Group")
                    setMessage("Are you sure you want to delete this group?")
                    setPositiveButton("Yes"){ dialog, _->
                        deleteChannel(cid,channelId)
                        dialog.dismiss()
                    }
                    setNegativeButton("No") { dialog, _ ->
                        dialog.dismiss()
                    }
                    setCancelable(true)

                }.create().show()
            }
            R.id.addmembers -> {
                val intent = Intent(this, AddMembersActivity::class.java).apply {
                    // The full cid, prefix included, is passed on, and this screen finishes, so it
                    // is not left behind in the back stack.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("cid", cid)
                    putExtra("isFromGroupInfo",true)
                }
                startActivity(intent)
                finish()

            }
        }
    }
}
