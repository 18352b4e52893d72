/*
 * Shows a group's members in a list, each row holding the member's name and a remove button. The
 * row whose id equals userId gets a disabled "Admin" label in a different colour and font instead.
 * Tapping an enabled button goes through the companion's onUserClick to the host's listener, which
 * receives the member's id. Rows are recycled, so each ViewHolder keeps the button's look from
 * when it was inflated, and ordinary rows put that look back on every bind.
 */
package com.lanmemex.com.chats.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.chats.entity.GroupUserList
import com.lanmemex.com.databinding.GroupListUserItemBinding

class GroupUserListAdapter(
    private val usersList: MutableList<GroupUserList>,
    private val userId: String,
    private val userName: String,
    private val listener: OnChannelClickListener
) :
    RecyclerView.Adapter<GroupUserListAdapter.ViewHolder>() {


    /**
     * Implemented by the host; it gets the member's id rather than a row position.
     */
    interface OnChannelClickListener {
        fun onRemoveClick(id: String)
    }

    private lateinit var binding: GroupListUserItemBinding


    override fun getItemCount(): Int {
        return usersList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding =
            GroupListUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val user = usersList[position]

        // The admin branch changes text, enabled state, colour and font in place, so the else
        // branch must reset all four. Otherwise a recycled holder that once showed the admin would
        // keep a disabled "Admin" button for an ordinary member.
        if (user.id == userId) {
            holder.binding.removeUser.text = "Admin"
            holder.binding.removeUser.isEnabled = false
            holder.binding.removeUser.setTextColor(
                holder.itemView.context.getColor(
                    R.color.astronaut_Blue
                )
            )
            holder.binding.removeUser.typeface =
                holder.itemView.context.resources.getFont(R.font.poppins_semibold)
        } else {
            holder.binding.removeUser.text = holder.defaultText
            holder.binding.removeUser.isEnabled = true
            holder.binding.removeUser.setTextColor(holder.defaultColors)
            holder.binding.removeUser.typeface = holder.defaultTypeface
        }
        holder.binding.userName.text = user.name


        // The listener is set again on every bind and captures this bind's user, so a tap reports
        // the id of the member the row now shows.
        holder.binding.removeUser.setOnClickListener { view -> onUserClick(this, user, view) }
    }

    inner class ViewHolder(val binding: GroupListUserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These are read once, when the holder is created and before any bind has changed the
         * button, so they hold the layout's default look that the else branch restores.
         */
        val defaultText: CharSequence = binding.removeUser.text
        val defaultColors: ColorStateList = binding.removeUser.textColors
        val defaultTypeface: Typeface? = binding.removeUser.typeface
    }

    companion object {
        /** The remove button of user's row was tapped: hands the member's id to the listener. */
        @JvmStatic
        fun onUserClick(adapter: GroupUserListAdapter, user: GroupUserList, view: View) {
            adapter.listener.onRemoveClick(user.id)
        }
    }


}
