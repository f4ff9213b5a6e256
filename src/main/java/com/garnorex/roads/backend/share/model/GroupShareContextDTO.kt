/*
 * Group share context holding the group's summary, picked for type GROUP.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GroupShareContextDTO(
    @JsonProperty("summary")
    var summary: GroupSummaryDTO = GroupSummaryDTO()
) : ShareContextDTO()
