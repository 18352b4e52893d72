/*
 * A RecyclerView adapter that shows users in one of two modes, chosen by value. When value is 0,
 * it lists the searchable users from filteredList and reports a tap with the User. Any other value
 * lists selectedList, shows a remove control, and reports a tap by adapter position. getItemCount,
 * onBindViewHolder and bind all branch on value, so they stay in step, and filtering only affects
 * mode 0.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.chats.entity.UsersList
import com.lanmemex.com.databinding.UsersListItemBinding
import io.getstream.chat.android.models.User
import java.util.Locale

class CreateGroupUserList(
    private val usersList: List<User>,
    private val selectedList: List<UsersList>,
    private val value: Int,
    listener: OnUserClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    interface OnUserClickListener {
        fun onUserClick(user: User)
        fun onUserSelectedClick(user: Int)
    }

    inner class ViewHolder(private val binding: UsersListItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
        fun bind(item: User?,user:UsersList?) {
            if(item!=null)
                binding.usernameTextView.text = item.name
            else if(user!=null)
                binding.usernameTextView.text = user.userName
            binding.rootLayout.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it gives the row's
                // current position, not the one it had when bound.
                if(value==0)
                {
                    if(item!=null)
                        listener.onUserClick(item)
                }
                else
                    listener.onUserSelectedClick(bindingAdapterPosition)
            }

            if(value==0)
                binding.userRemove.visibility = View.GONE
            else
                binding.userRemove.visibility = View.VISIBLE
        }
    }

    private val listener: OnUserClickListener = listener
    /**
     * This is a mutable copy, so filtering can clear and refill it while usersList stays intact;
     * it starts out holding every user.
     */
    private val filteredList = ArrayList(usersList)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Exactly one argument to bind is non-null, and it comes from the list that matches the
        // current mode.
        if(value==0)
            (holder as ViewHolder).bind(filteredList[position],null)
         else
           (holder as ViewHolder).bind(null,selectedList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding = UsersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if(value==0) filteredList.size else selectedList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Matching ignores case and looks for a substring of the name. For example, the
                // query "An" becomes "an" and matches "Joanna". A null or empty query restores the
                // whole list.
                val querString = constraint?.toString()?.lowercase(Locale.ROOT) ?: ""
                val filter = if (querString.isEmpty()) {
                    usersList
                } else {
                    usersList.filter { it.name.lowercase(Locale.ROOT).contains(querString) }
                }
                val results = FilterResults()
                results.values = filter
                return results
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredList.clear()
                filteredList.addAll(results?.values as List<User>)
                // The full set is redrawn because a filter can add or remove any rows.
                notifyDataSetChanged()
            }
        }
    }

}
