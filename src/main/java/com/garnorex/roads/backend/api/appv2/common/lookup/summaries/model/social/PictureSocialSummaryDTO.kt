/*
 * Summary of a picture tagged PICTURE, with its id and optional nested picture content.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class PictureSocialSummaryDTO(
    var id: String = "",
    var content: PictureSocialSummaryContentDTO? = null,
) : SocialSummaryDTO(SocialSummaryType.PICTURE)
