/*
 * Holds a region's coordinate and translated name for JSON mapping; both default to null, so
 * either may be missing.
 */
package com.garnorex.roads.backend.region.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO

data class RegionDTO(
    @JsonProperty("coordinate")
    var coordinate: CoordinateDTO? = null,

    @JsonProperty("name")
    var name: TranslatedTextDTO? = null
)
