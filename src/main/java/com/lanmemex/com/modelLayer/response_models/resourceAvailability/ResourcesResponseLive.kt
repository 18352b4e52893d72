package com.lanmemex.com.modelLayer.response_models.resourceAvailability

/**
 * Reply of the live beacon-data request: the devices around the flight and its SLA figures.
 */
data class ResourcesResponseLive(
    val data: Data?
)
