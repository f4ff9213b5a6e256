/*
 * Jackson-annotated request body for updating a comment; its fields and default mirror the create
 * request exactly.
 */
package com.garnorex.roads.backend.comment.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateCommentRequestDTO(
    @JsonProperty("text")
    var text: String,

    @JsonProperty("pictureIds")
    var pictureIds: List<String> = listOf(),

    @JsonProperty("pictureId")
    var pictureId: String
)
