/*
 * Measures a view once its first layout is done. On the first global layout it unregisters itself.
 * Then, by the runtime type of fragment, it either stores the swipe container's height in an
 * ongoing, departed or upcoming fragment's contentHeight, or hands a SignaturePad the bitmap
 * passed as view.
 */
package com.lanmemex.com.fragments

import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver

import com.github.gcacace.signaturepad.views.SignaturePad

class ContentHeightListener(
    private val type: Int,
    private val fragment: Any,
    private val view: Any
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Any other fragment type matches no branch, so the listener stays registered and does
        // nothing on each later layout.
        when (fragment ) {
            is OngoingFragment -> handleOngoingFragment()
            is DepartedFragment -> handleDepartedFragment()
            is UpcomingFragment -> handleUpcomingFragment()
            is SignaturePad -> handleSignaturePad()
        }
    }

    private fun handleOngoingFragment() {
        val ongoingFragment = fragment as OngoingFragment
        val ongoingView = view as View
        ongoingView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        ongoingFragment.contentHeight = ongoingFragment.swipeContainer.height
    }

    private fun handleDepartedFragment() {
        val departedFragment = fragment as DepartedFragment
        val departedView = view as View
        departedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        departedFragment.contentHeight = departedFragment.swipeContainer.height
    }

    private fun handleUpcomingFragment() {
        val upcomingFragment = fragment as UpcomingFragment
        val upcomingView = view as View
        upcomingView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        upcomingFragment.contentHeight = upcomingFragment.swipeContainer.height
    }

    private fun handleSignaturePad() {
        val signaturePad = fragment as SignaturePad
        signaturePad.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Here view must be a Bitmap; the cast throws otherwise.
        signaturePad.setSignatureBitmap(view as Bitmap)
    }

}
