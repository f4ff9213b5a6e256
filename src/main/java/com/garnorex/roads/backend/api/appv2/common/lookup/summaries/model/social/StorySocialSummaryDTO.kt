/*
 * Holds a story summary's id, fixing its inherited type to STORY.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class StorySocialSummaryDTO(
    var id: String = "",
) : SocialSummaryDTO(SocialSummaryType.STORY)
