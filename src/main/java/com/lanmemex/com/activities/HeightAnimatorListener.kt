/*
 * Applies each integer produced by a ValueAnimator as the pixel height of the activity's hidden
 * actions view, which animates that view open.
 */
package com.lanmemex.com.activities

import android.animation.ValueAnimator

class HeightAnimatorListener(private val activity: SmartAlertActivity,private val type: Int)
    : ValueAnimator.AnimatorUpdateListener
{

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(type){
            0-> {
                val height: Int = valueAnimator.animatedValue as Int
                // A new layoutParams height has no visible effect until a layout pass runs, so
                // requestLayout is called on every frame.
                activity.binding.hideView.layoutParams.height = height
                activity.binding.hideView.requestLayout()
            }
            else -> {
                val height: Int = valueAnimator.animatedValue as Int
                activity.binding.hideView.layoutParams.height = height
                activity.binding.hideView.requestLayout()
            }
        }
    }

}
