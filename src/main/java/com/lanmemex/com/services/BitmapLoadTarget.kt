/*
 * A Glide target that hands a loaded bitmap to a BitmapCallback. It passes null when Glide clears
 * the load, so the notification is then rebuilt without a large icon.
 */
package com.lanmemex.com.services

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapLoadTarget(private val callback: BitmapCallback) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        callback(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
       callback(null)
    }

}
