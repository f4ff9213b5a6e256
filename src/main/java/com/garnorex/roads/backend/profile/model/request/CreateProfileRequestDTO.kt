/*
 * Top-level body for creating a profile, with three required parts under matching JSON keys: the
 * public profile, the subscriptions and the legal acceptances.
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateProfileRequestDTO(
    @JsonProperty("publicProfile")
    var publicProfile: CreatePublicProfileRequestDTO,
    @JsonProperty("subscriptions")
    var subscriptions: CreateSubscriptionRequestDTO,
    @JsonProperty("legalAcceptances")
    var legalAcceptances: CreateLegalAcceptancesRequestDTO
)
