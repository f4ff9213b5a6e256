/*
 * Base type for summaries; subclasses set the kind through its constructor.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

abstract class SocialSummaryDTO(
    var type: SocialSummaryType,
)
