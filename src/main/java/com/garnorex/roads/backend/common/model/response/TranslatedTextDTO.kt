/*
 * Describes a text in some language, optionally alongside the language and text it was originally
 * written in.
 */
package com.garnorex.roads.backend.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default, so a no-argument instance is possible; nothing here ties the original
 * flag to originalLanguage or originalText.
 */
data class TranslatedTextDTO(

        @JsonProperty("language")
        var language: String? = null,

        @JsonProperty("original")
        var original: Boolean = false,

        @JsonProperty("text")
        var text: String? = null,

        @JsonProperty("originalLanguage")
        var originalLanguage: String? = null,

        @JsonProperty("originalText")
        var originalText: String? = null
)
