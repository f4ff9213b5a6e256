/*
 * Suspend loader that asks the view model to load a route by id, by slug, or by both.
 */
package com.garnorex.roads.route.detail

import kotlinx.coroutines.CoroutineScope

internal class RouteItemDetailLoader(
	private val routeId: String?,
	private val slug: String?,
	private val routeDetailViewModel: RouteDetailViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		if (routeId != null) {
			routeDetailViewModel.loadRoute(routeId)
		}
		// Not exclusive with the id check: when both are non-null, loadRoute runs first, then
		// loadRouteByName.
		if (slug != null) {
			routeDetailViewModel.loadRouteByName(slug)
		}
	}
}
