/*
 * Holds tags in two lists: plain user-supplied strings and generated translated texts, both empty
 * by default.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class TagSummaryDTO(var userProvided: List<String> = emptyList(),
                         var generated: List<TranslatedTextDTO> = emptyList())
