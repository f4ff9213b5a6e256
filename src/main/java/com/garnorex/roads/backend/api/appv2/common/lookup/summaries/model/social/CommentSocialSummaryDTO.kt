/*
 * Summary of a comment, tagged COMMENT through the base constructor; its id starts empty.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class CommentSocialSummaryDTO(
    var id: String = "",
) : SocialSummaryDTO(SocialSummaryType.COMMENT)
