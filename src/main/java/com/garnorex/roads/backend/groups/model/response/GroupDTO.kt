/*
 * Top-level response shape for a group, nesting its content, social meta info, member and post
 * summaries, and an optional region.
 */
package com.garnorex.roads.backend.groups.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.socialentity.model.response.SocialEntityMetaInfoDTO
import com.garnorex.roads.backend.region.model.response.RegionDTO

data class GroupDTO(
    @JsonProperty("id")
    var id: String = "",

    @JsonProperty("content")
    var content: GroupContentDTO = GroupContentDTO(),

    @JsonProperty("meta")
    var meta: SocialEntityMetaInfoDTO = SocialEntityMetaInfoDTO(),

    @JsonProperty("members")
    var members: MemberSummaryDTO = MemberSummaryDTO(),

    @JsonProperty("posts")
    var posts: GroupPostsSummaryDTO = GroupPostsSummaryDTO(),

    @JsonProperty("region")
    var region: RegionDTO? = null
)
