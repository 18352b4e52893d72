package com.lanmemex.com.helperClasses

import android.content.Context
import com.lanmemex.com.R

/**
 * Applies the app's theme to a screen before its views are made: the day-and-night variant, which
 * follows the system's dark mode, or the light one.
 */
fun changeTheme(context: Context, dayNight: Boolean) {
    context.setTheme(if (dayNight) R.style.AppTheme_DayNight else R.style.AppTheme)
}
