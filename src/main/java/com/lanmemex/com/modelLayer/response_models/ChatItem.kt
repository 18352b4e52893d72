package com.lanmemex.com.modelLayer.response_models

/**
 * One line for a flight's chat feed: who joined or left a group ([tempGroup] true for the
 * temporary group), or a move between groups.
 */
data class ChatItem(
    var groupId: String? = null,
    var groupName: String? = null,
    var tempGroup: Boolean = false,
    var message: String? = null,
    var commentType: String? = null,
    var imageUrl: String? = null,
    var responseTime: String? = null
)
