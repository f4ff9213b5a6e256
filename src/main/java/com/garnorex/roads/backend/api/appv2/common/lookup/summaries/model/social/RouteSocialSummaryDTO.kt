/*
 * Holds a route summary's id, fixing its inherited type to ROUTE.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class RouteSocialSummaryDTO(
    var id: String = "",
) : SocialSummaryDTO(SocialSummaryType.ROUTE)
