/*
 * Response combining a required public profile summary with optional region, favorites and
 * subscriptions sections. Each section is serialized under the JSON name given by its annotation.
 */
package com.garnorex.roads.backend.api.appv2.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.backend.region.model.response.RegionDTO

data class ProfileDTO(
    @JsonProperty("publicProfile")
    var publicProfile: ProfileSummaryDTO,

    @JsonProperty("region")
    var region: RegionDTO? = null,

    @JsonProperty("favorites")
    var favorites: FavoritesDTO? = null,

    @JsonProperty("subscriptions")
    var subscriptions: SubscriptionsDTO? = null,
)
