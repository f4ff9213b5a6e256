/*
 * Describes a landmark for JSON: translated name and description, gallery, coordinates, a story
 * subtype and a distance, each bound to a fixed key.
 */
package com.garnorex.roads.backend.landmark.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.GalleryDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO
import com.garnorex.roads.backend.story.model.response.StorySubTypeDTO

/**
 * Only distanceToStart uses a snake_case key; gallery defaults to an empty GalleryDTO, while name,
 * description and subType default to null.
 */
data class LandmarkDTO(
    @JsonProperty("id")
    var id: String = "",

    @JsonProperty("name")
    var name: TranslatedTextDTO? = null,

    @JsonProperty("description")
    var description: TranslatedTextDTO? = null,

    @JsonProperty("gallery")
    var gallery: GalleryDTO? = GalleryDTO(),

    @JsonProperty("location")
    var location: CoordinateDTO = CoordinateDTO(),

    @JsonProperty("subType")
    var subType: StorySubTypeDTO? = null,

    @JsonProperty("distance_to_start")
    var distanceToStart: Double = 0.0
)
