/*
 * Summary of a group as embedded in a share context: id, social meta info, display content and an
 * optional region that stays null when absent, while the other fields fall back to empty defaults.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.socialentity.model.response.SocialEntityMetaInfoDTO
import com.garnorex.roads.backend.region.model.response.RegionDTO

data class GroupSummaryDTO(
    @JsonProperty("id")
    var id: String = "",
    @JsonProperty("meta")
    var meta: SocialEntityMetaInfoDTO = SocialEntityMetaInfoDTO(),
    @JsonProperty("content")
    var content: GroupSummaryContentDTO = GroupSummaryContentDTO(),

    @JsonProperty("region")
    var region: RegionDTO? = null
)
