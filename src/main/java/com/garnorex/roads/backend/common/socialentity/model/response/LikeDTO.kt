/*
 * Describes one like as JSON: meta information built from creation and modification summaries,
 * plus a reference to the social entity it relates to.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.common.model.MetaInfoDTO
import com.garnorex.roads.backend.api.appv2.common.model.response.ModificationSummaryDTO
import com.garnorex.roads.backend.common.model.response.CreationSummaryDTO
import com.garnorex.roads.backend.groups.model.response.SocialEntityRefDTO

/**
 * Default arguments are evaluated on each construction, so an instance built without arguments
 * gets its own non-null nested objects from no-argument constructors.
 */
data class LikeDTO(

        @JsonProperty("meta")
        var meta: MetaInfoDTO = MetaInfoDTO(CreationSummaryDTO(), ModificationSummaryDTO()),

        @JsonProperty("relatingEntity")
        var relatingEntity: SocialEntityRefDTO = SocialEntityRefDTO()
)
