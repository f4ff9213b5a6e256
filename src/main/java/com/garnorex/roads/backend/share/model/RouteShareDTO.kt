/*
 * A single shared route: its id, meta info, the route entity and an optional typed share context.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.common.model.MetaInfoDTO
import com.garnorex.roads.backend.api.appv2.common.model.response.ModificationSummaryDTO
import com.garnorex.roads.backend.common.model.response.CreationSummaryDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import java.util.Date

/**
 * When meta is omitted, its creation summary is stamped with the time of construction; id and
 * context have no defaults and must always be given.
 */
data class RouteShareDTO(
    @JsonProperty("id")
    var id: String,
    @JsonProperty("meta")
    var meta: MetaInfoDTO =
        MetaInfoDTO(
            CreationSummaryDTO(
                Date(),
            ),
            ModificationSummaryDTO(),
        ),
    @JsonProperty("entity")
    var entity: ExtendedRouteResponseDTO = ExtendedRouteResponseDTO(),
    @JsonProperty("context")
    var context: ShareContextDTO?
)
