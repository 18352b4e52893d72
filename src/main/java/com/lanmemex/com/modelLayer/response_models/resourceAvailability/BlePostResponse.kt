/*
 * Immutable holder for a single details string; being a data class gives it value equality and
 * copy.
 */
package com.lanmemex.com.modelLayer.response_models.resourceAvailability

data class BlePostResponse(
    val details: String
)
