/*
 * Receives Firebase push messages and turns them into local notifications along two paths.
 * Messages the Stream push delegate accepts are chat messages. For these the service fetches the
 * message and its channel from the chat client, skips the user's own messages and those that
 * arrive while the chat screen is in front, and posts a notification that opens the channel. Its
 * large icon is the channel image, loaded by Glide through BitmapLoadTarget and BitmapCallback.
 * Any other message is shown only when its operator_id matches the stored operator, and it opens
 * the turnaround screen with the payload and a reply action.
 */
package com.lanmemex.com.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.chats.activities.ChannelActivity
import com.lanmemex.com.chats.clientUitls.ChatClientInitializer
import com.lanmemex.com.modelLayer.TemporaryData
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.getstream.android.push.firebase.FirebaseMessagingDelegate

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /** A new token holds no topics: the signed-in operator's topic is subscribed again. */
    override fun onNewToken(token: String) {
        val operatorId = TemporaryData.getInstance().getStringValue("operator_id")
        if (operatorId != "N/A") {
            FirebaseMessaging.getInstance().subscribeToTopic(operatorId)
        }
    }

    /**
     * Key under which RemoteInput places the typed reply in the intent sent by the reply action of
     * generateNotification.
     */
    val KEY_TEXT_REPLY = "key_text_reply"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var msgData: JSONObject? = null;
        // handleRemoteMessage returns true for messages sent by the Stream chat push provider;
        // every other message goes to the operator branch below.
        if (FirebaseMessagingDelegate.handleRemoteMessage(remoteMessage)) {

            // The data map of a chat push carries only the message id and the channel cid, which
            // are read next.
            msgData = remoteMessage.data?.let { JSONObject(it) }
            msgData?.let {
                val id = it.get("id")
                val cid = it.get("cid")
                if (id != null) {
                    val applicationCycle = ApplicationCycle.instance!!
                    val currentActivity = applicationCycle.currentActivity
                    // localClassName is the activity name relative to the app package, so this
                    // check matches only the chat screen; while that screen is in front, no
                    // notification is posted.
                    val currentClassName = currentActivity?.localClassName
                    if (currentClassName != "chats.activities.ChannelActivity") {
                        val messageId = id.toString()
                        val channelCid = cid.toString()
                        val client = ChatClientInitializer.client;
                        // The push holds only ids, so the full message is fetched to learn its
                        // sender and text; if the fetch fails, getOrNull yields null and nothing
                        // is posted.
                        client.getMessage(messageId).enqueue { result ->
                            result.getOrNull()?.let { message ->
                                val userId = message.user.id
                                var title = message.text;

                                // No notification for the current user's own messages
                                if (userId != client.getCurrentUser()?.id) {
                                    // A second fetch loads the channel, whose name, creator,
                                    // members and image the intent, the title and the icon all
                                    // need.
                                    client.channel(channelCid).query()
                                        .enqueue { r ->
                                            r.getOrNull()?.let { channel ->
                                                // The chat screen needs the channel's cid, name,
                                                // creator and id, as its other callers give them.
                                                val contentIntent =
                                                    ChannelActivity.newIntent(
                                                        this,
                                                        channelCid,
                                                        channel.name,
                                                        channel.createdBy,
                                                        channel.name,
                                                        channel.createdBy.name,
                                                        channel.createdBy.id,
                                                        false,
                                                        channel.extraData["group_type"] == "oneToOne",
                                                        channel.id
                                                    ).apply {
                                                        // With CLEAR_TOP and SINGLE_TOP, an existing
                                                        // ChannelActivity is brought forward and receives
                                                        // the new intent, instead of a second copy being
                                                        // stacked on it.
                                                        flags =
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                    }
                                                // The request code comes from the channel cid, so
                                                // FLAG_UPDATE_CURRENT only refreshes the PendingIntent
                                                // of notifications from the same channel.
                                                val pendingIntent = PendingIntent.getActivity(
                                                    this, channelCid.hashCode(), contentIntent,
                                                    PendingIntent.FLAG_UPDATE_CURRENT or
                                                            PendingIntent.FLAG_IMMUTABLE
                                                )
                                                // When the sender is a channel member, the title
                                                // becomes the sender's name, a line break and the
                                                // quoted text. For example, "Crew" and "On stand"
                                                // give Crew on one line and "On stand" in quotes
                                                // below it. Otherwise the bare text is kept.
                                                channel.members.find { it.user.id == userId }
                                                    ?.let {
                                                        title =
                                                            it.user.name + "\n\"" + title + "\""
                                                    }
                                                val notificationManager =
                                                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                                                // toInt keeps the low 32 bits of the clock value, so
                                                // each notification normally gets a new id and
                                                // earlier ones stay shown; the id may come out
                                                // negative.
                                                val notificationId =
                                                    System.currentTimeMillis().toInt()
                                                // Builds and shows the notification once the large icon is known
                                                val callback = BitmapCallback(
                                                    Ref.ObjectRef<Bitmap?>(),
                                                    Ref.ObjectRef<NotificationCompat.Builder?>(),
                                                    this,
                                                    title,
                                                    pendingIntent,
                                                    notificationManager,
                                                    notificationId
                                                )
                                                // Glide's into must be called on the main thread, so
                                                // the load is posted there; the target then hands
                                                // the decoded, circle-cropped bitmap to the
                                                // callback.
                                                if (channel.image.isNotEmpty()) {
                                                    Handler(Looper.getMainLooper()).post {
                                                        Glide.with(this@MyFirebaseMessagingService)
                                                            .asBitmap()
                                                            .load(channel.image)
                                                            .circleCrop()
                                                            .into(BitmapLoadTarget(callback))
                                                    }
                                                } else {
                                                    // Without a channel image, the notification is
                                                    // posted at once with no large icon.
                                                    callback(null)
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // This branch needs a stored operator, and "N/A" is treated as none; messages with
            // only a data part and no notification part are ignored.
            val operatorId = TemporaryData.getInstance().getStringValue("operator_id")

            if (operatorId != "N/A" && remoteMessage.notification != null) {
                try {
                    msgData = remoteMessage.data?.let { JSONObject(it) }
                    // getString throws JSONException when the payload has no operator_id; the
                    // catch below prints it and drops the message.
                    var opId = msgData!!.getString("operator_id")

                    if (opId != "N/A") {
                        // Only messages for the stored operator are shown: a payload id "A1"
                        // against a stored "A1" passes, and any other id is dropped.
                        if (opId == operatorId) {
                            val title = remoteMessage.notification!!.title
                            val message = remoteMessage.notification!!.body

                            generateNotification(title, message, msgData)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Posts an operator notification. Both a tap and the Add reply action open
     * AirAsiaTurnAroundActivity, carrying the whole payload passed as user, serialized with Gson,
     * as flightData.
     */
    fun generateNotification(title: String?, message: String?, user: JSONObject?) {
        val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY).run {
            build()
        }
        val flightData = Gson().toJson(user)

        // NEW_TASK together with CLEAR_TASK starts the screen in a fresh task and removes whatever
        // that task held before.
        val contentIntent = Intent(applicationContext, AirAsiaTurnAroundActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        contentIntent.putExtra("flightData", flightData)
        contentIntent.putExtra("flightType", "ongoing_type")
        contentIntent.putExtra("isFromNotification", true)
        // A clock-based request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one. FLAG_MUTABLE lets
        // the system add the RemoteInput reply to the intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // The reply action fires the same PendingIntent as a tap, so text typed into Add arrives
        // in the turnaround screen's intent.
        val replyAction: NotificationCompat.Action = NotificationCompat.Action.Builder(
            android.R.drawable.ic_input_add, "Add",
            pendingIntent
        )
            .addRemoteInput(remoteInput)
            .build()

        val CHANNEL_ID = "LiveUpdates"
        val channelId = CHANNEL_ID
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.app_icon)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setDefaults(23)
            .setContentIntent(pendingIntent)
            .addAction(replyAction)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O on. Creating a channel that already
        // exists leaves the settings the user has chosen unchanged, so this call can repeat for
        // every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(CHANNEL_ID, "Live Updates", importance)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Each call uses a new clock-based id, so operator notifications stack instead of
        // replacing one another.
        notificationManager.notify(System.currentTimeMillis().toInt() /* ID of notification */, builder.build())
    }

    /**
     * Builds a chat notification on the LiveUpdates channel but does not post it; in this service
     * that channel is registered only by generateNotification. BitmapCallback posts the result,
     * and the large icon is set only when a bitmap is given.
     */
    fun getImageNotificationBuilder(title: String, contentIntent: PendingIntent, bitmap: Bitmap?): NotificationCompat.Builder {

        val builder = NotificationCompat.Builder(this, "LiveUpdates")
            .setSmallIcon(R.mipmap.app_icon)
            .setContentTitle(title)
            .setContentText("Sent an Attachment")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setDefaults(23)
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }
        return builder
    }

    companion object {
        /**
         * Maps a MIME type to a file icon bitmap by case-insensitive substring checks, tried in
         * order with the first match winning. For example, "application/pdf" gives the pdf icon,
         * and null or an unmatched type gives the generic file icon. The drawable is drawn at its
         * intrinsic size into a new ARGB_8888 bitmap, and null is returned only when the drawable
         * cannot be loaded.
         */
        fun getFileIconFromUrl(contentType: String?): Bitmap? {
            val res = when {
                contentType?.contains("pdf", true) == true -> R.drawable.stream_ui_ic_file_pdf
                contentType?.contains("document", true) == true -> R.drawable.stream_ui_ic_file_doc
                contentType?.contains("excel", true) == true -> R.drawable.stream_ui_ic_file_xls
                contentType?.contains("sheet", true) == true -> R.drawable.stream_ui_ic_file_xlsx
                contentType?.contains("powerpoint", true) == true -> R.drawable.stream_ui_ic_file_ppt
                contentType?.contains("text/plain", true) == true -> R.drawable.stream_ui_ic_file_txt
                contentType?.contains("text/comma-separated-values", true) == true -> R.drawable.stream_ui_ic_file_csv
                else -> R.drawable.stream_ui_ic_file
            }
            // Resources are loaded through the context held by RetrofitInstance, because this
            // companion function has no context of its own.
            val drawable = ContextCompat.getDrawable(RetrofitInstance.context, res)
            if (drawable == null) {
                return null
            }
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }


    }
}
