/*
 * Request body for creating a group post, with title, text and category id required and picture
 * ids given singly, as an array, or both, all optional.
 */
package com.garnorex.roads.backend.groups.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateGroupPostRequestDTO(
    @JsonProperty("title") val title: String,
    @JsonProperty("text") val text: String,
    @JsonProperty("categoryId") val categoryId: String,
    @JsonProperty("pictureId") val pictureId: String?,
    @JsonProperty("pictureIds") val pictureIds: Array<String>?
)
