/*
 * Body for a partial profile update: favorites, region and public profile are each nullable and
 * default to null, so a request can leave out any of these sections.
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.profile.model.request.UpdateFavoritesRequestDTO
import com.garnorex.roads.backend.api.appv2.profile.model.request.UpdatePublicProfileRequestDTO

/**
 * When this object is serialized, null sections are left out of the JSON entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateProfileRequestDTO(
    @JsonProperty("favorites")
    var favorites: UpdateFavoritesRequestDTO? = null,
    @JsonProperty("region")
    var region: UpdateRegionRequestDTO? = null,
    @JsonProperty("publicProfile")
    var publicProfile: UpdatePublicProfileRequestDTO? = null
)
