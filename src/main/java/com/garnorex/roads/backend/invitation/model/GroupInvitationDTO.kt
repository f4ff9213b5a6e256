/*
 * Carries a group invitation as JSON, pairing an id with the group it targets and its social
 * metadata.
 */
package com.garnorex.roads.backend.invitation.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.socialentity.model.response.SocialEntityMetaInfoDTO
import com.garnorex.roads.backend.groups.model.response.GroupDTO

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor that Jackson
 * can use.
 */
data class GroupInvitationDTO(
    @JsonProperty("id")
    var id: String = "",
    @JsonProperty("invitedTo")
    var invitedTo: GroupDTO = GroupDTO(),
    @JsonProperty("meta")
    var meta: SocialEntityMetaInfoDTO = SocialEntityMetaInfoDTO()
)
