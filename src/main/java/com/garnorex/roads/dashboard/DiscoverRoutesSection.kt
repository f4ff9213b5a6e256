/*
 * Dashboard section that shows the route-discovery list for the given search filters and passes
 * route clicks through unchanged. The list asks for a filter's results by filter id, and this
 * section fetches them from the view model at that point.
 */
package com.garnorex.roads.dashboard

import androidx.compose.runtime.Composable
import com.garnorex.roads.backend.search.model.response.SearchDTO
import com.garnorex.roads.dashboard.discover.DiscoverRoutesList
import kotlinx.coroutines.flow.emptyFlow

/**
 * Dashboard scroll section.
 */
class DiscoverRoutesSection(
    private val dashboardViewModel: DashboardViewModel,
    private val filters: List<SearchDTO>,
    private val onRouteClicked: (routeId: String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // A null result from the view model becomes an empty flow, so the list always gets a flow.
        DiscoverRoutesList(
            filters = filters,
            onLoadFilterResults = { filterId ->
                dashboardViewModel.loadRouteSearchFilterResultForCurrentRegion(routeSearchId = filterId) ?: emptyFlow()
            },
            onRouteClick = onRouteClicked
        )
    }

}
