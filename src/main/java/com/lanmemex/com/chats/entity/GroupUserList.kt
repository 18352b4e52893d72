package com.lanmemex.com.chats.entity

/** A group member as ChatApp/get_group_members lists it (the entry's "user" object). */
data class GroupUserList(
    val id: String = "",
    val name: String = "",
)
