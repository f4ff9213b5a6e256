/*
 * Response shape for a story: translated headlines, an ordered list of content elements whose type
 * field names each element's kind, like data and linked landmarks.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.CategorizedUserResponseDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.landmark.model.response.LandmarkDTO

/**
 * Like fields default to 0, false and an empty CategorizedUserResponseDTO. The nullable content,
 * landmarks and string fields have no default, so callers must pass them, even as null.
 */
data class StoryResponseDTO(
    @JsonProperty("id") var id: String,
    @JsonProperty("headline") var headline: TranslatedTextDTO,
    @JsonProperty("subHeadline") var subHeadline: TranslatedTextDTO? = null,
    @JsonProperty("content") var content: List<StoryElementDTO>?,
    @JsonProperty("pictureId") var pictureId: String?,
    @JsonProperty("authorCredit") var authorCredit: String?,
    @JsonProperty("likeCount") var likeCount: Int = 0,
    @JsonProperty("commentsCount") var commentsCount: Int = 0,
    @JsonProperty("likedByUser") var likedByUser: Boolean = false,
    @JsonProperty("likedUserIds") var likedUserIds: CategorizedUserResponseDTO = CategorizedUserResponseDTO(),
    @JsonProperty("landmarks") var landmarks: List<LandmarkDTO>?,
    @JsonProperty("nameEncoded") var nameEncoded: String?,
    @JsonProperty("presentationType") var presentationType: String?,
)
