/*
 * Compose disposal result that clears the route detail view model's errors when the effect leaves
 * composition.
 */
package com.garnorex.roads.route.detail

import androidx.compose.runtime.DisposableEffectResult

internal class RouteItemDetailDisposable(private val routeDetailViewModel: RouteDetailViewModel) : DisposableEffectResult {

	override fun dispose() {
		routeDetailViewModel.clearErrors()
	}
}
