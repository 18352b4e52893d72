/*
 * Lets the user pick chat users, either to start a new group or to add members to an existing
 * messaging channel. onCreate reads the "cid" and "isFromGroupInfo" extras and picks one of two
 * list requests on UserTokenViewModel. Both responses are parsed from a "users_list" JSON array
 * into Stream User objects and shown by setUpAdapter. Row taps (onUserClick) append to
 * selectedUserList, which the horizontal selected-users strip shares and onRemoveClick shrinks.
 * The confirm button then either calls addMembers on the channel or hands the selection to
 * GroupNameActivity.
 */
package com.lanmemex.com.chats.activities

import com.lanmemex.com.helperClasses.changeTheme
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.viewmodal.UserTokenViewModel
import com.lanmemex.com.chats.adapter.SelectedUsersList
import com.lanmemex.com.chats.entity.UsersList
import com.lanmemex.com.databinding.AddMembersActivityBinding
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User

import java.lang.reflect.Type

import okhttp3.ResponseBody

import org.json.JSONObject

import unnamed.CreateGroupUserList

class AddMembersActivity : AppCompatActivity(), CreateGroupUserList.OnUserClickListener,
    SelectedUsersList.OnChannelClickListener {

    private lateinit var binding: AddMembersActivityBinding
    /**
     * Initialised in onCreate before any click can arrive. The same list object is handed to
     * SelectedUsersList, so removals here show in the strip once the adapter is notified.
     */
    private lateinit var selectedUserList: MutableList<UsersList>
    private var adapter: CreateGroupUserList? = null
    private var selectedUserAdapter: SelectedUsersList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflation, so whatever it applies is in place
        // before any view is built.
        changeTheme(this, true)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        binding = AddMembersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedUserList = mutableListOf()
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        val cid = intent.getStringExtra("cid")
        val isFromGroupInfo = intent.getBooleanExtra("isFromGroupInfo", false)
        // The "messaging:" prefix is dropped, so "messaging:abc" becomes "abc". If the prefix is
        // absent, substringAfter returns the whole cid unchanged.
        val channelID = cid?.substringAfter("messaging:")
        // The remaining-users request is used only when a cid was passed and the caller set the
        // flag; every other case loads the full user list. channelID cannot be null here because
        // it is derived from a non-null cid.
        if (cid != null && isFromGroupInfo) {
            getRemainingUsers(channelID!!, isFromGroupInfo)
        } else {
            getUsersListAPI()
        }
        // The button only becomes visible after a first user is picked in onUserClick.
        binding.addGroupName.setOnClickListener {
            try {
                if (isFromGroupInfo) {
                    channelID?.let { addNewMemberToGroup(it) }
                } else {
                    // The selection is copied into an ArrayList because
                    // putParcelableArrayListExtra takes that type. Finishing drops this screen
                    // from the back stack.
                    val intent = Intent(this, GroupNameActivity::class.java).apply {
                        putParcelableArrayListExtra("userList", ArrayList(selectedUserList))
                        putExtra("channelId", cid)
                    }
                    startActivity(intent)
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun addNewMemberToGroup(cid: String) {

        val ids = selectedUserList.map { it.userId!! }
        val client = ChatClient.instance()
        // The channel type "messaging" is rejoined with the id stripped in onCreate. The callback
        // shows a toast and, on success, relaunches this screen.
        client.channel("messaging", cid).addMembers(ids).enqueue { result ->
            if (result.isSuccess) {
                // Reopen this screen with its original intent on top of the back stack
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
                Toast.makeText(this, "Member added successfully", Toast.LENGTH_SHORT).show()
            } else {
                // Handle error
                Toast.makeText(this, "Admin can only add members", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The position comes from the strip's adapter. When the last entry goes, the strip and the
     * confirm button are hidden. An out-of-range position throws inside removeAt and is caught
     * below.
     */
    override fun onRemoveClick(position: Int) {
        try {
            selectedUserList.removeAt(position)
            if (selectedUserList.size != 0) {
                binding.view.visibility = View.VISIBLE
                binding.selectedUsers.visibility = View.VISIBLE
            } else {
                binding.view.visibility = View.GONE
                binding.selectedUsers.visibility = View.GONE
                binding.addGroupName.visibility = View.GONE
            }
            selectedUserAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The response is observed with this activity as lifecycle owner, so each status change
     * re-runs the when block. An empty parsed list shows usersNotFound instead of an adapter.
     */
    private fun getRemainingUsers(cid: String, isFromGroupInfo: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        val viewModel = ViewModelProvider(this).get(UserTokenViewModel::class)
        val response = viewModel.groupList(cid, isFromGroupInfo)
        response.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val responseBody = it.data as ResponseBody?
                    if (responseBody != null) {
                        try {
                            binding.progressBar.visibility = View.GONE
                            // string() reads the body stream, so it is consumed once here.
                            val jsonObject = JSONObject(responseBody.string())
                            val array = jsonObject.getJSONArray("users_list").toString()
                            // The anonymous TypeToken subclass keeps the generic List<User> type,
                            // which Gson needs to build User objects rather than maps.
                            val listType: Type = object : TypeToken<List<User?>?>() {}.type
                            val users: List<User> = Gson().fromJson(array, listType)

                            if (users.isNotEmpty()) setUpAdapter(users)
                            else
                                binding.usersNotFound.visibility = View.VISIBLE

                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                Status.FAILED -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }

                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                // ERROR and any other status leave the views as they are.
                Status.ERROR -> {}
                else -> {}
            }
        }
    }

    /**
     * Unlike getRemainingUsers, an empty list still reaches setUpAdapter and usersNotFound is
     * never shown.
     */
    private fun getUsersListAPI() {
        binding.progressBar.visibility = View.VISIBLE
        val viewModel = ViewModelProvider(this).get(UserTokenViewModel::class)
        val response = viewModel.userList()
        response.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    val responseBody = it.data as ResponseBody?
                    if (responseBody != null) {
                        // The bar stays up during parsing; setUpAdapter hides it once the list is
                        // attached.
                        binding.progressBar.visibility = View.VISIBLE
                        try {
                            val jsonObject = JSONObject(responseBody.string())
                            val array = jsonObject.getJSONArray("users_list").toString()
                            val listType: Type = object : TypeToken<List<User?>?>() {}.type
                            val users: List<User> = Gson().fromJson(array, listType)

                            setUpAdapter(users)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                Status.FAILED -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }

                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Status.ERROR -> {}
                else -> {}
            }

        }

    }

    /**
     * Duplicates are detected by id, and an entry with a null id never counts as a match. Each
     * accepted user is stored as a UsersList holding only name and id.
     */
    override fun onUserClick(entity: User) {
        val isUserAlreadyAdded =
            selectedUserList.any { it.userId != null && it.userId == entity.id }
        if (isUserAlreadyAdded) {
            Toast.makeText(this, "User already added", Toast.LENGTH_SHORT).show()
        } else {
            selectedUserList.add(
                UsersList(
                    userName = entity.name,
                    userId = entity.id
                )
            )
            // After an add the list holds at least one entry, so the strip, divider and confirm
            // button are shown.
            if (selectedUserList.size != 0) {
                binding.view.visibility = View.VISIBLE
                binding.selectedUsers.visibility = View.VISIBLE
                binding.addGroupName.visibility = View.VISIBLE
            } else {
                binding.view.visibility = View.GONE
                binding.selectedUsers.visibility = View.GONE
                binding.addGroupName.visibility = View.GONE
            }
            // A fresh adapter and layout manager are built on every addition. Picking A then B
            // rebinds the strip twice, the second time to [A, B]. This field is the adapter that
            // onRemoveClick notifies.
            selectedUserAdapter = SelectedUsersList(selectedUserList, this)
            val layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.selectedUsers.layoutManager = layoutManager
            binding.selectedUsers.adapter = selectedUserAdapter
        }
    }

    override fun onUserSelectedClick(entity: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Skips users whose name is empty. Users with a null name are kept, since null does not equal
     * "".
     */
    private fun setUpAdapter(userList: List<User>) {
        val usersList = ArrayList<User>()
        for (user in userList) {
            if (user.name != "")
                usersList.add(user)
        }

        // Every list load replaces the previous adapter. The filter below always reaches the
        // current one because it reads the field at typing time.
        adapter = CreateGroupUserList(usersList, selectedList = emptyList(), 0, this)
        val layoutManager = LinearLayoutManager(this)
        binding.usersRecyclerView.layoutManager = layoutManager
        binding.usersRecyclerView.adapter = adapter
        binding.progressBar.visibility = View.GONE
        // A new watcher is added on each call, so repeated successful loads stack watchers on
        // messageBox; each forwards the full text on every change.
        binding.messageBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // A null CharSequence turns into the text "null" through toString before it
                // reaches the adapter's Filter.
                adapter?.let {
                    it.filter
                        .filter(charSequence.toString())
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }
}
