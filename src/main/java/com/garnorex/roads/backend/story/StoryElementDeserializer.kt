/*
 * Turns a story element JSON object into the matching response class by reading its type name
 * before binding. The deserializer buffers the object as a tree and looks up the StoryElementType
 * constant whose name equals the type text. It then binds that same tree to the class chosen for
 * that constant. The image, opening-hours and quote classes below pass their own constant to the
 * base constructor.
 */
package com.garnorex.roads.backend.story

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.garnorex.roads.backend.story.model.response.ImageElementResponseDTO
import com.garnorex.roads.backend.story.model.response.OpeningHoursElementResponseDTO
import com.garnorex.roads.backend.story.model.response.QuoteElementResponseDTO
import com.garnorex.roads.backend.story.model.response.RatingElementResponseDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.backend.story.model.response.StoryElementType
import com.garnorex.roads.backend.story.model.response.TeaserElementResponseDTO
import com.garnorex.roads.backend.story.model.response.TextElementResponseDTO

/**
 * Deserializes a [StoryElementDTO] into its concrete subtype, chosen by the JSON "type" field.
 *
 * The subtype is read with a fresh [ObjectMapper]; an unknown type yields a plain
 * [StoryElementDTO] of type NONE.
 */
class StoryElementDeserializer : StdDeserializer<StoryElementDTO>(StoryElementDTO::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): StoryElementDTO {
        // The whole object is read into a tree first because the type field may come after the
        // other fields, and the same tree is reused for the final binding.
        val node = p.codec.readTree<JsonNode>(p)
        // Matching is on the enum constant's name and is case-sensitive: "QUOTE_ELEMENT" matches,
        // while "quote_element" or "quote" gives null.
        val type = StoryElementType.entries.find { it.name == node["type"].asText() }
        return when (type) {
            null -> StoryElementDTO(StoryElementType.NONE)
            else -> ObjectMapper().treeToValue(
                node,
                when (type) {
                    // This when is exhaustive over StoryElementType, so a new constant will not
                    // compile until it gets a class here.
                    StoryElementType.IMAGE_ELEMENT -> ImageElementResponseDTO::class.java
                    StoryElementType.OPENING_HOURS_ELEMENT -> OpeningHoursElementResponseDTO::class.java
                    StoryElementType.QUOTE_ELEMENT -> QuoteElementResponseDTO::class.java
                    StoryElementType.RATING_ELEMENT -> RatingElementResponseDTO::class.java
                    StoryElementType.TEASER_ELEMENT -> TeaserElementResponseDTO::class.java
                    StoryElementType.TEXT_ELEMENT -> TextElementResponseDTO::class.java
                    StoryElementType.NONE -> StoryElementDTO::class.java
                }
            )
        }
    }
}
