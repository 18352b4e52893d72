/*
 * Data holder that carries a single details string as its only field.
 */
package com.lanmemex.com.modelLayer.response_models.checkinCounter

data class CicPostResponse(
    val details: String
)
