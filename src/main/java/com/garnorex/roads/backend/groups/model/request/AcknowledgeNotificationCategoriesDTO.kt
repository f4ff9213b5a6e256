/*
 * Request body listing the notification category strings a caller acknowledges.
 */
package com.garnorex.roads.backend.groups.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class AcknowledgeNotificationCategoriesDTO(
    @JsonProperty("categories")
    var categories: Array<String>
)
