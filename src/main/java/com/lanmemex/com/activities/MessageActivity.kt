/*
 * Shows a message list with a send field and keeps the list in step with the view model's
 * globalChatLiveData. onCreate binds the layout by hand, attaches WifiAdapter to the RecyclerView,
 * and then observes three LiveData values: the message list, the loading flag and the status code.
 * While loading is true, the progress bar shows and the send button has no click listener, so a
 * second send can't start. Any status code other than 200 hides the progress bar and shows a
 * snackbar, and 401 also calls ApplicationCycle's getNewToken.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.databinding.NavDeepLinkBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil3.request.AndroidRequestService
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.viewmodel_layer.MessageVM
import com.google.android.material.snackbar.Snackbar
import com.lanmemex.com.util.getTextForStatusCode

open class MessageActivity : AppCompatActivity() {
    var adapter: WifiAdapter? = null
    lateinit var binding: NavDeepLinkBuilder
    var msgBinding: AndroidRequestService? = null
    lateinit var viewModel: MessageVM
    /**
     * Send button: ActivityClickListener 4 posts the field text as a broadcast message, shows the
     * loading state and clears the field.
     */
    val sendListener: View.OnClickListener = ActivityClickListener(this, 4)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the activity's views are
        // created.
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_message, null, false)
        // Bind the layout by hand; a missing required view fails with its resource name
        if (ViewBindings.findChildViewById<CardView>(view, R.id.cardView4) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardView4))
        }
        val comment = ViewBindings.findChildViewById<View>(view, R.id.comment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.comment))
        if (ViewBindings.findChildViewById<EditText>(comment, R.id.text_newComment) == null) {
            throw NullPointerException("Missing required view with ID: " + comment.resources.getResourceName(R.id.text_newComment))
        }
        val textSend = ViewBindings.findChildViewById<TextView>(comment, R.id.text_send)
            ?: throw NullPointerException("Missing required view with ID: " + comment.resources.getResourceName(R.id.text_send))
        val commentBinding = AndroidRequestService(8, comment as LinearLayout, textSend)
        val commentLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.comment_loading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.comment_loading))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        binding = NavDeepLinkBuilder(view as ConstraintLayout, commentBinding, commentLoading, recyclerView, 5)
        setContentView(view)
        msgBinding = binding!!.intent as AndroidRequestService
        title = "MessageEntity"
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProvider(this)[MessageVM::class.java]
        adapter = WifiAdapter(3, false)
        // The adapter starts with an empty list so the observer can clear and refill it in place.
        adapter!!.dataList = ArrayList()
        (binding!!.destinations as RecyclerView?)!!.setHasFixedSize(true)
        (binding!!.destinations as RecyclerView?)!!.layoutManager = LinearLayoutManager(this)
        (binding!!.destinations as RecyclerView?)!!.adapter = adapter
        // A null or empty list leaves the current rows alone, but the scroll check below still
        // runs.
        viewModel!!.chatData.globalChatLiveData.observe(this) { adapterData ->
            if (!adapterData.isNullOrEmpty()) {
                val dataList = adapter!!.dataList!!
                // A copy is taken before clearing, because the old size is needed for the notify
                // calls.
                val oldList = ArrayList(dataList)
                val newList = ArrayList(adapterData)
                dataList.clear()
                dataList.addAll(newList)
                val oldSize = oldList.size
                val newSize = newList.size
                // For example, 5 old items and 3 new ones notify changes at 0 to 2 and the removal
                // of 2 items from position 3. With 3 old items and 5 new ones, it notifies changes
                // at 0 to 2 and the insertion of 2 items from position 3.
                if (oldSize == newSize) {
                    adapter!!.notifyItemRangeChanged(0, newSize)
                } else if (oldSize > newSize) {
                    adapter!!.notifyItemRangeChanged(0, newSize)
                    adapter!!.notifyItemRangeRemoved(newSize, oldSize - newSize)
                } else {
                    adapter!!.notifyItemRangeChanged(0, oldSize)
                    adapter!!.notifyItemRangeInserted(oldSize, newSize - oldSize)
                }
            }
            // The list jumps to its last item only when it can't scroll further down, which means
            // it was already at the bottom, and when it is not empty. This way a user reading
            // older messages is not moved.
            if (!(binding!!.destinations as RecyclerView?)!!.canScrollVertically(1) && adapter!!.dataList!!.size - 1 >= 0) {
                (binding!!.destinations as RecyclerView?)!!.scrollToPosition(
                    adapter!!.dataList!!.size - 1
                )
            }
        }
        viewModel!!.loadingLiveData.observe(
            this
        ) { b ->
            (binding!!.graph as ProgressBar).visibility =
                if (b) View.VISIBLE else View.GONE
            (msgBinding!!.hardwareBitmapService as TextView).setOnClickListener(if (b) null else sendListener)
        }
        viewModel!!.statusCodeLiveData.observe(
            this
        ) { statusCode ->
            if (statusCode != null && statusCode != 200) {
                (binding!!.graph as ProgressBar).visibility = View.GONE
                val message: String = getTextForStatusCode(statusCode)
                Snackbar.make(binding!!.context as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()
                // A 401 shows the snackbar and also asks for a new token.
                if (statusCode == 401) (applicationContext as ApplicationCycle).getNewToken()
            }
        }
    }
}
