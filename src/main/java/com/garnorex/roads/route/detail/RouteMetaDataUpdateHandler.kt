/*
 * Forwards edited route metadata to the view model's updateRoute for the currently loaded route,
 * taking the route id from a Compose state.
 */
package com.garnorex.roads.route.detail

import android.content.Context
import androidx.compose.runtime.State
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.route.generation.modal.RouteMetaData

internal class RouteMetaDataUpdateHandler(
    private val routeData: State<ExtendedRouteResponseDTO?>,
    private val viewModel: RouteDetailViewModel,
    private val context: Context
) : Function1<RouteMetaData, Unit> {
    override fun invoke(metaData: RouteMetaData) {
        // If no route has loaded yet and the state is null, the edit is dropped silently. The
        // state is read at call time, so the latest route id is used.
        val currentRoute = routeData.value ?: return

        viewModel.updateRoute(
            context = context,
            routeId = currentRoute.id,
            data = metaData
        )
    }
}
