/*
 * Shows the users picked so far, each row holding the user name and a remove button. A tap on the
 * button passes the row's index through onClick to the host's listener. The adapter never changes
 * usersList itself, so the host must update the list and notify the adapter.
 */
package com.lanmemex.com.chats.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.chats.entity.UsersList
import com.lanmemex.com.databinding.SelcetedUserListBinding

class SelectedUsersList(
    private val usersList: MutableList<UsersList>,
    private val listener: OnChannelClickListener
) :
    RecyclerView.Adapter<SelectedUsersList.ViewHolder>() {


    /**
     * The host receives an index into usersList, not a user id.
     */
    interface OnChannelClickListener {
        fun onRemoveClick(position: Int)
    }

    private lateinit var binding: SelcetedUserListBinding


    override fun getItemCount(): Int {
        return usersList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            SelcetedUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = usersList[position]
        holder.binding.usernameTextView.text = user.userName
        // The click reports the position given to this bind, which is the row's index in usersList
        // at the time the row was bound.
        holder.binding.removeUser.setOnClickListener { onClick(position, it) }
    }

    inner class ViewHolder(val binding: SelcetedUserListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Click on a row's remove button: hands the row's position to the listener. */
    fun onClick(position: Int, v: View) {
        listener.onRemoveClick(position)
    }
}
