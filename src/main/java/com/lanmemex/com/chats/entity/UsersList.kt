package com.lanmemex.com.chats.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user picked for a new group or to join one: display name and chat user id. */
@Parcelize
data class UsersList(
    val userName: String?,
    val userId: String?,
) : Parcelable
