/*
 * Data class holding one comment entry; only log_id and message can be reassigned after
 * construction.
 */
package com.lanmemex.com.airaisa.entity

data class CommentsEntity(val category: String,
                          val created_at: String,
                          var log_id:Int,
                          var message: String,
                          val type: String,
                          val user_name: String
)
