/*
 * Records for JSON when something was created and by whom; date defaults to construction time and
 * author may be null.
 */
package com.garnorex.roads.backend.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import java.util.Date

data class CreationSummaryDTO(
    @JsonProperty("date")
    var date: Date = Date(),
    @JsonProperty("author")
    var author: ProfileSummaryDTO? = null
)
