/*
 * Holds the newsletter opt-in flag, which defaults to false, and the email address it applies to.
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateNewsletterSubscriptionDTO(
    @JsonProperty("subscribe")
    var subscribe: Boolean = false,
    @JsonProperty("email")
    var email: String
)
