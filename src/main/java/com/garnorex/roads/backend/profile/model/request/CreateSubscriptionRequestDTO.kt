/*
 * Groups the subscription choices for profile creation; it holds only the newsletter one.
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateSubscriptionRequestDTO(
    @JsonProperty("newsletter")
    var newsletter: CreateNewsletterSubscriptionDTO
)
