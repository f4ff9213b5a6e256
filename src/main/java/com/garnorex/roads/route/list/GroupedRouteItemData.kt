/*
 * Holds one entry of a grouped route list, either a share context or a route, tagged by type.
 */
package com.garnorex.roads.route.list

import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.share.model.ShareContextDTO

data class GroupedRouteItemData(
    var type: GroupedRouteItemDataType = GroupedRouteItemDataType.CONTEXT,
    var context: ShareContextDTO? = null,
    var route: ExtendedRouteResponseDTO? = null
)
