/*
 * A chat screen for a turnaround activity: it shows a list of comments, posts new ones and reloads
 * its data when a launched screen reports back. onCreate wires the views and reads the start and
 * end times from the launching intent. onStart binds the ChatVM LiveData streams, with comment
 * lists going to the adapter. onActivityResult decides from the returned status code whether to
 * fire three network reloads or to show a toast.
 */
package com.lanmemex.com.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.decode.BASE_URL

import com.lanmemex.com.R
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.dialogactivities.Imageviewers
import com.lanmemex.com.viewmodel_layer.ChatVM

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.lanmemex.com.util.getTextForStatusCode
import com.lanmemex.com.helperClasses.changeTheme

class ChatActivity : AppCompatActivity() {

    val closeIssueLisetener = ActivityClickListener(this, 0)
    // classId 3 is the comment list (mine/others bubbles and date stamps)
    val commentAdapter = WifiAdapter(3)
    lateinit var viewModel: ChatVM
    /**
     * Created lazily by showAToast so that one toast is reused for every message.
     */
    lateinit var chatToast: Toast
    var activityStartTime : String? = null
    var activityEndTime : String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so whatever it applies to the activity is
        // in place before the layout is inflated.
        changeTheme(this,false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        setTitle("Turnaround Activity")


        viewModel = ViewModelProvider(this).get(ChatVM::class)

        findViewById<TextView>(R.id.text_closeIssue).setOnClickListener(closeIssueLisetener)
        findViewById<RecyclerView>(R.id.recycler_comments).apply {
            layoutManager = LinearLayoutManager(this@ChatActivity)
            adapter = commentAdapter
        }
        findViewById<TextView>(R.id.button_sendComment).setOnClickListener {
            val comment = findViewById<EditText>(R.id.edit_newComment)
            // Whitespace-only input is rejected; for input "  hi " the view model receives "hi"
            // and the field is cleared.
            if (comment.text.toString().trim().isEmpty()) {
                showAToast("Please Enter Valid Text")
            } else {
                viewModel.postComment(comment.text.toString().trim())
                comment.setText("")
            }
        }

        val intent = intent
        // Both extras are null when the launching intent did not supply them.
        activityStartTime = intent.getStringExtra("startTime")
        activityEndTime= intent.getStringExtra("endTime")
    }

    override fun onStart() {
        super.onStart()

        // onStart can run many times per activity instance, so old observers are removed first;
        // otherwise each restart would add another observer and every update would be handled
        // repeatedly.
        viewModel.groupLiveData.removeObservers(this)
        viewModel.postLiveData.removeObservers(this)
        viewModel.commentLiveData.removeObservers(this)

        viewModel.groupLiveData.observe(this, Observer(ActivityCallback(this, 0)))

        viewModel.postLiveData.observe(this, ChatActivityObserver(this, 0))

        // A null list becomes an empty one, and the items are copied into a fresh ArrayList before
        // being handed to the adapter.
        viewModel.commentLiveData.observe(this) { list ->
            commentAdapter.updateData(ArrayList(list as List<*>? ?: emptyList<Any>()))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 12 with RESULT_OK is handled, and only when the result carries extras;
        // a missing "code" reads as -1 and reaches the else branch.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                when (bundle.getInt("code", -1)) {
                    200 -> {
                        // Reload comments, flights and issues for the selected chat group
                        viewModel.loadingLiveData.value = true
                        viewModel.networkManager.Volley_JsonObjectRequest(
                            BASE_URL + "AviLeap/comments" + viewModel.getCommnetURL(),
                            viewModel.getHeader(), null, viewModel.TAG, "AviLeap/comments"
                        )
                        viewModel.networkManager.Volley_JsonObjectRequest(
                            BASE_URL + "AviLeap/flights?logids=" + viewModel.prefService.getIntValue("mergerLogId"),
                            viewModel.getHeader(), null, viewModel.TAG, "AviLeap/flights?logids="
                        )
                        // selectedDate is read as epoch milliseconds and formatted in the default
                        // time zone; with a group id of 7 the query becomes "?datestring=" plus a
                        // yyyy-MM-dd date plus "&chatgroupid=7".
                        val selectedDate = viewModel.prefService.getLongValue("selectedDate")
                        val chatGroupId = viewModel.prefService.getIntValue("mergerLogId")
                        val query = "?datestring=" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(selectedDate)) +
                                "&chatgroupid=" + chatGroupId
                        viewModel.networkManager.Volley_JsonObjectRequest(
                            BASE_URL + "chat/postissues" + query,
                            viewModel.getHeader(), null, viewModel.TAG, "chat/postissues"
                        )
                    }
                    // Code 11 shows the same message as an empty comment.
                    11 -> showAToast("Please Enter Valid Text")
                    else -> showAToast(getTextForStatusCode(bundle.getInt("code", -1)))
                }
            }
        }
    }


    fun showAToast(message: String?) {
        // On the first call chatToast is still uninitialized, so reading it throws. Any exception
        // here falls through to building a new toast, and later calls just replace the text of the
        // existing one.
        try {
            chatToast.view!!.isShown
            chatToast.setText(message)
        } catch (e: Exception) {
            chatToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        }
        chatToast.show()
    }

    /** Opens the media viewer of the activity shown on this screen (its photos and videos). */
    fun showActivityImages(activityObj: PtsActivityNew) {
        // The viewer reads the post id as a string under "euipId" and the activity name under
        // "euipName".
        val bundle = Bundle()
        val imageviewers = Imageviewers(this)
        bundle.putString("euipId", activityObj.postUniqueId.toString())
        bundle.putString("euipName", activityObj.ptsActivityName)
        imageviewers.setCancelable(true)
        imageviewers.setArguments(bundle)
        imageviewers.show(supportFragmentManager, "image_view_transperent")
    }
}
