/*
 * Holds a nullable code and description with a required integer flag_id.
 */
package com.lanmemex.com.modelLayer

data class ReasonsEntity(
    val code: String?,
    val description : String?,
    val flag_id :Int,
)
