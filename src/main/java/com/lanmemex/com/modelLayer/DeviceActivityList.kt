/*
 * Immutable record of activity, state, lastUpdate and configuration, each nullable.
 */
package com.lanmemex.com.modelLayer

data class DeviceActivityList(
    val activity: String?,
    val state: String?,
    val lastUpdate: String?,
    val configuration: Int?
)
