/*
 * Wraps a single comment count, serialized under the JSON key count, defaulting to zero.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class CommentSummaryDTO(

        @JsonProperty("count")
        var count: Int = 0
)
