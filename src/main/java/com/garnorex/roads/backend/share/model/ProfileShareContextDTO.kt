/*
 * Profile share context holding the profile's summary, picked when the context type is PROFILE.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

data class ProfileShareContextDTO(
    @JsonProperty("summary")
    var summary: ProfileSummaryDTO = ProfileSummaryDTO()
) : ShareContextDTO()
