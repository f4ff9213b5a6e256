/*
 * Holds a profile summary's id and optional content, tagged PROFILE.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class ProfileSocialSummaryDTO(
    var id: String = "",
    var content: ProfileSocialSummaryContentDTO? = null
) : SocialSummaryDTO(SocialSummaryType.PROFILE)
