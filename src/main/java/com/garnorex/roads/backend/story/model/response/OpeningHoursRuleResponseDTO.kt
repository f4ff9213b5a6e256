/*
 * Holds one rule inside an opening-hours element: translated texts for its dates, days and hours.
 * It carries no story element type tag.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class OpeningHoursRuleResponseDTO(
    @JsonProperty("dateText")
    var dateText: TranslatedTextDTO,
    @JsonProperty("dayText")
    var dayText: TranslatedTextDTO,
    @JsonProperty("hoursText")
    var hoursText: TranslatedTextDTO
)
