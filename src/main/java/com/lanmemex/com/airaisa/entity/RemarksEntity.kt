/*
 * Serializable remark with author name, text and capture time, all non-null.
 */
package com.lanmemex.com.airaisa.entity

import java.io.Serializable

data class RemarksEntity(
    val username : String,
    val remark: String,
    val captured_time : String
) : Serializable
