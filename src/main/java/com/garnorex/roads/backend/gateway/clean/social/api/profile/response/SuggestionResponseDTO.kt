/*
 * Carries the suggested extended profiles, as an empty list rather than null by default.
 */
package com.garnorex.roads.backend.gateway.clean.social.api.profile.response

import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO

data class SuggestionResponseDTO(
        var suggestions: List<ExtendedAppProfileResponseDTO> = listOf()
)
