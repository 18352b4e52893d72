package com.lanmemex.com.airaisa.entity

/**
 * One attached file: its name (or the activity it belongs to), who added it, when, and its address.
 */
data class FilesEntity(
    val file_name: String,
    val activity_name: String,
    val time: String?,
    val user_name: String?,
    val url: String
)
