/*
 * Summary of a group post tagged GROUP_POST, whose id starts empty and whose content stays null
 * until set.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class GroupPostSocialSummaryDTO(
    var id: String = "",
    var content: GroupPostSocialSummaryContentDTO? = null,
) : SocialSummaryDTO(SocialSummaryType.GROUP_POST)
