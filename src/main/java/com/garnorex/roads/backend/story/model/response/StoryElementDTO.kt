/*
 * Base for story elements; its type tag defaults to NONE when unset.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty

open class StoryElementDTO(
    @JsonProperty("type") var type: StoryElementType = StoryElementType.NONE,
)
