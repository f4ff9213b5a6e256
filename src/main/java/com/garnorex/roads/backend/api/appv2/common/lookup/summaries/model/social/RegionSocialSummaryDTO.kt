/*
 * Holds a region summary's id, fixing its inherited type to REGION.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class RegionSocialSummaryDTO(
    var id: String = "",
) : SocialSummaryDTO(SocialSummaryType.REGION)
