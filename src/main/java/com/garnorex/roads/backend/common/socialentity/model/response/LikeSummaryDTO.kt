/*
 * Summarizes likes as a count, a likedBySelf flag and a list of LikeDTO entries under
 * mostRelevant, which defaults to an empty list.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class LikeSummaryDTO(

        @JsonProperty("count")
        var count: Int = 0,

        @JsonProperty("likedBySelf")
        var likedBySelf: Boolean = false,

        @JsonProperty("mostRelevant")
        var mostRelevant: List<LikeDTO> = emptyList()
)
