/*
 * Stand-in for Stream's Firebase push delegate (io.getstream:stream-android-push-firebase), which no
 * registry here serves. It tells chat pushes from the app's other pushes: a chat push names the
 * message ("id") and its channel ("cid"), while the operator pushes carry "operator_id" instead.
 */
package io.getstream.android.push.firebase

import com.google.firebase.messaging.RemoteMessage

object FirebaseMessagingDelegate {
    /** True when remoteMessage is a chat push, which the caller then shows itself. */
    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        return !data["id"].isNullOrEmpty() && !data["cid"].isNullOrEmpty()
    }
}
