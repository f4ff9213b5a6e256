/*
 * Response grouping subscription states, holding a nullable newsletter subscription serialized
 * under the key newsletter.
 */
package com.garnorex.roads.backend.api.appv2.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.profile.newsletter.model.NewsletterSubscriptionDTO

data class SubscriptionsDTO(
    @JsonProperty("newsletter")
    var newsletter: NewsletterSubscriptionDTO? = null,
)
