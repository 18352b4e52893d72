package com.lanmemex.com.helperClasses

import android.content.Context
import com.lanmemex.com.R

/**
 * Applies the app's theme to a screen before its views are made: the day-and-night variant, which
 * follows the system's dark mode, or the light one. A screen whose manifest theme gives it an
 * action bar (AppTheme.ActionBar) keeps that theme.
 */
fun changeTheme(context: Context, dayNight: Boolean) {
    val attrs = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.windowActionBar))
    val actionBar = attrs.getBoolean(0, false)
    attrs.recycle()
    context.setTheme(if (dayNight) R.style.AppTheme_DayNight else if (actionBar) R.style.AppTheme_ActionBar else R.style.AppTheme)
}
