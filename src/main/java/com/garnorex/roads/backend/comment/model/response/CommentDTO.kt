package com.garnorex.roads.backend.comment.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.GalleryDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.common.socialentity.model.response.SocialEntityMetaInfoDTO

/**
 *
 * @param id comment id
 * @param meta
 * @param text
 * @param pictures
 */
data class CommentDTO(
    @JsonProperty("id") var id: String,

    @JsonProperty("meta") var meta: SocialEntityMetaInfoDTO,

    @JsonProperty("text") var text: TranslatedTextDTO? = null,
    @JsonProperty("pictures") var pictures: GalleryDTO? = null,
) {

    /**
     * Marks this comment as an answer inside the thread. Not part of the constructor, so it is not taken into
     * account by equals, hashCode, toString or copy.
     */
    var isAnswer: Boolean = false
}
