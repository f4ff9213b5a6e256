/*
 * Holds one timestamp, defaulting to the moment the instance is constructed.
 */
package com.garnorex.roads.backend.api.appv2.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class ModificationSummaryDTO (

    @JsonProperty
    var lastModifier: java.util.Date = Date()
)
