/*
 * One group member in a response: profile summary, owner flag and an optional join date kept as
 * text.
 */
package com.garnorex.roads.backend.groups.model.response

import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

data class GroupMemberDTO(
    var profile: ProfileSummaryDTO = ProfileSummaryDTO(),
    var owner: Boolean = false,
    var joinedDate: String? = null
)
