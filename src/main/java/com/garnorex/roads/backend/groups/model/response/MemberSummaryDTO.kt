/*
 * Summarizes membership as a count, an owner profile and a member flag defaulting to false.
 */
package com.garnorex.roads.backend.groups.model.response

import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

data class MemberSummaryDTO(
    var count: Int = 0,
    var owner: ProfileSummaryDTO = ProfileSummaryDTO(),
    var member: Boolean = false,
)
