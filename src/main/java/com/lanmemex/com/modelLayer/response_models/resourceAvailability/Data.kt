/*
 * Immutable pairing of a Device list with one SlaFlight; the generated equals compares both
 * fields.
 */
package com.lanmemex.com.modelLayer.response_models.resourceAvailability

data class Data(
    val devices: List<Device>,
    val sla_flight: SlaFlight
)
