/*
 * Finishes a chat notification and can be called as a plain function of a nullable Bitmap. It
 * stores the bitmap, then builds the notification through getImageNotificationBuilder into its two
 * Ref holders. It posts the result under its fixed id, so a later call on the same callback
 * replaces the earlier notification.
 */
package com.lanmemex.com.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import kotlin.jvm.internal.Ref

class BitmapCallback(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val builderRef: Ref.ObjectRef<NotificationCompat.Builder?>,
    private val service: MyFirebaseMessagingService,
    private val title: String,
    private val contentIntent: PendingIntent?,
    private val manager: NotificationManager,
    private val notificationId: Int
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmapRef.element = bitmap

        // contentIntent must be non-null at this point, or the !! throws before anything is
        // posted.
        builderRef.element =
            service.getImageNotificationBuilder(
                title,
                contentIntent!!,
                bitmapRef.element
            )
        val notification = builderRef.element?.build()!!
        manager.notify(notificationId, notification)
    }
}
