/*
 * Maps a route to its id, typed as Any so it can serve as a lazy-list item key.
 */
package com.garnorex.roads.profile

import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

internal object RouteIdSelector : (ExtendedRouteResponseDTO) -> Any {
    override fun invoke(item: ExtendedRouteResponseDTO): Any = item.id
}
