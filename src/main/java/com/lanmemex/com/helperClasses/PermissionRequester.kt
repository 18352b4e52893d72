package com.lanmemex.com.helperClasses

import android.app.Activity
import android.content.Context

import pub.devrel.easypermissions.helper.PermissionHelper

/**
 * The permission helper of the Wi-Fi screen: EasyPermissions' helper
 * for the host activity, plus the host itself as the receiver of permission results.
 */
class PermissionRequester private constructor(private val helper: PermissionHelper<out Activity>, val callbacks: Activity) {
    val context: Context
        get() = helper.context

    /** True when the user has denied any of these permissions before, so a rationale applies. */
    fun shouldShowRationale(vararg perms: String): Boolean = helper.somePermissionDenied(*perms)

    fun showRequestPermissionRationale(
        rationale: String, positiveButton: String, negativeButton: String, theme: Int, requestCode: Int,
        vararg perms: String
    ) = helper.showRequestPermissionRationale(rationale, positiveButton, negativeButton, theme, requestCode, *perms)

    fun directRequestPermissions(perms: Array<String>, requestCode: Int) =
        helper.directRequestPermissions(requestCode, *perms)

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity): PermissionRequester = PermissionRequester(PermissionHelper.newInstance(activity), activity)
    }
}
