/*
 * Checks that StoryElementDeserializer, registered for StoryElementDTO on a plain Jackson mapper,
 * builds the subclass named by the JSON's "type" field and gives NONE for a type name it does not
 * know.
 */
package com.garnorex.roads.backend.story

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.garnorex.roads.backend.story.model.response.QuoteElementResponseDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.backend.story.model.response.StoryElementType
import org.junit.Assert.assertEquals
import org.junit.Test

class StoryElementDeserializerTest {
    private val mapper = ObjectMapper().registerModule(
        SimpleModule().addDeserializer(StoryElementDTO::class.java, StoryElementDeserializer())
    )

    @Test
    fun elementsAreReadAsTheSubtypeTheirTypeNames() {
        val quote = mapper.readValue(
            """{"type":"QUOTE_ELEMENT","credit":"Ann","text":{"text":"Go"}}""", StoryElementDTO::class.java
        ) as QuoteElementResponseDTO
        // The JSON key "credit" is expected to land in the credits property.
        assertEquals("Ann", quote.credits)
        assertEquals("Go", quote.text.text)
        // Same name in lowercase: the test expects type matching to be case-sensitive, so this
        // falls back to NONE.
        val unknown = mapper.readValue("""{"type":"quote_element"}""", StoryElementDTO::class.java)
        assertEquals(StoryElementType.NONE, unknown.type)
    }
}
