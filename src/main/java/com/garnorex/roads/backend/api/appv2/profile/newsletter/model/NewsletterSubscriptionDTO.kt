/*
 * Carries a profile's newsletter state as JSON fields subscribed and confirmed, both false unless
 * set.
 */
package com.garnorex.roads.backend.api.appv2.profile.newsletter.model

import com.fasterxml.jackson.annotation.JsonProperty

data class NewsletterSubscriptionDTO(

    @JsonProperty("subscribed")
    var subscribed: Boolean = false,

    @JsonProperty("confirmed")
    var confirmed: Boolean = false
)
