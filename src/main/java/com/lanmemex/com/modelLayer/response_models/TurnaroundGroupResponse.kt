package com.lanmemex.com.modelLayer.response_models

/**
 * Membership of a flight's chat groups: the temporary group's join/leave entries, the main
 * group's entries, and its participants.
 */
data class TurnaroundGroupResponse(
    var mergedId: String? = null,
    var groupName: String = "",
    var tempGroup: ArrayList<GroupMember> = ArrayList(),
    var groupData: ArrayList<GroupMember> = ArrayList(),
    var participants: ArrayList<GroupMember> = ArrayList()
) {
    /** One entry: commentType "1" means joined, anything else left; from the given mobile. */
    data class GroupMember(
        var commentType: String? = null,
        var mobile: String? = null,
        var imgUrl: String? = null
    )
}
