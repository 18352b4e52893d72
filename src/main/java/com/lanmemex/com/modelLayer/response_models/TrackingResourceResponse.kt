/*
 * Pairs a non-null list of TrackingResources with a status string.
 */
package com.lanmemex.com.modelLayer.response_models

import com.lanmemex.com.modelLayer.TrackingResources

data class TrackingResourceResponse(
    val resources: List<TrackingResources>,
    val status: String
)
