/*
 * Summary of a group tagged GROUP, pairing an id with optional GroupSummaryContentDTO content from
 * the share model package.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

import com.garnorex.roads.backend.share.model.GroupSummaryContentDTO

data class GroupSocialSummaryDTO(
    var id: String = "",
    var content: GroupSummaryContentDTO? = null,
) : SocialSummaryDTO(SocialSummaryType.GROUP)
