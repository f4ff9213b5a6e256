/*
 * Binds an opening-hours story element tagged OPENING_HOURS_ELEMENT, with the rule objects from
 * its "rules" array.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class OpeningHoursElementResponseDTO(
    @JsonProperty("rules")
    var rules: List<OpeningHoursRuleResponseDTO>
) : StoryElementDTO(StoryElementType.OPENING_HOURS_ELEMENT)
