/*
 * Request body for editing a group post, with the same fields as the create request but as a plain
 * class without generated equality or copy.
 */
package com.garnorex.roads.backend.groups.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class UpdateGroupPostRequestDTO(
    @JsonProperty("title") val title: String,
    @JsonProperty("text") val text: String,
    @JsonProperty("categoryId") val categoryId: String,
    @JsonProperty("pictureId") val pictureId: String?,
    @JsonProperty("pictureIds") val pictureIds: Array<String>?
)
