/*
 * Carries one group post as a response object: its id, meta info, related entity reference,
 * picture gallery, translated text and title, and category summary.
 */
package com.garnorex.roads.backend.groups.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.GalleryDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.common.socialentity.model.response.SocialEntityMetaInfoDTO

/**
 * Every property has a default, so no-argument construction works; text and title become null only
 * when explicitly set to null.
 */
data class GroupPostDTO(
    @JsonProperty("id") var id: String = "",
    @JsonProperty("meta") var meta: SocialEntityMetaInfoDTO = SocialEntityMetaInfoDTO(),
    @JsonProperty("relatingEntity") var relatingEntity: SocialEntityRefDTO = SocialEntityRefDTO(),
    @JsonProperty("pictures") var pictures: GalleryDTO = GalleryDTO(),
    @JsonProperty("text") var text: TranslatedTextDTO? = TranslatedTextDTO(),
    @JsonProperty("title") var title: TranslatedTextDTO? = TranslatedTextDTO(),
    @JsonProperty("category") var category: GroupPostCategorySummaryDTO = GroupPostCategorySummaryDTO(),
)
