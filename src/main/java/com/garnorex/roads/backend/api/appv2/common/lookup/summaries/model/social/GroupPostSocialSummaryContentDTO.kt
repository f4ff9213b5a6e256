/*
 * Holds the optional translated title that a group post summary carries as its content.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class GroupPostSocialSummaryContentDTO(
    var title: TranslatedTextDTO? = null,
)
