package com.lanmemex.com.modelLayer.response_models.resourceAvailability

/**
 * Per-flight counts for resource availability. Every field is a non-null Int.
 */
data class SlaFlight(
    val allocated: Int,
    val availability: Int,
    val demand: Int,
    val manpower_demand: Int
)
