/*
 * Click callback that passes the route's navigation points polyline string to the supplied
 * drive-now handler.
 */
package com.garnorex.roads.route.detail

import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

internal class RouteItemDetailDriveNowClick(
	private val onDriveNowClick: (String) -> Unit,
	private val route: ExtendedRouteResponseDTO
) : () -> Unit {

	override fun invoke() {
		onDriveNowClick(route.navigationPointsPolyline)
	}
}
