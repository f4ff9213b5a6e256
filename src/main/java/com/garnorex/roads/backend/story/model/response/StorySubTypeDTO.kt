package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

/**
 * The stories (subTypes) as response from stories API
 *
 * @property id the subType id
 * @property title the title of subType
 * @property count the number of stories of subType
 * @property position the subType Position
 * @property alias the alias identifier
 */
data class StorySubTypeDTO(
    @JsonProperty("id")
    var id: String,

    @JsonProperty("title")
    var title: ContentElementDTO? = null,

    @JsonProperty("count")
    var count: Int,

    @JsonProperty("position")
    var position: Int,

    @JsonProperty("alias")
    var alias: String
)
