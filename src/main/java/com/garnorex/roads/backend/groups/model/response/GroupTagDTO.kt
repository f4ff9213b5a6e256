/*
 * Wraps a single translated text value as a group tag.
 */
package com.garnorex.roads.backend.groups.model.response

import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class GroupTagDTO(
    var value: TranslatedTextDTO = TranslatedTextDTO(),
)
