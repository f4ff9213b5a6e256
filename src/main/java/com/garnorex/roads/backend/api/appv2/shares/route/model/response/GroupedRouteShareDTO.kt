/*
 * Bundles a list of route shares with an optional share context, which defaults to null.
 */
package com.garnorex.roads.backend.api.appv2.shares.route.model.response

import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.backend.share.model.ShareContextDTO

data class GroupedRouteShareDTO(
    var context: ShareContextDTO? = null,
    var shares: List<RouteShareDTO>
)
