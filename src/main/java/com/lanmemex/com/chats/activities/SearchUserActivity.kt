/*
 * Loads a list of chat users through UserTokenViewModel, turns the "users_list" JSON array into
 * Stream User objects with Gson, and shows the users with a non-empty name in a RecyclerView that
 * the search box filters as the user types. onCreate binds the views and starts the request. Each
 * result from the observed userList() goes to handleUsersListResult, and a successful parse calls
 * setUpAdapter. Tapping a row comes back through onChannelClick, which opens ChannelActivity as a
 * personal chat, and the add-group label opens AddGroupDialogFragment.
 */
package com.lanmemex.com.chats.activities

import com.lanmemex.com.helperClasses.changeTheme
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.viewmodal.UserTokenViewModel
import com.lanmemex.com.chats.adapter.StreamChatUsersList
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.models.User

import okhttp3.ResponseBody

import org.json.JSONObject

import unnamed.AddGroupDialogFragment

class SearchUserActivity : AppCompatActivity(), com.lanmemex.com.chats.adapter.StreamChatUsersList.OnChannelClickListener {
    private lateinit var backButton: ImageButton
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var searchView: EditText
    private  lateinit var searchButton:ImageButton
    private  lateinit var  searchInput:EditText
    /**
     * Stays null until the first successful load builds it, which is why the search watcher
     * reaches it through safe calls.
     */
    private var adapter: com.lanmemex.com.chats.adapter.StreamChatUsersList? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and portrait orientation are applied before super.onCreate and setContentView,
        // so both are in place before the layout is inflated.
        changeTheme(this, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_user)
        backButton = findViewById(R.id.back_btn)
        recyclerView = findViewById(R.id.search_user_recycler_view)
        progressBar = findViewById(R.id.progressBar)
        searchView = findViewById(R.id.searchView)
        val addGroupClick = findViewById<TextView>(R.id.addGroupName)

        backButton.setOnClickListener{
            onBackPressed()
        }
        addGroupClick.setOnClickListener {
            showAddGroupDialog()
        }

        getUsersListAPI()
    }

    private fun showAddGroupDialog() {
        val dialogFragment = AddGroupDialogFragment()
        dialogFragment.show(supportFragmentManager, "AddGroupDialog")
    }

    private fun getUsersListAPI() {
        progressBar.visibility = View.VISIBLE
        // The view model is scoped to this activity, so later lookups from the same activity
        // return the same instance.
        val app = ViewModelProvider(this)[UserTokenViewModel::class]
        app.userList().observe(this) {
            handleUsersListResult(this,it)
        }
    }

    companion object {
        /**
         * Takes the activity as a parameter because it sits in the companion object and has no
         * instance of its own. LOADING shows the spinner, and ERROR hides it and shows a toast.
         * SUCCESS with null data does nothing, so the spinner stays visible, and any other status
         * is ignored.
         */
        private fun handleUsersListResult(activity: SearchUserActivity, result: Resource<*>) {
            when (result.status) {
                Status.LOADING -> {
                    activity.progressBar.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    result.data?.let { data ->
                        activity.progressBar.visibility = View.VISIBLE
                        try{
                            // The cast, the one-time read of the OkHttp body, a malformed JSON
                            // text and a missing "users_list" key all throw, and each lands in the
                            // catch below. For example, {"users_list":[{"id":"a","name":"Ann"}]}
                            // yields one User named Ann.
                            val jsonObject = JSONObject((data as ResponseBody).string())
                            jsonObject.toString()
                            val usersArray = jsonObject.getJSONArray("users_list").toString()
                            val gson = Gson()
                            // The TypeToken keeps the generic List type so Gson knows to build
                            // User elements instead of plain maps.
                            val type = object : TypeToken<List<User?>?>() {}.type
                            val userList: List<User> = gson.fromJson(usersArray, type)
                            for (user in userList) {
                                user.id
                                user.name
                            }
                            activity.setUpAdapter(userList)
                        }
                        catch(ex:Exception){
                            ex.printStackTrace()
                            activity.progressBar.visibility = View.GONE
                            Toast.makeText(activity,R.string.something_went_wrong,Toast.LENGTH_SHORT).show()
                        }
                    }

                }
                Status.ERROR -> {
                    activity.progressBar.visibility = View.GONE
                    Toast.makeText(activity,R.string.something_went_wrong,Toast.LENGTH_SHORT).show();

                }
                else -> {}
            }
        }
    }
    /**
     * Keeps only users whose name is not exactly empty, so [Ann, "", Bob] becomes [Ann, Bob]. It
     * then attaches the adapter, hides the spinner and wires up the search.
     */
    private fun setUpAdapter(it: List<User>) {
        val filteredList: MutableList<User> = ArrayList<User>()

        for(i in it.indices){
            val userInfo = it[i]
            if(userInfo.name != ""){
               filteredList.add(userInfo)
            }
        }


        adapter = com.lanmemex.com.chats.adapter.StreamChatUsersList(
            filteredList,
            this
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        progressBar.visibility = View.GONE
        // The watcher is registered only once the adapter exists, so text typed before the list
        // loads has no effect.
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke hands the whole current query to the adapter's Filter, which
                // decides what matches.
                adapter?.filter?.filter(s.toString())
            }
        })
    }

    override fun onChannelClick(channel: ChannelClient,entity:User) {
        // Opens the one-to-one chat, using the clicked channel's cid and channelId and the
        // user's name as the title.
        startActivity(
            ChannelActivity.newIntent(
                context = this,
                channel = channel.cid,
                name = entity.name,
                createdBy = User(),
                channelName = "",
                createdByName = "",
                createdById = "",
                fromFlights = false,
                personal = true,
                id = channel.channelId,
            )
        )
    }
}
