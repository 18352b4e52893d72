/*
 * Response body holding a message and a list of allocations whose entries may be null.
 */
package com.lanmemex.com.modelLayer.response_models.UserManualAction

import androidx.annotation.Keep

@Keep
data class ManualActionGetResponse(
    val all_allocations: List<AllAllocation?>,
    val message: String
)
